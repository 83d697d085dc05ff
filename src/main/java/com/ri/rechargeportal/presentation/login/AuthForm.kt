/*
 * Shared form plumbing for auth screens. A subclass of AuthFormViewModel validates its input and
 * calls submit, which publishes field errors, then loading, then a success state with a Route or
 * an error. AuthFormActivity.observe draws each state onto a list of TextInputLayouts matched by
 * index and hands each route back once. The file also restores the stored login user with new
 * force-change flags and picks the next screen from those flags.
 */
package com.ri.rechargeportal.presentation.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.textfield.TextInputLayout
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.login.model.LoginUser
import com.ri.rechargeportal.presentation.base.BaseActivity
import com.ri.rechargeportal.presentation.changeTpin.ChangeTPinActivity
import com.ri.rechargeportal.presentation.changepassword.ChangePasswordActivity
import com.ri.rechargeportal.presentation.dashboard.DashboardActivity
import com.ri.rechargeportal.utils.Constants
import kotlinx.coroutines.launch

open class AuthFormViewModel : ViewModel() {

    data class UiState(
        val loading: Boolean = false,
        val error: String? = null,
        val message: String? = null,
        val route: Route? = null,
        val fieldErrors: List<Int?> = emptyList()
    )

    sealed class Route {
        object Sent : Route()
        object Done : Route()
    }

    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState

    /**
     * Each call replaces the whole state, so errors from an earlier attempt are cleared first. If
     * any field error is present, no request is made. Example: listOf(null, R.string.x) stops here
     * and marks only the second field.
     */
    protected fun submit(fieldErrors: List<Int?>, route: Route, call: suspend () -> Pair<String?, String?>) {
        _uiState.value = UiState(fieldErrors = fieldErrors)
        if (fieldErrors.any { it != null }) return
        _uiState.value = UiState(loading = true)
        viewModelScope.launch {
            _uiState.value = try {
                val (status, message) = call()
                if (status == Constants.SUCCESS) UiState(message = message, route = route) else UiState(error = message)
            } catch (e: Exception) {
                UiState(error = e.message)
            }
        }
    }

    fun onRouted() {
        // Clears the route so a state delivered again to a new observer does not navigate twice.
        // The message is cleared along with it.
        _uiState.value = _uiState.value?.copy(route = null, message = null)
    }
}

/**
 * Rebuilds LoginUser from the stored ID, type, firm name, profile image, KYC status and referral
 * code, replacing only the two force-change flags, then stores it.
 */
fun PreferenceHelper.storeForceChangeStatus(password: String?, pin: String?) = storeLoginUser(
    LoginUser(
        storedUserId, storedUserType, storedFirmName, profileImage = storedProfileImage, forcePasswordChange = password,
        forcePINChange = pin, kycStatus = storedKYCStatus, refCode = storedReferralCodeValue
    )
)

abstract class AuthFormActivity : BaseActivity() {

    val TextInputLayout.value get() = editText?.text.toString().trim()

    fun observe(viewModel: AuthFormViewModel, fields: List<TextInputLayout>, onRoute: (AuthFormViewModel.Route) -> Unit) {
        baseBinding.swipeToRefresh.isEnabled = false
        // editText!! requires every layout to wrap an EditText; otherwise this throws.
        fields.forEach { clearErrorOnTextChange(it.editText!!, it) }
        viewModel.uiState.observe(this) { uiState ->
            handleLoading(uiState.loading)
            showErrorDialog(uiState.error)
            // getOrNull gives null for fields past the end of the list, which clears their error.
            fields.forEachIndexed { i, field -> setTextInputError(field, uiState.fieldErrors.getOrNull(i)) }
            uiState.route?.let {
                showToastMessage(uiState.message)
                viewModel.onRouted()
                onRoute(it)
            }
        }
    }

    fun continueAfterForcedChange() = handleRedirectionWithFinish(
        when {
            Constants.YES == preferenceHelper.storedForcePasswordChangeStatus -> ChangePasswordActivity()
            Constants.YES == preferenceHelper.storedForcePinChangeStatus -> ChangeTPinActivity()
            else -> DashboardActivity()
        }
    )
}
