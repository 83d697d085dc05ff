/*
 * Forgot-password screen that works in two steps. At first only the phone field matters. Once the
 * view model reports Route.Sent, the OTP and new-password fields are shown, and Route.Done closes
 * the screen. Field errors, loading and error dialogs come from the shared observe helper in
 * AuthFormActivity.
 */
package com.ri.rechargeportal.presentation.forgotpassword

import android.os.Bundle
import com.ri.rechargeportal.databinding.ActivityForgotPasswordBinding
import com.ri.rechargeportal.presentation.extensions.visible
import com.ri.rechargeportal.presentation.login.AuthFormActivity
import com.ri.rechargeportal.presentation.login.AuthFormViewModel.Route
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordActivity : AuthFormActivity() {

    private val viewModel: ForgotPasswordViewModel by viewModel()
    private lateinit var binding: ActivityForgotPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        baseBinding.detailContainer.addView(binding.root)
        with(binding) {
            // Restores the second-step fields after recreation, because otpSent lives in the view
            // model but the newly inflated layout starts with its default visibility.
            if (viewModel.otpSent) visible(textInputLayoutOTP, textInputLayoutNewPassword)
            observe(viewModel, listOf(textInputLayoutPhone, textInputLayoutOTP, textInputLayoutNewPassword)) {
                if (it == Route.Sent) visible(textInputLayoutOTP, textInputLayoutNewPassword) else finish()
            }
            btnSubmit.setOnClickListener {
                viewModel.onSubmitClick(textInputLayoutPhone.value, textInputLayoutOTP.value, textInputLayoutNewPassword.value)
            }
        }
    }
}
