/*
 * Checks the password fields and calls the auth API to change the password. The call goes through
 * submit from AuthFormViewModel, with Route.Done as the route to emit.
 */
package com.ri.rechargeportal.presentation.changepassword

import com.ri.rechargeportal.R
import com.ri.rechargeportal.data.services.auth.AuthApiService
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.presentation.login.AuthFormViewModel
import com.ri.rechargeportal.presentation.login.storeForceChangeStatus
import com.ri.rechargeportal.utils.Constants

class ChangePasswordViewModel(
    private val authApiService: AuthApiService,
    private val preferenceHelper: PreferenceHelper
) : AuthFormViewModel() {

    /**
     * Current and new passwords are only checked for being non-empty. The confirmation must match
     * the new password exactly, so "abc" against "abc " fails.
     */
    fun onSubmitClick(currentPassword: String, newPassword: String, confirmPassword: String) = submit(
        listOf(
            if (currentPassword.isEmpty()) R.string.please_enter_password else null,
            if (newPassword.isEmpty()) R.string.please_enter_password else null,
            if (confirmPassword != newPassword) R.string.password_mismatch else null
        ), Route.Done
    ) {
        val response = authApiService.changePassword(preferenceHelper.storedUserId, currentPassword, newPassword)
        if (response.status == Constants.SUCCESS) {
            // On success the password flag becomes NO and the stored PIN flag is kept. A pending
            // forced PIN change therefore stays pending.
            preferenceHelper.storeForceChangeStatus(Constants.NO, preferenceHelper.storedForcePinChangeStatus)
        }
        response.status to response.message
    }
}
