/*
 * Shows the OTP entry screen inside the base activity layout, passes the entered code to the view
 * model on verify, and redraws from each UiState the view model emits. Each state drives loading,
 * the error dialog, navigation and an optional toast. Navigation routes are acknowledged back to
 * the view model through onRouted.
 */
package com.ri.rechargeportal.b2cModule.presentation.loginAndSignUp.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.ri.rechargeportal.b2cModule.presentation.loginAndSignUp.viewmodel.OTPVerificationActivityViewModel
import com.ri.rechargeportal.databinding.ActivityOtpverificationBinding
import com.ri.rechargeportal.presentation.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class OTPVerificationActivity : BaseActivity() {

    private lateinit var binding: ActivityOtpverificationBinding
    private val viewModel: OTPVerificationActivityViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOtpverificationBinding.inflate(layoutInflater)
        // The screen's layout is placed inside the base layout's container, and pull-to-refresh is
        // turned off for this screen.
        baseBinding.detailContainer.addView(binding.root)
        baseBinding.swipeToRefresh.isEnabled = false

        initClickListeners()

        // Observe ViewModel
        viewModel.uiState.observe(this) { uiState ->
            handleUiState(uiState)
        }
    }

    /**
     * Every emission applies all four parts in this order, so loading and the error dialog are
     * updated even when a route is present.
     */
    private fun handleUiState(uiState: OTPVerificationActivityViewModel.UiState) {
        handleLoading(uiState.loading)
        showErrorDialog(uiState.error)
        handleRoute(uiState.route)
        // otpErrorMessage is a string resource id, resolved here before it is shown as a toast.
        uiState.otpErrorMessage?.let { showToastMessage(getString(it)) }
    }

    private fun handleRoute(route: OTPVerificationActivityViewModel.Route?) {
        when (route) {
            OTPVerificationActivityViewModel.Route.Verify -> {
                // The route is acknowledged to the view model before the activity moves to the
                // sign-up screen and finishes.
                viewModel.onRouted()
                handleRedirectionWithFinish(QuickSignUpActivity())
            }

            OTPVerificationActivityViewModel.Route.Resend -> {

                // A Resend route is only acknowledged and causes no navigation.
                viewModel.onRouted()
            }

            null -> Unit
        }
    }

    // region: Click Listeners
    private fun initClickListeners() {
        binding.btnBack.setOnClickListener {
            handleFinishAnimationWithBack(QuickLoginActivity())
        }

        // A valid code routes on to the QuickSignUp screen.
        binding.btnVerifyOTP.setOnClickListener {
            // The raw pin text is sent with no length check; validating it is left to the view
            // model.
            viewModel.onVerifyClick(binding.pinView.text.toString())
        }

        binding.tvResendOTP.setOnClickListener{}

        binding.pinView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The keyboard hides only when the text is exactly six characters long, for
                // example on typing the sixth digit; deleting back to five does not show it again.
                if (s.toString().length == 6) hideKeyboard()
            }
        })
    }
    // endregion
}
