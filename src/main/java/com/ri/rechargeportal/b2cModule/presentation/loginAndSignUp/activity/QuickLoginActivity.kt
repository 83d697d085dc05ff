/*
 * Quick-login screen that collects a phone number and hands it to its view model when Go is
 * tapped. It then reacts to each emitted UI state by showing loading, an error dialog and the
 * field error. When the state carries the GO route, it opens OTP verification.
 */
package com.ri.rechargeportal.b2cModule.presentation.loginAndSignUp.activity

import android.os.Bundle
import com.ri.rechargeportal.b2cModule.presentation.loginAndSignUp.viewmodel.QuickLoginActivityViewModel
import com.ri.rechargeportal.databinding.ActivityQuickLoginBinding
import com.ri.rechargeportal.presentation.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuickLoginActivity : BaseActivity() {
    private lateinit var binding: ActivityQuickLoginBinding
    private val viewModel: QuickLoginActivityViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuickLoginBinding.inflate(layoutInflater)
        // Content goes into the base activity's detail container rather than being set as the
        // whole window.
        baseBinding.detailContainer.addView(binding.root)
        // Pull-to-refresh from the base layout is switched off for this screen.
        baseBinding.swipeToRefresh.isEnabled = false

        binding.btnGo.setOnClickListener {
            viewModel.onGoClick(binding.textInputLayoutPhone.editText?.text.toString().trim())
        }
        clearErrorOnTextChange(binding.textInputLayoutPhone.editText!!, binding.textInputLayoutPhone)
        viewModel.uiState.observe(this) { handleUiState(it) }
    }

    private fun handleUiState(uiState: QuickLoginActivityViewModel.UiState) {
        handleLoading(uiState.loading)
        showErrorDialog(uiState.error)
        setTextInputError(binding.textInputLayoutPhone, uiState.mobileNumberErrorMessage)
        when (uiState.route) {
            QuickLoginActivityViewModel.Route.GO -> {
                // The route is reported back to the view model before redirecting; a null route
                // leaves the screen where it is.
                viewModel.onRouted()
                handleRedirection(OTPVerificationActivity())
            }
            null -> Unit
        }
    }
}
