/*
 * Tests sign-in and account-recovery screens through their real activities, with backend replies
 * from the shared test backend. A splash helper launches the splash screen, can answer a biometric
 * prompt, and returns the single activity it starts. Other tests cover login with location
 * permission and OTP, password and PIN changes, sign-up, logout, language and notification
 * settings, quick login, and PayU's PAN input handler. The login user is stored through `prefs`
 * before a screen launches, and what screens store is checked through `prefs` and `backend.state`.
 */
package com.ri.rechargeportal

import android.Manifest
import android.app.AlertDialog
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.payu.ui.R as PayuR
import com.payu.ui.view.fragments.handlers.PanInputHandler
import com.payu.ui.viewmodel.PanInputViewModel
import com.ri.rechargeportal.b2cModule.presentation.loginAndSignUp.activity.OTPVerificationActivity
import com.ri.rechargeportal.b2cModule.presentation.loginAndSignUp.activity.QuickLoginActivity
import com.ri.rechargeportal.b2cModule.presentation.loginAndSignUp.activity.QuickSignUpActivity
import com.ri.rechargeportal.domain.login.model.LoginUser
import com.ri.rechargeportal.presentation.changeTpin.ChangeTPinActivity
import com.ri.rechargeportal.presentation.changepassword.ChangePasswordActivity
import com.ri.rechargeportal.presentation.dashboard.DashboardActivity
import com.ri.rechargeportal.presentation.forgotpassword.ForgotPasswordActivity
import com.ri.rechargeportal.presentation.login.LoginActivity
import com.ri.rechargeportal.presentation.notification.NotificationActivity
import com.ri.rechargeportal.presentation.register.SignUpActivity
import com.ri.rechargeportal.presentation.settings.AudioLanguageSettingsActivity
import com.ri.rechargeportal.presentation.splash.SplashActivity
import com.ri.rechargeportal.presentation.webview.WebViewActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast

class LoginTest : AppTest() {

    /**
     * Accepts the id of either an `EditText` or a `TextInputLayout`, typing into the layout's
     * inner edit text in the second case.
     */
    private fun type(a: ComponentActivity, id: Int, value: String) =
        (a.findViewById<View>(id).let { it as? EditText ?: (it as TextInputLayout).editText!! }).setText(value)
    private fun click(a: ComponentActivity, id: Int) = a.findViewById<View>(id).performClick().also { until { true } }
    private fun error(a: ComponentActivity, id: Int) = a.findViewById<TextInputLayout>(id).error?.toString()
    /**
     * Returns null when no alert dialog has been shown yet, so waits on it simply keep polling.
     */
    private fun dialogText() = ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() }
    /**
     * Stores a user with both forced-change flags defaulting to "No".
     */
    private fun loggedIn(uid: String = "1001", forcePassword: String = "No", forcePin: String = "No") =
        prefs.storeLoginUser(LoginUser(uid, forcePasswordChange = forcePassword, forcePINChange = forcePin))
    /**
     * Presses the positive button of the latest alert, which is how the logout confirmations are
     * accepted.
     */
    private fun yes() = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick().also { until { true } }
    private fun splashOpens(prompt: (() -> Unit)? = null): String? {
        // Clears any prompt left by an earlier call, so the wait below only sees this launch's
        // prompt.
        ShadowBiometricPrompt.reset()
        launch<SplashActivity>()
        val idle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
        // When an action is given, the looper is advanced in 200 ms steps until a biometric prompt
        // is showing, then the action answers it.
        prompt?.let { until { idle(); ShadowBiometricPrompt.getCurrentPrompt() != null }; it() }
        until { idle(); shadowOf(app).peekNextStartedActivity() != null }
        // Consumes the first started activity and returns its class name.
        return shadowOf(app).nextStartedActivity.component?.className.also {
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // After a real pause and two more seconds of looper time, nothing else may have
            // started, so the splash opens only one screen.
            assertNull(shadowOf(app).nextStartedActivity)
        }
    }

    @Test
    fun splashRoutesByStoredUserBiometricResultAndForcedChange() {
        // With no stored user, the splash opens login.
        assertEquals(LoginActivity::class.java.name, splashOpens())
        loggedIn(forcePassword = "Yes", forcePin = "Yes")
        // When both flags are "Yes", the password change wins over the PIN change.
        assertEquals(ChangePasswordActivity::class.java.name, splashOpens())
        loggedIn(forcePin = "Yes")
        assertEquals(ChangeTPinActivity::class.java.name, splashOpens())
        loggedIn()
        prefs.setBiometricEnabled("1001", true)
        // With biometrics enabled for 1001, a successful prompt leads to the dashboard.
        assertEquals(DashboardActivity::class.java.name, splashOpens { ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully() })
        // API 29 takes no strong biometric together with the device credential.
        apiLevel(Build.VERSION_CODES.Q)
        try {
            assertEquals(DashboardActivity::class.java.name, splashOpens {
                // The level is raised again before the prompt is answered, and `finally` restores
                // it even if the assertion fails.
                apiLevel(Build.VERSION_CODES.VANILLA_ICE_CREAM)
                ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            })
        } finally {
            apiLevel(Build.VERSION_CODES.VANILLA_ICE_CREAM)
        }
        // A prompt ending in error sends the user to login and clears the stored user id.
        assertEquals(LoginActivity::class.java.name, splashOpens { ShadowBiometricPrompt.authenticateCurrentSessionWithError(10, "Cancelled") })
        assertNull(prefs.storedUserId)
    }

    @Test
    fun loginChecksFieldsAsksForOtpAndStoresUserAndSettings() {
        val denied = launch<LoginActivity>()
        type(denied, R.id.etPhone, "9876543210")
        type(denied, R.id.etPassword, "Ravi@123")
        // Keeps the request made at launch, so the next assertion can tell whether the done action
        // made a new one.
        val askedAtStart = shadowOf(denied).lastRequestedPermission
        denied.findViewById<EditText>(R.id.etPassword).onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Without location permission, pressing done on the password field makes a new
        // fine-location request.
        assertTrue(askedAtStart !== shadowOf(denied).lastRequestedPermission)
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), shadowOf(denied).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // A fresh activity launched after the grant finds the permission already held.
        val a = launch<LoginActivity>()
        // An empty phone number is refused in the form itself, with a field error.
        click(a, R.id.btnLogin)
        assertEquals(a.getString(R.string.please_enter_valid_mobile), error(a, R.id.textInputLayoutPhone))
        type(a, R.id.etPhone, "9123456780")
        type(a, R.id.etPassword, "wrong")
        click(a, R.id.btnLogin)
        // The wrong password gets the backend's message in an alert dialog.
        until { dialogText() == "Invalid mobile number or password" }
        type(a, R.id.etPassword, "Meera@456")
        click(a, R.id.btnLogin)
        // The correct password makes the OTP field visible, and that OTP must be sent on the next
        // click.
        until { a.findViewById<View>(R.id.textInputLayoutOTP).visibility == View.VISIBLE }
        // The OTP is read from what the backend issued for this number.
        type(a, R.id.etOTP, backend.state.otps.getValue("9123456780"))
        click(a, R.id.btnLogin)
        until { nextStarted(a) == DashboardActivity::class.java.name }
        // Number 9123456780 belongs to user 1002, which is now stored.
        assertEquals("1002", prefs.storedUserId)
        // `logOut` asks for confirmation, and the session is cleared only after yes.
        a.logOut()
        yes()
        assertNull(prefs.storedUserId)
        val b = launch<LoginActivity>()
        click(b, R.id.iv_call_icon)
        assertEquals("tel:9000000001", shadowOf(b).nextStartedActivity.dataString)
        click(b, R.id.iv_whatsapp_icon)
        assertEquals("https://wa.me/9000000002", shadowOf(b).nextStartedActivity.dataString)
        click(b, R.id.tv_create_account)
        assertEquals(SignUpActivity::class.java.name, nextStarted(b))
        click(b, R.id.tv_forgot_password)
        assertEquals(ForgotPasswordActivity::class.java.name, nextStarted(b))
        val terms = b.findViewById<TextView>(R.id.tvTermsAndCondition)
        (terms.text as Spanned).getSpans(0, terms.length(), ClickableSpan::class.java).single().onClick(terms)
        // The terms link opens `WebViewActivity`, whose web view is the first child of its detail
        // container.
        val web = launch<WebViewActivity>(shadowOf(b).nextStartedActivity).baseBinding.detailContainer.getChildAt(0) as WebView
        assertEquals("https://portal.example/terms_conditions/direct", shadowOf(web).lastLoadedUrl)
    }

    /**
     * The forced-change flag is set, so a successful change must clear it and go on to the
     * dashboard.
     */
    @Test
    fun changePasswordRefusesWrongCurrentThenContinuesToDashboard() {
        loggedIn(forcePassword = "Yes")
        val a = launch<ChangePasswordActivity>()
        type(a, R.id.textInputLayoutCurrentPassword, "nope")
        type(a, R.id.textInputLayoutNewPassword, "New@123")
        type(a, R.id.textInputLayoutConfirmPassword, "New@123")
        click(a, R.id.btnSubmit)
        // A wrong current password gets the backend's message in an alert dialog, and nothing
        // moves on.
        until { dialogText() == "Current password is incorrect" }
        type(a, R.id.textInputLayoutCurrentPassword, "Ravi@123")
        click(a, R.id.btnSubmit)
        until { nextStarted(a) == DashboardActivity::class.java.name }
        assertEquals("No", prefs.storedForcePasswordChangeStatus)
        // The backend now holds the new password for 1001.
        assertEquals("New@123", backend.state.user("1001")!!["pwd"])
    }

    @Test
    fun forgotPasswordResetsWithIssuedOtpAndSignUpAndPinChangeShowBackendMessage() {
        val f = launch<ForgotPasswordActivity>()
        type(f, R.id.textInputLayoutPhone, "9876543210")
        click(f, R.id.btnSubmit)
        // The OTP field appears only after the first submit, once the backend has issued an OTP
        // for the number.
        until { f.findViewById<View>(R.id.textInputLayoutOTP).visibility == View.VISIBLE }
        type(f, R.id.textInputLayoutOTP, backend.state.otps.getValue("9876543210"))
        type(f, R.id.textInputLayoutNewPassword, "Reset@1")
        click(f, R.id.btnSubmit)
        // The screen finishes itself once the reset succeeds.
        until { f.isFinishing }
        assertEquals("Reset@1", backend.state.user("1001")!!["pwd"])

        val s = launch<SignUpActivity>()
        click(s, R.id.btnSignUp)
        // An empty sign-up form shows at least the pincode error.
        assertEquals(s.getString(R.string.please_enter_valid_pincode), error(s, R.id.textInputLayoutPinCode))
        listOf(
            R.id.textInputLayoutFirstName to "Om Stores", R.id.textInputLayoutPersonName to "Om Rao", R.id.textInputLayoutEmail to "om@example.com",
            R.id.textInputLayoutPhone to "9000011111", R.id.textInputLayoutCity to "Surat", R.id.textInputLayoutState to "Gujarat",
            R.id.textInputLayoutAddress to "Ring Road", R.id.textInputLayoutPinCode to "395001"
        ).forEach { (id, v) -> type(s, id, v) }
        click(s, R.id.btnSignUp)
        until { s.isFinishing }
        assertEquals("Registration successful. Login details are sent to your mobile number", ShadowToast.getTextOfLatestToast())

        loggedIn()
        val p = launch<ChangeTPinActivity>()
        click(p, R.id.btnGeneratePin)
        // Generating a PIN sends a new one, which the test reads back from the backend as the
        // current PIN.
        until { ShadowToast.getTextOfLatestToast() == "New PIN sent to your registered mobile number" }
        listOf(R.id.textInputLayoutCurrentPin to backend.state.user("1001")!!["pin"].toString(), R.id.textInputLayoutNewPin to "5678", R.id.textInputLayoutConfirmPin to "5679").forEach { (id, v) -> type(p, id, v) }
        click(p, R.id.btnSubmit)
        // A confirm PIN of 5679 against a new PIN of 5678 is refused locally.
        assertEquals(p.getString(R.string.pin_mismatch), error(p, R.id.textInputLayoutConfirmPin))
        type(p, R.id.textInputLayoutConfirmPin, "5678")
        click(p, R.id.btnSubmit)
        until { p.isFinishing }
        // The backend holds 5678 as the PIN after the second submit.
        assertEquals("5678", backend.state.user("1001")!!["pin"])
    }

    @Test
    fun loginErrorResponseLogsOutToLogin() {
        // User 9999 is not one the backend knows, so its error reply must log the user out and
        // open login.
        loggedIn("9999")
        val a = launch<ChangePasswordActivity>()
        listOf(R.id.textInputLayoutCurrentPassword to "a", R.id.textInputLayoutNewPassword to "b", R.id.textInputLayoutConfirmPassword to "b").forEach { (id, v) -> type(a, id, v) }
        click(a, R.id.btnSubmit)
        until { shadowOf(app).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        assertNull(prefs.storedUserId)
    }

    @Test
    fun profileLogoutAndBaseLogOutClearSessionAndOpenLogin() {
        loggedIn()
        // Both prompt flags are set before the dashboard launches, as in the other dashboard
        // tests.
        prefs.setReferPromptShown(true)
        prefs.setBioMetricPromptShown(true)
        val d = launch<DashboardActivity>()
        click(d, R.id.tvLogoutBtn)
        yes()
        // The profile logout button and `logOut` must both clear the session and open login after
        // yes.
        assertEquals(LoginActivity::class.java.name, nextStarted(d))
        assertNull(prefs.storedUserId)
        loggedIn()
        d.logOut()
        yes()
        assertEquals(LoginActivity::class.java.name, nextStarted(d))
        assertNull(prefs.storedUserId)
    }

    @Test
    fun audioLanguagesMarkStoredChoiceAndSaveAll() {
        prefs.storeSelectedRechargeLanguage("Hindi")
        val a = launch<AudioLanguageSettingsActivity>()
        // Advances the looper in 20 ms steps until all three payment languages are bound.
        until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); a.findViewById<RecyclerView>(R.id.rvPaymentRecycler).childCount == 3 }
        val recharge = a.findViewById<RecyclerView>(R.id.rvRechargeRecycler)
        // The stored choice "Hindi" must be the only checked radio button, shown under its native
        // name.
        assertEquals("हिन्दी", (0 until 3).map { recharge.getChildAt(it) as android.widget.RadioButton }.single { it.isChecked }.text)
        // The third payment option is saved as "Bangali", while the untouched AEPS choice is saved
        // as "English".
        a.findViewById<RecyclerView>(R.id.rvPaymentRecycler).getChildAt(2).performClick()
        click(a, R.id.btnSave)
        assertEquals("Bangali", prefs.storedSelectedPaymentLanguage)
        assertEquals("Hindi", prefs.storedSelectedRechargeLanguage)
        assertEquals("English", prefs.storedSelectedAEPSLanguage)
    }

    @Test
    fun dashboardBadgeCountsUnreadNotificationsUntilListOpened() {
        loggedIn()
        prefs.setReferPromptShown(true)
        prefs.setBioMetricPromptShown(true)
        val d = launch<DashboardActivity>()
        // The badge shows two unread notifications.
        until { d.findViewById<TextView>(R.id.tvNotificationCount).text == "2" }
        val n = launch<NotificationActivity>()
        // Opening the list shows both notifications and resets the unread count to zero.
        until { n.findViewById<RecyclerView>(R.id.rvNotificationRecycler).adapter?.itemCount == 2 && prefs.unreadNotificationCount == 0 }
        (backend.state.map("notifications")["1001"] as MutableList<Any?>).add(mapOf("title" to "Offer", "message" to "New", "date" to "2026-12-12 10:00"))
        // After one more notification is added, a new dashboard shows 1: three notifications, two
        // of them already seen.
        val again = launch<DashboardActivity>()
        until { again.findViewById<TextView>(R.id.tvNotificationCount).text == "1" }
    }

    @Test
    fun quickLoginRefusesShortNumberAndOpensOtpScreen() {
        val a = launch<QuickLoginActivity>()
        // A five-digit number gets the mobile error, and a ten-digit number opens the OTP screen.
        type(a, R.id.textInputLayoutPhone, "98765")
        click(a, R.id.btnGo)
        assertEquals(a.getString(R.string.please_enter_valid_mobile), error(a, R.id.textInputLayoutPhone))
        type(a, R.id.textInputLayoutPhone, "9876543210")
        click(a, R.id.btnGo)
        assertEquals(OTPVerificationActivity::class.java.name, nextStarted(a))
        val otp = launch<OTPVerificationActivity>()
        // A five-digit OTP starts nothing and shows a toast; six digits open quick sign-up.
        type(otp, R.id.pinView, "12345")
        click(otp, R.id.btnVerifyOTP)
        assertNull(nextStarted(otp))
        assertEquals(otp.getString(R.string.please_enter_valid_otp), ShadowToast.getTextOfLatestToast())
        type(otp, R.id.pinView, "123456")
        click(otp, R.id.btnVerifyOTP)
        assertEquals(QuickSignUpActivity::class.java.name, nextStarted(otp))
        val s = launch<QuickSignUpActivity>()
        // With no first name and an incomplete email, one sign-up click shows both field errors.
        type(s, R.id.etEmail, "om@")
        click(s, R.id.btnSignup)
        assertEquals(s.getString(R.string.please_enter_first_name), error(s, R.id.textInputLayoutFirstName))
        assertEquals(s.getString(R.string.please_enter_valid_email), error(s, R.id.textInputLayoutEmail))
    }

    @Test
    fun panInputChecksOnFocusLossWithErrorStrokeAndEnabledState() {
        val host = launch<QuickLoginActivity>()
        // Builds PayU's PAN view model and handler by hand on a launched activity, giving the
        // handler plain views to bind to.
        val vm = PanInputViewModel(host)
        val handler = PanInputHandler(vm).apply {
            panInput = EditText(host)
            panBorderInput = EditText(host)
            errorText = TextView(host)
            observeViewModel(host)
        }
        // Nine characters fail when focus is lost: the error becomes visible and the stroke takes
        // the error colour.
        handler.onPanTextChanged(9, "ABCDE1234")
        handler.onFocusChange(null, false)
        until { handler.errorText!!.visibility == View.VISIBLE }
        assertEquals(host.getString(PayuR.string.payu_invalid_pan_number), handler.errorText!!.text.toString())
        assertEquals(PayuR.color.payu_color_de350b, vm.panStrokeColor.value)
        handler.onFocusChange(null, true)
        // Ten characters pass on focus loss, the error is hidden, and the stroke returns to its
        // other colour.
        handler.onPanTextChanged(10, "ABCDE1234F")
        handler.onFocusChange(null, false)
        until { handler.errorText!!.visibility == View.GONE }
        assertEquals(PayuR.color.payu_color_338f9dbd, vm.panStrokeColor.value)
        // An empty value also shows the error on focus loss.
        handler.onPanTextChanged(0, "")
        handler.onFocusChange(null, false)
        until { handler.errorText!!.visibility == View.VISIBLE }
        // Setting `panEnabled` to true still leaves the input disabled.
        vm.panEnabled.value = true
        assertFalse(handler.panInput!!.isEnabled)
    }
}
