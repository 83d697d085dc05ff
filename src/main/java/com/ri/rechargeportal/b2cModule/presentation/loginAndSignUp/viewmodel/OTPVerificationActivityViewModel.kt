/*
 * Keeps the OTP screen's state in one LiveData UiState and swaps it for a modified copy on each
 * event. onVerifyClick checks the code, publishes any error, and sets Route.Verify only when the
 * check passes. The screen calls onRouted afterwards to clear the route.
 */
package com.ri.rechargeportal.b2cModule.presentation.loginAndSignUp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ri.rechargeportal.R

class OTPVerificationActivityViewModel : ViewModel() {

    data class UiState(
        val loading: Boolean = false,
        var message: String? = null,
        val error: String? = null,
        val route: Route? = null,
        val otpErrorMessage: Int? = null
    )

    sealed class Route {
        object Verify : Route()
        object Resend : Route()
    }

    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState

    fun onVerifyClick(otp: String) {
        // Only a minimum length is checked, so 5 characters fails and 6 or more passes.
        val otpError = if (otp.isEmpty() || otp.length < 6) {
            R.string.please_enter_valid_otp
        } else null
        _uiState.value = _uiState.value?.copy(
            message = null,
            error = null,
            otpErrorMessage = otpError
        )

        val allErrors = listOf(otpError)

        if (allErrors.any { it != null }) return
        _uiState.value = _uiState.value?.copy(route = Route.Verify)
    }



    fun allErrorTextChange() {
        // Clears only the OTP field error and leaves message and route untouched.
        _uiState.value = _uiState.value?.copy(otpErrorMessage = null)
    }


    fun onRouted() {
        _uiState.value = _uiState.value?.copy(route = null)
    }
}
