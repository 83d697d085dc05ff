/*
 * Opens every activity declared in the manifest under com.ri. with a logged-in retailer stored and
 * the refer and biometric prompts marked as shown. It collects the name and exception of each
 * activity whose setup or following `until` call throws, so the single assertion lists all failing
 * screens at once.
 */
package com.ri.rechargeportal

import android.app.Activity
import android.content.pm.PackageManager
import com.ri.rechargeportal.domain.login.model.LoginUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class ScreensTest : AppTest() {
    @Test
    fun everyDeclaredScreenOpensWithItsLayout() {
        prefs.storeLoginUser(LoginUser("1001", userType = "Retailer", firmName = "Shree Ganesh Mobiles", kycStatus = "Verified"))
        prefs.setReferPromptShown(true)
        prefs.setBioMetricPromptShown(true)
        val failed = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
            .map { it.name }.filter { it.startsWith("com.ri.") }
            .mapNotNull { name ->
                runCatching {
                    Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java)).setup().get()
                    until { true }
                }.exceptionOrNull()?.let { "$name: $it" }
            }
        assertEquals(emptyList<String>(), failed)
    }
}
