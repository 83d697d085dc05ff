/*
 * Follows the app from SplashActivity through the activities it starts, then draws the last
 * reached activity's window into a PNG under target/screens named after its class.
 */
package com.ri.rechargeportal

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.ri.rechargeportal.presentation.splash.SplashActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The README's start command: Robolectric as the host starts the app at its launcher and saves the screen reached. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {
    @Test
    fun start() {
        var activity: android.app.Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Each of the 40 rounds sleeps 50 ms of real time and advances the main looper by 100 ms;
        // any started intent naming a component is built, set up and becomes the current activity,
        // so chains of redirects are followed.
        repeat(40) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(activity).nextStartedActivity
            if (next?.component != null) activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(android.app.Activity::class.java), next).setup().get()
        }
        until { true }
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from throwing when the decor view has a zero width
        // or height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screens/${activity.javaClass.simpleName}.png").apply { parentFile.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen reached: ${activity.javaClass.name} -> $out")
    }
}
