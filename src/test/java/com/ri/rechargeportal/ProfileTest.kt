/*
 * Tests the profile screens against the test backend for a verified retailer stored before each
 * test. One test checks the dashboard profile view and the biometric switch, which is stored only
 * after a successful prompt. Another steps through the personal, company, bank, PAN and Aadhaar
 * wizard, checking each step's errors and that values survive going back and being recreated. It
 * then reads the saved profile back through `ProfileApiService`. The `pick` helper feeds camera,
 * gallery and crop results into any screen's image button, so the wizard steps can pass their
 * image checks.
 */
package com.ri.rechargeportal

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.textfield.TextInputLayout
import com.ri.rechargeportal.data.services.profile.ProfileApiService
import com.ri.rechargeportal.domain.login.model.LoginUser
import com.ri.rechargeportal.presentation.dashboard.DashboardActivity
import com.ri.rechargeportal.presentation.profile.adhaardetails.AdharCardDetailsActivity
import com.ri.rechargeportal.presentation.profile.bankdetails.BankDetailsActivity
import com.ri.rechargeportal.presentation.profile.compnaydetails.CompanyDetailsActivity
import com.ri.rechargeportal.presentation.profile.pandetails.PanCardDetailsActivity
import com.ri.rechargeportal.presentation.profile.personaldetails.PersonalDetailsActivity
import com.yalantis.ucrop.UCropActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast

class ProfileTest : AppTest() {

    @Before
    fun login() = prefs.storeLoginUser(LoginUser("1001", userType = "Retailer", firmName = "Shree Ganesh Mobiles", kycStatus = "Verified"))

    private fun text(a: ComponentActivity, id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun type(a: ComponentActivity, id: Int, value: String) = a.findViewById<EditText>(id).setText(value)
    private fun click(a: ComponentActivity, id: Int) = a.findViewById<View>(id).performClick().also { until { true } }
    private fun error(a: ComponentActivity, id: Int) = a.findViewById<TextInputLayout>(id).error?.toString()
    /**
     * Unlike the other test files, this returns the `File` itself, so `pick` can build a file URI
     * from it.
     */
    private fun image() = File.createTempFile("img", ".jpg", app.cacheDir).apply { writeBytes(byteArrayOf(1, 2, 3)) }
    /**
     * Picks an image with [button]: a camera writes into the app's FileProvider uri, a gallery answers with a file;
     * [recreate] may rebuild the screen meanwhile, then the crop screen, where one opens, answers.
     */
    @Suppress("DEPRECATION")
    private fun pick(before: Activity, button: Int, recreate: () -> Activity = { before }) {
        // Camera permission is granted first, so the image button starts its capture intent
        // instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        before.findViewById<View>(button).performClick()
        val shot = shadowOf(before).nextStartedActivityForResult.intent
        // If the capture intent names an output URI, three bytes are written there, as a camera
        // app would do.
        val output = shot.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)?.also { app.contentResolver.openOutputStream(it)!!.use { s -> s.write(byteArrayOf(1, 2, 3)) } }
        val a = recreate()
        // A camera result carries no data; otherwise the result is treated as a gallery pick and
        // points at a temp file.
        shadowOf(a).receiveResult(shot, Activity.RESULT_OK, if (output == null) Intent().setData(Uri.fromFile(image())) else null)
        // If the screen then starts the crop screen, a real crop activity is built from that
        // intent and its result is passed back.
        shadowOf(a).nextStartedActivityForResult?.intent?.let { crop ->
            val cropper = shadowOf(Robolectric.buildActivity(UCropActivity::class.java, crop).setup().get())
            shadowOf(a).receiveResult(crop, cropper.resultCode, cropper.resultIntent)
        }
        // Drains every started activity left over, so a later `nextStarted` sees only what the
        // test's next click starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }
    private fun confirmDialog() = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick().also { until { true } }

    @Test
    fun profileShowsUserStoresBiometricOnlyOnSuccessAndOpensEdit() {
        prefs.setReferPromptShown(true)
        // A first dashboard is launched and its report tile clicked before the biometric prompt
        // flag is set.
        click(launch<DashboardActivity>(), R.id.clReport)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        prefs.setBioMetricPromptShown(true)
        val a = launch<DashboardActivity>()
        until { a.findViewById<TextView>(R.id.tvUsername)?.text == "Shree Ganesh Mobiles" }
        assertEquals("Retailer", text(a, R.id.tvUserDesignation))
        assertEquals(View.GONE, a.findViewById<View>(R.id.ivUnVerify).visibility)
        val switch = a.findViewById<MaterialSwitch>(R.id.switchBiometric)
        switch.isChecked = true
        // The confirmation is accepted at API 29, and the level is restored even if that fails.
        apiLevel(Build.VERSION_CODES.Q)
        try {
            confirmDialog()
        } finally {
            apiLevel(Build.VERSION_CODES.VANILLA_ICE_CREAM)
        }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // Biometrics count as enabled only once the prompt succeeds.
        until { prefs.isBiometricEnabled("1001") }
        switch.isChecked = false
        confirmDialog()
        ShadowBiometricPrompt.failCurrentSessionOnce()
        until { true }
        // A single failed attempt leaves both the switch and the stored flag on.
        assertTrue(a.findViewById<MaterialSwitch>(R.id.switchBiometric).isChecked)
        assertTrue(prefs.isBiometricEnabled("1001"))
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        until { !prefs.isBiometricEnabled("1001") }
        // Turning the switch off takes effect only after a successful prompt.
        assertFalse(a.findViewById<MaterialSwitch>(R.id.switchBiometric).isChecked)
        click(a, R.id.btnEditProfile)
        assertEquals(PersonalDetailsActivity::class.java.name, nextStarted(a))
    }

    @Test
    fun wizardValidatesEachStepKeepsValuesAndSubmits() {
        val first = launch<BankDetailsActivity>()
        // Waits until the stored bank details load into the bank step before the wizard starts.
        until { text(first, R.id.etSelectBank) == "State Bank of India" && text(first, R.id.etIFSCCode) == "SBIN0000001" }
        val personal = launch<PersonalDetailsActivity>()
        until { text(personal, R.id.etPersonalName) == "Ravi Patel" }
        type(personal, R.id.etWhatsAppNo, "98765")
        click(personal, R.id.btnNext)
        // A five-digit WhatsApp number is refused with the mobile error.
        assertEquals(app.getString(R.string.please_enter_valid_mobile), error(personal, R.id.textInputLayoutWhatsAppNo))
        type(personal, R.id.etWhatsAppNo, "9876543219")
        pick(personal, R.id.cvCameraBtn)
        click(personal, R.id.btnNext)
        assertEquals(CompanyDetailsActivity::class.java.name, nextStarted(personal))

        val company = launch<CompanyDetailsActivity>()
        assertEquals("12 Station Road, Ahmedabad", text(company, R.id.etFirmAddress))
        type(company, R.id.etFirmName, "")
        click(company, R.id.btnNext)
        // An empty firm name and a missing shop image are reported on the same click, and no step
        // is started.
        assertEquals(app.getString(R.string.profile_please_enter_firm_name), error(company, R.id.textInputLayoutFirmName))
        assertEquals(app.getString(R.string.profile_please_select_shop_image), ShadowToast.getTextOfLatestToast())
        assertNull(nextStarted(company))
        type(company, R.id.etFirmName, "Ganesh Mobile World")
        pick(company, R.id.ivShopImage)
        click(company, R.id.btnNext)
        assertEquals(BankDetailsActivity::class.java.name, nextStarted(company))

        val back = launch<BankDetailsActivity>()
        until { text(back, R.id.etSelectBank) == "State Bank of India" }
        type(back, R.id.etIFSCCode, "SBIN000")
        // The IFSC is changed to an invalid value and the user goes back; both steps must keep
        // their edits.
        click(back, R.id.btnPrevious)
        assertEquals(CompanyDetailsActivity::class.java.name, nextStarted(back))
        assertEquals("Ganesh Mobile World", text(launch<CompanyDetailsActivity>(), R.id.etFirmName))
        val bank = launch<BankDetailsActivity>()
        assertEquals("SBIN000", text(bank, R.id.etIFSCCode))
        click(bank, R.id.btnNext)
        assertEquals(app.getString(R.string.Please_enter_ifsc_code), error(bank, R.id.textInputLayoutIFSCCOde))
        click(bank, R.id.etSelectBank)
        // Item 1 of the bank dialog is the bank whose id, "2", is found in the saved profile.
        ShadowAlertDialog.getLatestAlertDialog().listView.performItemClick(null, 1, 1)
        type(bank, R.id.etIFSCCode, "HDFC0000002")
        pick(bank, R.id.ivPassbookUploadedImage)
        click(bank, R.id.btnNext)
        assertEquals(PanCardDetailsActivity::class.java.name, nextStarted(bank))

        // This step is built through a controller, so `pick` can recreate the activity while the
        // image is being chosen.
        val panScreen = Robolectric.buildActivity(PanCardDetailsActivity::class.java).setup()
        assertEquals("ABCDE1234F", text(panScreen.get(), R.id.etPanNo))
        click(panScreen.get(), R.id.btnNext)
        assertEquals(app.getString(R.string.Please_enter_middle_name), error(panScreen.get(), R.id.textInputLayoutMiddleName))
        type(panScreen.get(), R.id.etMiddleName, "Kumar")
        pick(panScreen.get(), R.id.ivPanNoUploadedImage) { panScreen.recreate().get() }
        val pan = panScreen.get()
        // The typed middle name survives the recreation.
        assertEquals("Kumar", text(pan, R.id.etMiddleName))
        click(pan, R.id.btnNext)
        assertEquals(AdharCardDetailsActivity::class.java.name, nextStarted(pan))

        val adhar = launch<AdharCardDetailsActivity>()
        // An eight-digit Aadhaar number and a missing front image are both reported on one click.
        type(adhar, R.id.etAdharNo, "12341234")
        click(adhar, R.id.btnSubmit)
        assertEquals(app.getString(R.string.profile_please_enter_adhar_number), error(adhar, R.id.textInputLayoutAdharNo))
        assertEquals(app.getString(R.string.profile_please_select_adhar_front_image), ShadowToast.getTextOfLatestToast())
        type(adhar, R.id.etAdharNo, "567856785678")
        pick(adhar, R.id.ivAdharFrontImage)
        pick(adhar, R.id.ivAdharBackImage)
        click(adhar, R.id.btnSubmit)
        until { nextStarted(adhar) == DashboardActivity::class.java.name }
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast())

        // Reads the profile back through the service, confirming that each step's value reached
        // the backend.
        val saved = runBlocking { GlobalContext.get().get<ProfileApiService>().getProfileDetails("1001").user!! }
        assertEquals("Ganesh Mobile World", saved.firmName)
        assertEquals("2", saved.bankId)
        assertEquals("Kumar", saved.middleName)
        assertEquals("567856785678", saved.adharNo)
        assertFalse(saved.adharImageBack.isNullOrEmpty())
    }

    @Test
    fun othersOpensPagesAndShowsVersion() {
        prefs.setReferPromptShown(true)
        val a = launch<DashboardActivity>()
        click(a, R.id.clOthers)
        until { a.findViewById<View>(R.id.tvPrivacyPolicy) != null }
        // The others section shows version "1.0", and its links start the privacy-policy page and
        // the contact screen.
        assertEquals("1.0", text(a, R.id.tvVersion))
        click(a, R.id.tvPrivacyPolicy)
        val web = org.robolectric.Shadows.shadowOf(a).nextStartedActivity
        assertEquals("https://www.portal.example/privacy_policy/direct", web.getStringExtra("PRIVACY_POLICY_URL"))
        click(a, R.id.tvContactUs)
        assertEquals("com.ri.rechargeportal.presentation.contact.ContactUsActivity", nextStarted(a))
    }
}
