/*
 * Drives both forgot-password steps through AuthFormViewModel.submit. While otpSent is false, a
 * submit only checks the mobile number and requests an OTP. After that, it checks all three fields
 * and resets the password.
 */
package com.ri.rechargeportal.presentation.forgotpassword

import com.ri.rechargeportal.R
import com.ri.rechargeportal.data.services.auth.AuthApiService
import com.ri.rechargeportal.presentation.login.AuthFormViewModel
import com.ri.rechargeportal.utils.Constants

class ForgotPasswordViewModel(private val authApiService: AuthApiService) : AuthFormViewModel() {

    var otpSent = false
        private set

    fun onSubmitClick(mobile: String, otp: String, newPassword: String) {
        val mobileError = if (mobile.isEmpty() || mobile.length < 10) R.string.please_enter_valid_mobile else null
        if (!otpSent) return submit(listOf(mobileError), Route.Sent) {
            val response = authApiService.forgotPassword(mobile)
            // otpSent is set only on a success status, so after a failed request the next submit
            // stays on step one.
            otpSent = response.status == Constants.SUCCESS
            response.status to response.message
        }
        // The order of errors must match the field list passed to observe: phone, OTP, then new
        // password.
        submit(
            listOf(
                mobileError,
                if (otp.length < 6) R.string.please_enter_valid_otp else null,
                if (newPassword.isEmpty()) R.string.please_enter_password else null
            ), Route.Done
        ) {
            authApiService.resetPassword(mobile, otp, newPassword).let { it.status to it.message }
        }
    }
}
