package com.ri.rechargeportal

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import com.ri.rechargeportal.domain.login.model.LoginUser
import com.ri.rechargeportal.presentation.dashboard.DashboardActivity
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1400dp")
class DashShotTmpTest : AppTest() {
    @Test
    fun shot() {
        prefs.storeLoginUser(LoginUser("1001", userType = "Retailer", firmName = "Shree Ganesh Mobiles", kycStatus = "Verified", refCode = "RP1001"))
        prefs.setReferPromptShown(true); prefs.isBioMetricPromptShown = true
        val a = launch<DashboardActivity>()
        until { a.findViewById<TextView>(R.id.tvMainBal).text.isNotEmpty() }
        repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val root = a.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("/tmp/gen/full.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
