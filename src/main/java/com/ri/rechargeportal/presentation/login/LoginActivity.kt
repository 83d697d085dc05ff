/*
 * Runs the login screen inside the base activity's container and lets a login go to the view model
 * only when fine-location permission is held. On Android 13 and later it also asks for
 * notification permission once location is granted. Taps and keyboard actions are passed to
 * LoginViewModel, and the screen is redrawn from each UiState it observes: loading, field errors,
 * error dialog, OTP field visibility and a one-shot route. After acting on a route it calls
 * onRouted, so the same route is not acted on again when a later state arrives. Both permission
 * launchers are registered first in onCreate, because launchers must be registered before the
 * activity reaches STARTED.
 */
package com.ri.rechargeportal.presentation.login

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ActivityLoginBinding
import com.ri.rechargeportal.presentation.base.BaseActivity
import com.ri.rechargeportal.presentation.changeTpin.ChangeTPinActivity
import com.ri.rechargeportal.presentation.changepassword.ChangePasswordActivity
import com.ri.rechargeportal.presentation.dashboard.DashboardActivity
import com.ri.rechargeportal.presentation.forgotpassword.ForgotPasswordActivity
import com.ri.rechargeportal.presentation.register.SignUpActivity
import com.ri.rechargeportal.presentation.webview.WebViewActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : BaseActivity() {

    /**
     * Resolved lazily through Koin. The first access is in observeViewModel or a click handler.
     */
    private val viewModel: LoginViewModel by viewModel()
    private lateinit var binding: ActivityLoginBinding

    /**
     * The notification launcher is assigned only on API 33 and later. Every launch sits behind the
     * same SDK check, so it is never read while uninitialised.
     */
    private lateinit var locationPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var notificationPermissionLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration has to come before any launch, and before the activity is started.
        registerLocationPermission()
        registerNotificationPermission()
        binding = ActivityLoginBinding.inflate(layoutInflater)
        baseBinding.detailContainer.addView(binding.root)
        baseBinding.swipeToRefresh.isEnabled = false

        // The requests are chained so two system dialogs never appear together. Notification
        // permission is asked here only when location is already granted. Otherwise the location
        // result callback asks for it after a grant.
        if (!isLocationPermissionGranted()) {
            requestLocationPermission()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !isNotificationPermissionGranted()) {
            requestNotificationPermission()
        }
        setColoredTerms()
        initClickListeners()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Every emission updates all parts of the screen, so each handler must cope with receiving
        // the same state again.
        viewModel.uiState.observe(this) {
            handleLoading(it.loading)
            handleRoute(it)
            handleAllFieldErrors(it)
            showErrorDialog(it.errorMessage)
            handleOtpVisibility(it.otpFieldVisible)
        }
    }

    private fun isLocationPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun registerLocationPermission() {
        locationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !isNotificationPermissionGranted()) {
                    requestNotificationPermission()
                }
            } else {
                // If the permission was denied and no rationale is to be shown, the system will
                // not ask again, so the dialog offers the app settings page. If a rationale is to
                // be shown, it was a plain denial and only a toast is shown.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this, Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    showAlertDialog(
                        getString(R.string.Permission_Required),
                        getString(R.string.location_Permission_Required_msg),
                        getString(R.string.go_to_Settings),
                        getString(R.string.No),
                        { openAppSettings() }
                    )

                } else {
                    showToastMessage(getString(R.string.Location_permission_is_required_for_login))
                }
            }
        }
    }

    private fun requestLocationPermission() {
        locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun isNotificationPermissionGranted(): Boolean {
        // Below API 33 notifications need no runtime grant, so this returns true and callers skip
        // the request.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else true
    }

    private fun registerNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher = registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                if (!isGranted) {
                    // A plain notification denial is accepted silently. Only a denial the system
                    // will not ask about again leads to the settings dialog.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this, Manifest.permission.POST_NOTIFICATIONS
                        )
                    ) {
                        showAlertDialog(
                            getString(R.string.Permission_Required),
                            getString(R.string.notification_Permission_Required_msg),
                            getString(R.string.go_to_Settings),
                            getString(R.string.No),
                            { openAppSettings() }
                        )
                    }
                }
            }
        }
    }

    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /** Open app settings screen */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // A "package" URI built from this app's package name opens the details page for this
            // app rather than a generic list.
            data = Uri.fromParts("package", packageName, null)
        }
        startActivity(intent)
    }

    private fun initClickListeners() {
        binding.btnLogin.setOnClickListener {
            // Permission is checked on every tap, so a grant revoked after onCreate causes a new
            // request instead of a login attempt.
            if (isLocationPermissionGranted()) {
                // All three fields are trimmed. The OTP field is read even while hidden, so the
                // view model may get an empty OTP.
                val phone = binding.etPhone.text.toString().trim()
                val password = binding.etPassword.text.toString().trim()
                val otp = binding.etOTP.text.toString().trim()
                viewModel.onLoginClick(phone, password, otp)
            } else {
                // Request permission if not granted
                requestLocationPermission()
            }
        }

        // The Done action on the password field repeats the button's logic and hides the keyboard.
        // Returning true consumes the action, and any other action returns false so the default
        // handling runs.
        binding.etPassword.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    val phone = binding.etPhone.text.toString().trim()
                    val password = binding.etPassword.text.toString().trim()
                    val otp = binding.etOTP.text.toString().trim()
                    if (isLocationPermissionGranted()) viewModel.onLoginClick(phone, password, otp) else requestLocationPermission()
                    hideKeyboard()
                    true
                }

                else -> false
            }
        }

        // IME action listener for the OTP field
        binding.etOTP.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // This is the same logic as the password field's Done action, so a user can submit
                // from whichever field is last.
                EditorInfo.IME_ACTION_DONE -> {
                    val phone = binding.etPhone.text.toString().trim()
                    val password = binding.etPassword.text.toString().trim()
                    val otp = binding.etOTP.text.toString().trim()
                    if (isLocationPermissionGranted()) viewModel.onLoginClick(phone, password, otp) else requestLocationPermission()
                    hideKeyboard()
                    true
                }

                else -> false
            }
        }

        binding.tvCreateAccount.setOnClickListener {
            viewModel.onCreateAccountClick()
        }
        binding.tvForgotPassword.setOnClickListener {
            viewModel.onForgotPasswordClick()
        }
        binding.ivWhatsappIcon.setOnClickListener {
            viewModel.onWhatsAppClick()
        }
        binding.ivCallIcon.setOnClickListener {
            viewModel.onCallClick()
        }

        // Each input layout is paired with its own field, so typing clears only that field's
        // error.
        clearErrorOnTextChange(binding.etPhone, binding.textInputLayoutPhone)
        clearErrorOnTextChange(binding.etPassword, binding.textInputLayoutPassword)
        clearErrorOnTextChange(binding.etOTP, binding.textInputLayoutOTP)
    }

    private fun handleRoute(uiState: LoginViewModel.UiState) {
        // A null route means no navigation. The route is cleared through onRouted only after the
        // matching screen has been opened.
        uiState.route?.let { destination ->
            when (destination) {
                is LoginViewModel.Route.Login -> onClickLogin()
                is LoginViewModel.Route.CreateAccount -> onClickCreateAccount()
                is LoginViewModel.Route.ForgotPassword -> onClickForgotPassword()
                is LoginViewModel.Route.WhatsApp -> onClickWhatsApp()
                is LoginViewModel.Route.Call -> onClickCall()
            }
            viewModel.onRouted()
        }
    }

    private fun onClickLogin() {
        // The literal is on the left, so a null stored status simply fails the check. Password
        // change takes priority over PIN change. For example, if both statuses are "Yes",
        // ChangePasswordActivity opens and the PIN check is never reached.
        if ("Yes" == preferenceHelper.storedForcePasswordChangeStatus) {
            handleRedirectionWithFinish(ChangePasswordActivity())
        } else if ("Yes" == preferenceHelper.storedForcePinChangeStatus) {
            handleRedirectionWithFinish(ChangeTPinActivity())
        } else {
            handleRedirectionWithFinish(DashboardActivity())
        }
        // These three view model hooks run after any successful login route, whichever screen was
        // chosen.
        viewModel.onMobileNumberTextChange()
        viewModel.onPasswordTextChange()
        viewModel.onOTPTextChange()
    }

    private fun onClickCreateAccount() {
        handleRedirection(SignUpActivity())
    }

    private fun onClickForgotPassword() {
        handleRedirection(ForgotPasswordActivity())
    }

    /**
     * Setting the error is called for every field on every state, so each layout's error always
     * matches the current state.
     */
    private fun handleAllFieldErrors(uiState: LoginViewModel.UiState) {
        setTextInputError(binding.textInputLayoutPhone, uiState.mobileNumberErrorMessage)
        setTextInputError(binding.textInputLayoutPassword, uiState.passwordErrorMessage)
        setTextInputError(binding.textInputLayoutOTP, uiState.otpErrorMessage)
    }

    private fun handleOtpVisibility(visible: Boolean) {
        // GONE removes the OTP field from the layout entirely rather than leaving an empty gap.
        binding.textInputLayoutOTP.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setColoredTerms() {
        // The clickable range is found by searching this literal. In this sentence the phrase
        // starts at index 42 and is 20 characters long, so it spans 42 to 62, the end of the text.
        val fullText = "By logging into the app, you agree to the Terms and Conditions"
        val spannableString = SpannableString(fullText)

        // Find the clickable part
        val clickStartIndex = fullText.indexOf("Terms and Conditions")
        val clickEndIndex = clickStartIndex + "Terms and Conditions".length

        // If the sentence is edited so that the phrase is missing, no span is added and the text
        // view keeps its layout text.
        if (clickStartIndex != -1) {
            val textColor = ContextCompat.getColor(this@LoginActivity, R.color.colorPrimary)

            // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the range does not
            // become part of the link.
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Open WebView with Terms and Conditions URL
                        val intent = Intent(this@LoginActivity, WebViewActivity::class.java)
                        intent.putExtra(
                            "TERMS_AND_CONDITION_URL",
                            "https://portal.example/terms_conditions/direct"
                        )
                        // Two string extras are passed to WebViewActivity along with a custom
                        // slide animation.
                        intent.putExtra("TrackKey", "Terms")
                        val options = ActivityOptionsCompat.makeCustomAnimation(
                            this@LoginActivity, R.anim.slide_in, R.anim.slide_out
                        )
                        startActivity(intent, options.toBundle())
                    }

                    // These settings override the default link styling, giving an underline in the
                    // primary colour instead of the theme's link colour.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                        ds.color = textColor
                    }
                },

                clickStartIndex,
                clickEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.tvTermsAndCondition.apply {
                text = spannableString
                // A ClickableSpan receives taps only when a LinkMovementMethod is set. The
                // transparent highlight hides the tint that would otherwise show while the link is
                // pressed.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }

        }
    }

}
