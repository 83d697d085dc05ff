/*
 * Keeps the quick-login screen's state in one LiveData UiState and replaces it with a copy on each
 * event. onGoClick validates the mobile number and publishes the error or sets Route.GO. onRouted
 * then clears the route so it is not handled twice.
 */
package com.ri.rechargeportal.b2cModule.presentation.loginAndSignUp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ri.rechargeportal.R

class QuickLoginActivityViewModel : ViewModel() {

    data class UiState(
        val loading: Boolean = false,
        var message: String? = null,
        val error: String? = null,
        val route: Route? = null,
        val mobileNumberErrorMessage: Int? = null
    )

    sealed class Route {
        object GO : Route()
    }

    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState

    fun onGoClick(mobile: String) {
        // Only a minimum length is checked, so 9 characters fails and 10 or 11 pass. Digits and
        // maximum length are not checked.
        val mobileError = if (mobile.isEmpty() || mobile.length < 10) {
            R.string.please_enter_valid_mobile
        } else null

        // message and error are cleared on every tap, even when validation then stops at the
        // return below.
        _uiState.value = _uiState.value?.copy(
            message = null,
            error = null,
            mobileNumberErrorMessage = mobileError
        )

        val allErrors = listOf(mobileError)

        if (allErrors.any { it != null }) return

        _uiState.value = _uiState.value?.copy(route = Route.GO)
    }

    fun onMobileNumberTextChange() {
        _uiState.value = _uiState.value?.copy(mobileNumberErrorMessage = null)
    }

    fun onRouted() {
        _uiState.value = _uiState.value?.copy(route = null)
    }
}
