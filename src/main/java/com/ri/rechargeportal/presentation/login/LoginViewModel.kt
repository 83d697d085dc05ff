/*
 * Holds the login screen in one UiState and runs the login flow. A login click validates the
 * fields. Then, unless the OTP field is already showing, it calls checkOTP. If the server requires
 * an OTP, the field is revealed and the user must submit again; otherwise login runs at once. A
 * successful login stores the user and the default settings and emits Route.Login. The other click
 * handlers only set a route, which the activity must clear with onRouted.
 */
package com.ri.rechargeportal.presentation.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.R
import com.ri.rechargeportal.data.login.mapper.DefaultSettingsResponseMapper
import com.ri.rechargeportal.data.login.mapper.LoginResponseMapper
import com.ri.rechargeportal.data.services.auth.AuthApiService
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.utils.Constants
import kotlinx.coroutines.launch

class LoginViewModel(
    private val authApiService: AuthApiService,
    private val preferenceHelper: PreferenceHelper
) : ViewModel() {

    data class UiState(
        val loading: Boolean = false,
        val route: Route? = null,
        val errorMessage: String? = null,
        val otpFieldVisible: Boolean = false,
        val mobileNumberErrorMessage: Int? = null,
        val passwordErrorMessage: Int? = null,
        val otpErrorMessage: Int? = null
    )

    sealed class Route {
        object Login : Route()
        object CreateAccount : Route()
        object ForgotPassword : Route()
        object WhatsApp : Route()
        object Call : Route()
    }

    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState

    private fun update(change: UiState.() -> UiState) {
        // Every update drops errorMessage before applying the change, so an error appears only in
        // the state that set it. A null current value falls back to the defaults.
        _uiState.value = (_uiState.value ?: UiState()).copy(errorMessage = null).change()
    }

    fun onLoginClick(phone: String, password: String, otp: String) {
        // Read before launching, so the second pass (after the OTP field appears) skips checkOTP
        // and sends the entered OTP.
        val otpFieldVisible = _uiState.value?.otpFieldVisible == true
        val mobileError = if (phone.isEmpty() || phone.length < 10) R.string.please_enter_valid_mobile else null
        val passwordError = if (password.isEmpty()) R.string.please_enter_password else null
        // OTP is required only once its field is visible; on the first pass an empty OTP is
        // allowed.
        val otpError = if (otpFieldVisible && otp.isEmpty()) R.string.please_enter_valid_otp else null
        update { copy(mobileNumberErrorMessage = mobileError, passwordErrorMessage = passwordError, otpErrorMessage = otpError) }
        if (listOf(mobileError, passwordError, otpError).any { it != null }) return

        update { copy(loading = true) }
        viewModelScope.launch {
            try {
                val fcmToken = preferenceHelper.getStoredFcmToken()
                if (!otpFieldVisible) {
                    val check = authApiService.checkOTP(phone, password, fcmToken)
                    if (check.status != Constants.SUCCESS) return@launch update { copy(loading = false, errorMessage = check.message) }
                    if (check.data?.otpRequired == Constants.YES) return@launch update { copy(loading = false, otpFieldVisible = true) }
                }
                val response = authApiService.login(phone, password, fcmToken, otp)
                val user = LoginResponseMapper().map(response)?.data
                // Counts as failure when the status is not success or the mapper yields no user
                // data.
                if (response.status != Constants.SUCCESS || user == null) return@launch update { copy(loading = false, errorMessage = response.message) }
                preferenceHelper.storeLoginUser(user)
                // A null mapped settings response is skipped. If getDefaultSettings throws, the
                // catch reports an error even though the user is already stored.
                DefaultSettingsResponseMapper().map(authApiService.getDefaultSettings(user.userId))?.let {
                    preferenceHelper.storeDefaultSettings(it.data)
                }
                // Hides the OTP field again, so a later login starts with checkOTP.
                update { copy(loading = false, otpFieldVisible = false, route = Route.Login) }
            } catch (e: Exception) {
                update { copy(loading = false, errorMessage = e.message) }
            }
        }
    }

    fun onCreateAccountClick() = update { copy(route = Route.CreateAccount) }

    fun onForgotPasswordClick() = update { copy(route = Route.ForgotPassword) }

    fun onWhatsAppClick() = update { copy(route = Route.WhatsApp) }

    fun onCallClick() = update { copy(route = Route.Call) }

    fun onRouted() = update { copy(route = null) }

    fun onMobileNumberTextChange() = update { copy(mobileNumberErrorMessage = null) }

    fun onPasswordTextChange() = update { copy(passwordErrorMessage = null) }

    fun onOTPTextChange() = update { copy(otpErrorMessage = null) }
}
