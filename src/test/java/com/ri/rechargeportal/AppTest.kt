package com.ri.rechargeportal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Looper
import androidx.core.content.FileProvider
import com.ri.rechargeportal.datastore.PreferenceHelper
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import stub.backend.BackendServer

/** Base of the app's tests: a fresh backend stand-in per test, the app pointed at it, a connected network. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var backend: BackendServer
    val app: App get() = RuntimeEnvironment.getApplication() as App
    val prefs: PreferenceHelper get() = PreferenceHelper.getInstance(app)

    @Before
    fun startBackend() {
        backend = BackendServer()
        System.setProperty("api.base.url", backend.start())
        connectNetwork(app)
        // FileProvider keeps each authority's roots in a static cache, while each test has a new data directory.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun stopBackend() {
        stopKoin()
        backend.stop()
    }

    /** Runs the main looper until [done] holds, waiting for background work; fails after [ms]. */
    fun until(ms: Long = 8000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $ms ms")
            Thread.sleep(20)
        }
    }

    inline fun <reified A : Activity> launch(intent: Intent? = null): A =
        (if (intent == null) Robolectric.buildActivity(A::class.java) else Robolectric.buildActivity(A::class.java, intent))
            .setup().get()

    /** Makes the app's code see [level] as the running API level; the host itself stays on 35. */
    fun apiLevel(level: Int) = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", level)

    /** The activity the given one started last, if any. */
    fun nextStarted(a: Activity): String? = shadowOf(a).nextStartedActivity?.component?.className

    companion object {
        fun connectNetwork(context: Context) {
            val cm = context.getSystemService(ConnectivityManager::class.java)
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        }
    }
}
