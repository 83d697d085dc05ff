/*
 * Checks the PIN fields and calls the auth API to change the PIN or generate a new one. Both go
 * through submit from AuthFormViewModel, which takes a list of possible error resource ids, the
 * route to emit and a block returning status and message.
 */
package com.ri.rechargeportal.presentation.changeTpin

import com.ri.rechargeportal.R
import com.ri.rechargeportal.data.services.auth.AuthApiService
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.presentation.login.AuthFormViewModel
import com.ri.rechargeportal.presentation.login.storeForceChangeStatus
import com.ri.rechargeportal.utils.Constants

class ChangeTPinViewModel(
    private val authApiService: AuthApiService,
    private val preferenceHelper: PreferenceHelper
) : AuthFormViewModel() {

    /**
     * A null entry means the field is valid. A PIN shorter than 4 characters is rejected, so "123"
     * fails and "1234" passes; the characters themselves are not checked. A confirmation that
     * differs from the new PIN, even by one character, gives pin_mismatch.
     */
    fun onSubmitClick(currentPin: String, newPin: String, confirmPin: String) = submit(
        listOf(
            if (currentPin.length < 4) R.string.Please_enter_valid_pin else null,
            if (newPin.length < 4) R.string.Please_enter_valid_pin else null,
            if (confirmPin != newPin) R.string.pin_mismatch else null
        ), Route.Done
    ) {
        val response = authApiService.changePIN(preferenceHelper.storedUserId, currentPin, newPin)
        if (response.status == Constants.SUCCESS) {
            // On success only the PIN flag is set to NO. The stored password flag is written back
            // unchanged.
            preferenceHelper.storeForceChangeStatus(preferenceHelper.storedForcePasswordChangeStatus, Constants.NO)
        }
        response.status to response.message
    }

    /**
     * The error list is empty, so no field can block the request. Route.Sent is passed as the
     * route to emit.
     */
    fun onGeneratePinClick() = submit(emptyList(), Route.Sent) {
        authApiService.generateNewPIN(preferenceHelper.storedUserId).let { it.status to it.message }
    }
}
