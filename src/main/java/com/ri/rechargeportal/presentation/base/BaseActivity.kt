/*
 * Supplies a base activity that screens extend to get shared UI and device helpers. onCreate loads
 * four progress animations, sets the activity's own binding as the content view, checks
 * connectivity and builds the location client; handleLoading, the swipe-to-refresh setup and
 * getCurrentLocation rely on that state, so they must run only after onCreate. The
 * PreferenceHelper supplies contact numbers, cache resets, the stored resolution width and logout
 * clearing. attachBaseContext and applyOverrideConfiguration both fix font scale and adjust
 * density from that stored width. Other helpers cover dialogs, animated navigation, the keyboard,
 * form errors, fingerprint capture with PID XML parsing, and sharing a view as a JPEG.
 */
package com.ri.rechargeportal.presentation.base

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.textfield.TextInputLayout
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ActivityBaseBinding
import com.ri.rechargeportal.databinding.SupportDialogLayoutBinding
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.contactUs.model.ContactUsData
import com.ri.rechargeportal.presentation.extensions.hide
import com.ri.rechargeportal.presentation.extensions.visible
import com.ri.rechargeportal.presentation.login.LoginActivity
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.StringReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

open class BaseActivity : AppCompatActivity() {

    /**
     * Set by loadAnimations in onCreate; handleLoading uses them, so calling it before onCreate
     * throws an uninitialized-property error.
     */
    private lateinit var fadeIn: Animation
    private lateinit var slideUp: Animation
    lateinit var baseBinding: ActivityBaseBinding

    private lateinit var slideDown: Animation
    private lateinit var fadeOut: Animation
    /**
     * Stay null until a successful getCurrentLocation stores the last known fix as decimal text.
     */
    var latitude: String? = null
    var longitude: String? = null

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * The request code passed to startActivityForResult in startFingerprintCapture; a subclass
     * matches it in its result callback.
     */
    val rdServiceRequestCode = 1001

    /**
     * Built on first access and open so subclasses can supply their own. attachBaseContext and
     * applyOverrideConfiguration also read it while the context is being set up.
     */
    open val preferenceHelper: PreferenceHelper by lazy {
        PreferenceHelper.getInstance(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Animations must exist before any handleLoading call, so they load before the layout is
        // set.
        loadAnimations()
        baseBinding = ActivityBaseBinding.inflate(layoutInflater)
        setContentView(baseBinding.root) // This sets baseBinding.root as content view
        // Pull-to-refresh starts disabled; the initSwipeToRefreshFeature helpers only set colours
        // and listeners.
        baseBinding.swipeToRefresh.isEnabled = false

        // The check runs once per creation; a Retry that finds a network recreates the activity,
        // which runs this check again.
        if (!isNetworkConnected()) {
            showRetryDialog()
        }

        // Assigned last, so getCurrentLocation called before onCreate finishes would find this
        // property unset.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

    }

    fun showToastMessage(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * A null or empty message shows nothing. The dialog cannot be cancelled, so the OK button is
     * the only way out, and the callback runs before the dismiss.
     */
    fun showErrorDialog(message: String?, onYesClick: (() -> Unit)? = null) {
        message?.let {
            if (it.isNotEmpty()) {
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.ERROR))
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.ok)) { ds, _ ->
                        onYesClick?.invoke()
                        ds.dismiss()
                    }
                    .show()
            }
        }
    }

    /**
     * Only a null message skips the dialog; an empty message still shows one. Each button runs its
     * optional callback and then dismisses the non-cancellable dialog.
     */
    fun showAlertDialog(
        title: String?,
        message: String?,
        positiveButtonTitle: String?,
        negativeButtonTitle: String?,
        onYesClick: (() -> Unit)? = null,
        onNoClick: (() -> Unit)? = null,
    ) {
        message?.let {
            AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(it)
                .setCancelable(false)
                .setPositiveButton(positiveButtonTitle) { ds, _ ->
                    onYesClick?.invoke()
                    ds.dismiss()
                }
                .setNegativeButton(negativeButtonTitle) { ds, _ ->
                    onNoClick?.invoke()
                    ds.dismiss()
                }
                .show()
        }
    }


    /**
     * Copies the content behind the URI into a new cache file and returns it, or null when the
     * resolver gives no stream or any step throws.
     */
    fun uriToFile(context: Context, uri: Uri): File? {
        val contentResolver: ContentResolver = context.contentResolver
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null

        try {
            // openInputStream can return null for some providers; that case returns null before
            // any file is created.
            inputStream = contentResolver.openInputStream(uri) ?: return null

            // The millisecond timestamp keeps names distinct between calls; the .jpg suffix is
            // applied whatever the source type.
            val tempFile = File(context.cacheDir, "temp_profile_${System.currentTimeMillis()}.jpg")

            outputStream = FileOutputStream(tempFile)
            inputStream.copyTo(outputStream)

            outputStream.close()
            inputStream.close()

            return tempFile
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            // Closing again after a successful copy does nothing.
            outputStream?.close()
            inputStream?.close()
        }
    }

    /**
     * Only the class of the passed instance is used to build the intent; for example, logOut
     * passes a new LoginActivity just to name its class. This variant slides in and finishes the
     * current screen.
     */
    fun handleRedirectionWithFinish(activity: Activity) {
        val intent = Intent(this, activity::class.java)
        val options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.slide_in, R.anim.slide_out)
        startActivity(intent, options.toBundle())
        this.finish()
    }

    /**
     * Same slide-in transition as handleRedirectionWithFinish, but the current screen stays on the
     * back stack.
     */
    fun handleRedirection(activity: Activity) {
        val intent = Intent(this, activity::class.java)
        val options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.slide_in, R.anim.slide_out)
        startActivity(intent, options.toBundle())
    }

    /**
     * Uses the pop enter/exit animations and finishes this screen, so back navigation does not
     * return here.
     */
    fun handleFinishAnimationWithBack(activity: Activity) {
        val intent = Intent(this, activity::class.java)
        val options =
            ActivityOptionsCompat.makeCustomAnimation(this, R.anim.pop_enter, R.anim.pop_exit)
        startActivity(intent, options.toBundle())
        this.finish()
    }

    /**
     * Pop animations without finishing, so this screen remains below the new one.
     */
    fun handleAnimationBack(activity: Activity) {
        val intent = Intent(this, activity::class.java)
        val options =
            ActivityOptionsCompat.makeCustomAnimation(this, R.anim.pop_enter, R.anim.pop_exit)
        startActivity(intent, options.toBundle())
    }

    /**
     * Does nothing when no view has focus. Otherwise it hides the keyboard using that view's
     * window token and clears focus, so the keyboard does not reopen on the same field.
     */
    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = currentFocus
        view?.let {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
            it.clearFocus()
        }
    }

    /**
     * Focus is requested first so the input method attaches to this view before it is shown.
     */
    fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    /**
     * Acts only on a state change. Loading with the overlay GONE or INVISIBLE shows it with
     * fade-in and slide-up; not loading with it VISIBLE hides it with fade-out and slide-down.
     * Repeated calls with the same state start no animation.
     */
    fun handleLoading(isLoading: Boolean = false) {

        // Any pull-to-refresh spinner is stopped on every call, so a refresh-triggered load shows
        // only the overlay.
        baseBinding.swipeToRefresh.isRefreshing = false

        val progressBarContainer = baseBinding.progressBar.mainProgressbarContainer

        if ((isLoading && (progressBarContainer.visibility == View.GONE || progressBarContainer.visibility == View.INVISIBLE))) {
            progressBarContainer.visibility = View.VISIBLE
            progressBarContainer.startAnimation(fadeIn)
            baseBinding.progressBar.mainProgressbar.startAnimation(slideUp)
        } else if ((!isLoading && progressBarContainer.visibility == View.VISIBLE)) {
            // Visibility is set to GONE before the fade-out and slide-down start.
            progressBarContainer.visibility = View.GONE
            progressBarContainer.startAnimation(fadeOut)
            baseBinding.progressBar.mainProgressbar.startAnimation(slideDown)
        }

    }

    /**
     * Each pull runs the action, or nothing if it is null. This overload never clears the
     * refreshing spinner itself, but a later handleLoading call does.
     */
    fun initSwipeToRefreshFeature(action: (() -> Unit)?) {
        baseBinding.swipeToRefresh.apply {
            setColorSchemeResources(R.color.science_blue)
            setOnRefreshListener {
                action?.invoke()
            }
        }
    }

    /**
     * Counts pulls in a five-second window that starts at the first pull. Example: pulls at 0 s, 2
     * s and 4 s give counts 1, 2, 3; the third clears the service-list fetch time and quick
     * summary cache and runs specialAction. A pull at 6 s after one at 0 s restarts the count at
     * 1.
     */
    fun initSwipeToRefreshFeature(
        normalAction: (() -> Unit)? = null,
        specialAction: (() -> Unit)? = null
    ) {
        // These locals are captured by the listener, so the counter persists across pulls but is
        // separate for each call of this method.
        var swipeCount = 0
        var startTime = 0L
        val timeLimit = 5000L // 5 seconds

        baseBinding.swipeToRefresh.apply {
            setColorSchemeResources(R.color.science_blue)
            setOnRefreshListener {
                // Compared against startTime; a zero startTime marks a fresh window.
                val currentTime = System.currentTimeMillis()

                // If first swipe or time limit exceeded
                if (startTime == 0L || (currentTime - startTime) > timeLimit) {
                    startTime = currentTime
                    swipeCount = 1
                } else {
                    swipeCount++
                }

                // Cache resets happen before specialAction so it reloads without cached data. The
                // counter and window then restart, and a fourth quick pull counts as the first.
                if (swipeCount >= 3) {
                    // Trigger special action after 3 swipes within time limit
                    preferenceHelper.resetServiceListFetchTimeOnly()
                    preferenceHelper.resetQuickSummaryCache()
                    specialAction?.invoke()
                    swipeCount = 0
                    startTime = 0L
                } else {
                    // Trigger normal action
                    normalAction?.invoke()
                }

                // Stop the refresh indicator after a brief delay
                postDelayed({ isRefreshing = false }, 500)
            }
        }
    }

    /**
     * Called from onCreate before any handleLoading use; each field is replaced on every activity
     * creation.
     */
    private fun loadAnimations() {
        fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up)
        slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down)
    }

    /**
     * Only the Yes button acts: it clears part of the stored preferences, then opens the login
     * screen with pop animations and finishes this one. No just closes the dialog.
     */
    fun logOut() {
        showAlertDialog(
            title = getString(R.string.logout),
            message = getString(R.string.Are_you_sure_you_want_to_logout),
            positiveButtonTitle = getString(R.string.Yes),
            negativeButtonTitle = getString(R.string.No),
            onYesClick = {
                preferenceHelper.clearSomePreference()
                handleFinishAnimationWithBack(LoginActivity())
            }
        )

    }




    /**
     * View and text view may differ, as for email, where the whole card hides but the text goes
     * into its inner text view. Null or empty hides the view.
     */
    private fun setTextOrHide(view: View, textView: AppCompatTextView, value: String?) {
        if (value.isNullOrEmpty()) view.hide() else {
            view.visible()
            textView.text = value
        }
    }

    /**
     * Reads the stored contact data once per field; a null result hides all three rows.
     */
    private fun setupContactUs(dialogBinding: SupportDialogLayoutBinding) {
        dialogBinding.apply {
            setTextOrHide(tvMobileNumber, tvMobileNumber, preferenceHelper.getContactUsData()?.mobileNumber)
            setTextOrHide(tvWhatsAppNumber, tvWhatsAppNumber, preferenceHelper.getContactUsData()?.whatsAppNumber)
            setTextOrHide(cvEmail, tvEmail, preferenceHelper.getContactUsData()?.email)
        }
    }

    /**
     * The dialog is cancellable by touch or back, and its window background is made transparent so
     * the layout's own shape shows.
     */
    fun openSupportDialog() {
        val dialogBinding = SupportDialogLayoutBinding.inflate(layoutInflater)

        val dialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setCancelable(true)
            .create()

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        // Runs after show; the binding views already exist from inflation, so filling them now is
        // visible immediately.
        setupContactUs(dialogBinding)

        dialogBinding.apply {
            ivClose.setOnClickListener { dialog.dismiss() }
            // Each click reads the stored contact data again rather than using the value shown
            // when the dialog opened.
            tvMobileNumber.setOnClickListener { onClickCall(preferenceHelper.getContactUsData()?.mobileNumber) }
            tvWhatsAppNumber.setOnClickListener { onClickWhatsApp(preferenceHelper.getContactUsData()?.whatsAppNumber) }
            tvEmail.setOnClickListener { onEmailClick(preferenceHelper.getContactUsData()?.email) }
        }
    }

    /**
     * A null email does nothing, but an empty one still builds a mailto URI. With no mail app, the
     * toast joins the fixed text with the exception message.
     */
    private fun onEmailClick(email: String?) {
        email?.let {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = "mailto:$email".toUri()
            }
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                showToastMessage(getString(R.string.no_email_app_found) + e.message)
            }
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * involved; surrounding spaces are trimmed first.
     */
    private fun onClickCall(number: String?) {
        if (number.isNullOrEmpty()) {
            showToastMessage(getString(R.string.Mobile_number_not_available))
        } else {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = "tel:${number.trim()}".toUri()
            }
            startActivity(intent)
        }
    }

    /**
     * Null or empty numbers only show a toast. Otherwise the number is cleaned and opened as a
     * wa.me link restricted to the WhatsApp package.
     */
    private fun onClickWhatsApp(whatsAppNumber: String?) {
        if (whatsAppNumber.isNullOrEmpty()) {
            showToastMessage(getString(R.string.WhatsApp_number_not_available))
            return
        }

        // Only plus signs and spaces are removed; for example "+12 345 678" becomes "12345678".
        // Dashes or brackets stay in the link.
        val cleanedNumber = whatsAppNumber.replace("+", "").replace(" ", "")

        // Because setPackage pins the target, a missing WhatsApp install makes startActivity
        // throw, and the catch turns that into a toast.
        try {
            val whatsAppIntent = Intent(Intent.ACTION_VIEW).apply {
                data = "https://wa.me/$cleanedNumber".toUri()
                setPackage("com.whatsapp")
            }
            startActivity(whatsAppIntent)
        } catch (_: Exception) {
            showToastMessage(getString(R.string.WhatsApp_not_installed))
        }
    }

    /**
     * Member extension, so only this class and its subclasses can call it on an EditText. A
     * resource id shows that message with a red border; null clears the error and applies the
     * success background, the plain rounded border by default.
     */
    fun EditText.setErrorState(
        @StringRes errorMessageRes: Int?,
        @DrawableRes successDrawableRes: Int = R.drawable.ic_edittext_rounded_border
    ) {
        if (errorMessageRes != null) {
            setBackgroundResource(R.drawable.ic_edittext_rounded_border_red)
            error = context.getString(errorMessageRes)
        } else {
            error = null
            setBackgroundResource(successDrawableRes)
        }
    }

    /**
     * A null id both clears the message and turns error display off, which also releases the space
     * the layout keeps for the error line.
     */
    fun setTextInputError(textInputLayout: TextInputLayout, errorResId: Int?) {
        if (errorResId != null) {
            textInputLayout.isErrorEnabled = true
            textInputLayout.error = getString(errorResId)
        } else {
            textInputLayout.isErrorEnabled = false
            textInputLayout.error = null
        }
    }

    /**
     * Each call adds another watcher, and every keystroke clears the layout's error;
     * isErrorEnabled is left unchanged.
     */
    fun clearErrorOnTextChange(editText: EditText, textInputLayout: TextInputLayout) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textInputLayout.error = null
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Sends a capture intent carrying the PID options XML through a chooser. The result returns
     * under rdServiceRequestCode, where parsePidError can read any error attributes.
     */
    fun startFingerprintCapture(kycWadhValue: String?) {
        val intent = Intent("in.gov.uidai.rdservice.fp.CAPTURE").apply {
            putExtra("PID_OPTIONS", getPidOptions(kycWadhValue))
        }
        try {
            // If no app handles the action or the chooser cannot start, the exception is caught
            // and only a toast is shown.
            startActivityForResult(
                Intent.createChooser(
                    intent,
                    getString(R.string.select_RD_Service)
                ), rdServiceRequestCode
            )
        } catch (e: Exception) {
            showToastMessage(getString(R.string.rd_Service_not_available))
        }
    }

    /**
     * trimIndent removes the shared leading indentation so the XML starts at column zero. The wadh
     * value is inserted as text, so a null argument becomes the word null.
     */
    fun getPidOptions(wadhValue: String?): String {
        return """
            <PidOptions ver="1.0">
                <Opts fCount="1" fType="2" iCount="0" pCount="0" format="0" pidVer="2.0" timeout="10000" otp="" env="P" wadh="$wadhValue" posh="UNKNOWN"/>
            </PidOptions>
        """.trimIndent()
    }


    /**
     * Same behaviour as the private contact-dialog version, but reads the stored company WhatsApp
     * number.
     */
    fun onClickWhatsApp() {
        val whatsappNumber = preferenceHelper.getStoredCompanyWhatsAppNumber()

        if (whatsappNumber.isNullOrEmpty()) {
            showToastMessage(getString(R.string.WhatsApp_number_not_available))
        } else {
            val cleanedNumber = whatsappNumber.replace("+", "").replace(" ", "")
            try {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = "https://wa.me/$cleanedNumber".toUri()
                    setPackage("com.whatsapp")
                }
                startActivity(intent)
            } catch (_: Exception) {
                showToastMessage(getString(R.string.WhatsApp_not_installed))
            }
        }
    }

    /**
     * Same as the private onClickCall, but uses the stored company mobile number.
     */
    fun onClickCall() {
        val number = preferenceHelper.getStoredCompanyMobileNumber()

        if (number.isNullOrEmpty()) {
            showToastMessage(getString(R.string.Mobile_number_not_available))
        } else {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = "tel:${number.trim()}".toUri()
            }
            startActivity(intent)
        }
    }

    /**
     * Needs either fine or coarse permission. If neither is granted it requests both and returns
     * without reading a location, so the fields are set only by a later call that finds permission
     * granted.
     */
    fun getCurrentLocation() {
        val fine = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val coarse = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // The request code 1001 comes back to the activity's permission-result callback.
        if (fine != PackageManager.PERMISSION_GRANTED && coarse != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), 1001
            )
            return
        }

        // Uses the cached last location rather than requesting a new fix, so it can succeed with a
        // null location, for example right after location was turned on.
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location ->
                if (location != null) {
                    val latitude = location.latitude
                    val longitude = location.longitude
                    Log.d("CurrentLocation", "Latitude: $latitude, Longitude: $longitude")
                    // The outer fields are set via this because the local latitude and longitude
                    // shadow them.
                    this.latitude = latitude.toString()
                    this.longitude = longitude.toString()
                } else {
                    showToastMessage(getString(R.string.Location_not_found))
                }
            }
            .addOnFailureListener { e ->
                showToastMessage(getString(R.string.Failed_to_get_location) + ": ${e.localizedMessage}")
            }
    }


    /**
     * Needs an active network that reports the internet capability. Either lookup returning null
     * counts as offline; whether the connection actually works is not tested.
     */
    private fun isNetworkConnected(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(network) ?: return false
        // The network reports that it should reach the internet.
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Posted to the UI thread so the dialog is built there even if this is called off it.
     * Dismissing it leaves the screen as is with no retry.
     */
    private fun showRetryDialog() {
        runOnUiThread {
            androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("No Internet Connection")
                .setMessage("Please check your connection and try again.")
                .setCancelable(true)
                .setPositiveButton("Retry") { _, _ ->
                    if (isNetworkConnected()) {
                        // Recreating reruns onCreate, so the screen loads again and the
                        // connectivity check repeats.
                        recreate() // restart activity
                    } else {
                        // The list order matters: index 0 opens the mobile data screen and index 1
                        // opens Wi-Fi in the handler below.
                        val options = arrayOf("Mobile Data Settings", "Wi\u2011Fi Settings")
                        AlertDialog.Builder(this)
                            .setTitle("Enable Internet")
                            .setCancelable(false)
                            .setItems(options) { _, which ->
                                when (which) {
                                    0 -> {
                                        // Open Mobile data settings
                                        try {
                                            // If no activity handles the roaming screen, API 28
                                            // and later fall back to data usage settings; older
                                            // versions do nothing.
                                            startActivity(Intent(Settings.ACTION_DATA_ROAMING_SETTINGS))
                                        } catch (e: ActivityNotFoundException) {
                                            // API 28+ fallback
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                                startActivity(Intent(Settings.ACTION_DATA_USAGE_SETTINGS))
                                            }
                                        }
                                    }

                                    1 -> {
                                        // Open Wi‑Fi settings
                                        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                                    }
                                }
                            }
                            .show()
                    }
                }
                .show()
        }
    }

    /**
     * Builds a copy of the incoming configuration and wraps the base context in it, so every
     * resource this activity loads uses it. Font scale is fixed at 1.0, so the system font size
     * setting has no effect.
     */
    override fun attachBaseContext(newBase: Context) {
        // A copy is made so the caller's configuration object is not changed.
        val configuration = Configuration(newBase.resources.configuration)
        configuration.fontScale = 1.0f // Force normal font size
        
        // DPI scaling by stored resolution width
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) { // API 28-30
            // On API 28 to 30 every width other than 720 is mapped to 420 dpi. For example, a
            // stored 1440 gives 420 here.
            when (preferenceHelper.getStoredResolutionWidth()) {
                720 -> configuration.densityDpi = 280
                else -> configuration.densityDpi = 420
            }
        } else {
            // Other API levels: only known widths are adjusted
            when (preferenceHelper.getStoredResolutionWidth()) {
                // On other API levels only 720 (280 dpi) and 1080 (420 dpi) change density; a
                // stored 1440 keeps the device's own density.
                720 -> configuration.densityDpi = 280
                1080 -> configuration.densityDpi = 420
            }
        }
        
        val context = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(context)
    }
    
    /**
     * Applies the same font scale and density rules to an override configuration. Without this, a
     * configuration applied through this path could bring back the system font scale or density. A
     * null override passes through unchanged.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        overrideConfiguration?.let {
            it.fontScale = 1.0f // Force normal font size
            
            // DPI scaling by stored resolution width
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) { // API 28-30
                when (preferenceHelper.getStoredResolutionWidth()) {
                    720 -> it.densityDpi = 280
                    else -> it.densityDpi = 420
                }
            } else {
                // Other API levels: only known widths are adjusted
                when (preferenceHelper.getStoredResolutionWidth()) {
                    720 -> it.densityDpi = 280
                    1080 -> it.densityDpi = 420
                }
            }
        }
        // Called after the changes so the adjusted values are what the superclass stores.
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Scans the XML for the first Resp start tag and returns its errCode and errInfo attributes. A
     * missing attribute yields null for that half. No Resp tag, or a parse error that is logged,
     * returns both null.
     */
    fun parsePidError(pidXml: String): Pair<String?, String?> {
        var errCode: String? = null
        var errInfo: String? = null
        try {
            val factory = XmlPullParserFactory.newInstance()
            val parser = factory.newPullParser()
            parser.setInput(StringReader(pidXml))
            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Break stops at the first Resp, so later Resp elements are ignored.
                if (eventType == XmlPullParser.START_TAG && parser.name == "Resp") {
                    errCode = parser.getAttributeValue(null, "errCode")
                    errInfo = parser.getAttributeValue(null, "errInfo")
                    break
                }
                eventType = parser.next()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // First is the code and second is the info text.
        return errCode to errInfo
    }

    /**
     * Draws the given view into a bitmap, saves it as a JPEG in the cache, and shares it through a
     * chooser. Any failure in these steps is caught and shown as a toast.
     */
    fun shareCurrentScreen(clReceipt: ConstraintLayout) {
        try {
            // Create screenshot bitmap
            val bitmap = Bitmap.createBitmap(clReceipt.width, clReceipt.height, Bitmap.Config.ARGB_8888)
            // The view must already be laid out; a zero width or height makes bitmap creation
            // throw before this line, which ends in the catch.
            val canvas = Canvas(bitmap)
            clReceipt.draw(canvas)
            
            // Save to cache directory
            val screenshotDir = File(cacheDir, "screenshots/")
            // mkdirs returns false when the folder exists, which is ignored; a failure to create
            // it surfaces when the file is written.
            screenshotDir.mkdirs()
            val file = File(screenshotDir, "screenshot_${System.currentTimeMillis()}.jpeg")
            
            // use closes the stream even if compress throws; quality 100 keeps the most detail and
            // makes the file largest.
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
            
            // Get URI using FileProvider
            val uri = FileProvider.getUriForFile(this, "${packageName}.provider", file)
            
            // Create share intent
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                // The MIME type lets the chooser offer only apps that accept JPEG images.
                type = "image/jpeg"
                // The content URI comes from FileProvider, so the receiving app gets a content:
                // URI, not the cache file path.
                putExtra(Intent.EXTRA_STREAM, uri)
                // Without this flag the receiving app could not read the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            
            // The chooser wraps the intent so the user picks the target each time.
            startActivity(Intent.createChooser(shareIntent, getString(R.string.Share_via)))
            
        } catch (e: Exception) {
            // Also catches FileProvider failing to resolve the packageName-based authority, which
            // throws IllegalArgumentException.
            e.printStackTrace()
            showToastMessage(getString(R.string.Failed_to_share_screenshot))
        }
    }


}
