/*
 * Backs the payout bank screens. getAllBanks loads the bank list and the account charge.
 * onSubmitClick validates the add-account form and uploads it as a multipart request with passbook
 * and PAN images. Both network calls go through load, which toggles loading and records an error
 * string in the shared uiState. Field errors sit in the same UiState as one resource ID per field,
 * and a successful upload sets Route.Submit, which the screen clears with onRouted.
 */
package com.ri.rechargeportal.presentation.moveToBank.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.R
import com.ri.rechargeportal.data.services.fund.FundApiService
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.moveToBank.model.PayoutAllBanksDataItem
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AddBankAccountActivityViewModel(
    private val fundApiService: FundApiService,
    private val preferenceHelper: PreferenceHelper,
) : ViewModel() {

    data class UiState(
        val loading: Boolean = false,
        val error: String? = null,
        val route: Route? = null,
        val accountOwnerErrorMessage: Int? = null,
        val nameErrorMessage: Int? = null,
        val bankErrorMessage: Int? = null,
        val accountNumberErrorMessage: Int? = null,
        val confirmAccountNumberErrorMessage: Int? = null,
        val ifscErrorMessage: Int? = null,
        val accountTypeErrorMessage: Int? = null,
        val panNumberErrorMessage: Int? = null,
        val pinErrorMessage: Int? = null,
        val passbookErrorMessage: Int? = null,
        val pancardErrorMessage: Int? = null,
    )

    data class PayoutAllBanksUiState(
        val allBanks: List<PayoutAllBanksDataItem>? = null,
        val accountCharge: String? = null,
    )

    sealed class Route {
        data class Submit(val message: String) : Route()
    }

    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState

    private val _payoutAllBanksUiState = MutableLiveData(PayoutAllBanksUiState())
    val payoutAllBanksUiState: LiveData<PayoutAllBanksUiState> = _payoutAllBanksUiState

    /**
     * block returns null on success or an error message, and a thrown error becomes its message.
     * Both writes copy the current state, so field errors and a route set inside block survive.
     */
    private fun load(block: suspend () -> String?) = viewModelScope.launch {
        _uiState.value = _uiState.value?.copy(loading = true, error = null)
        val error = try {
            block()
        } catch (e: Throwable) {
            e.message
        }
        _uiState.value = _uiState.value?.copy(loading = false, error = error)
    }

    fun getAllBanks() = load {
        val response = fundApiService.getPayoutBanks(preferenceHelper.storedUserId ?: "")
        _payoutAllBanksUiState.value = PayoutAllBanksUiState(response.data?.banks, response.data?.charge)
        // The bank data is published even when the status is not "Success"; in that case the
        // server message becomes the error.
        if (response.status == "Success") null else response.message
    }

    fun onSubmitClick(
        accountOwner: String,
        personalName: String,
        bankName: String,
        bankId: String?,
        accountNumber: String,
        confirmAccountNumber: String,
        ifsc: String,
        accountType: String,
        panNumber: String,
        tPin: String,
        passbookFile: String?,
        panFile: String?,
    ) {
        // Builds every field error at once, so all invalid fields are flagged together. Example:
        // ifsc "ABC" (length 3 < 11) sets ifscErrorMessage, and a confirmation of "123" against
        // "124" sets the mismatch error.
        val state = UiState(
            accountOwnerErrorMessage = if (accountOwner.isEmpty()) R.string.please_select_account_owner else null,
            nameErrorMessage = if (personalName.isEmpty()) R.string.Please_enter_name_as_per_passbook else null,
            bankErrorMessage = if (bankName.isEmpty() || bankId == null) R.string.please_select_bank else null,
            accountNumberErrorMessage = if (accountNumber.isEmpty()) R.string.Please_enter_account_number else null,
            confirmAccountNumberErrorMessage = if (confirmAccountNumber != accountNumber) R.string.account_number_does_not_match else null,
            ifscErrorMessage = if (ifsc.length < 11) R.string.Please_enter_ifsc_code else null,
            accountTypeErrorMessage = if (accountType.isEmpty()) R.string.please_select_account_type else null,
            panNumberErrorMessage = if (panNumber.length < 10) R.string.Please_enter_pan_number else null,
            pinErrorMessage = if (tPin.length < 4) R.string.Please_enter_valid_pin else null,
            passbookErrorMessage = if (passbookFile == null) R.string.please_select_passbook_image else null,
            pancardErrorMessage = if (panFile == null) R.string.Please_select_pan_image else null,
        )
        _uiState.value = state
        // A state equal to the default means no field errors. The file null checks repeat that
        // test so Kotlin smart-casts both paths to String for part().
        if (state != UiState() || passbookFile == null || panFile == null) return
        load {
            // Each text field is sent as a text/plain part. A missing user ID becomes an empty
            // string, and bankId is non-null here because a null bankId already set
            // bankErrorMessage.
            val fields = mapOf(
                "uid" to (preferenceHelper.storedUserId ?: ""),
                "accountOwner" to accountOwner,
                "name" to personalName,
                "bankId" to "$bankId",
                "bankName" to bankName,
                "accountNumber" to accountNumber,
                "ifsc" to ifsc,
                "accountType" to accountType,
                "panNo" to panNumber,
                "pin" to tPin,
            ).mapValues { it.value.toRequestBody("text/plain".toMediaType()) }
            val response = fundApiService.addPayoutBankAccount(fields, part("filePassbookImage", passbookFile), part("filePanImage", panFile))
            // Returning the message makes load store it as the error. The route is set only on
            // success, with an empty message if the server sent none.
            if (response.status != "Success") return@load response.message
            _uiState.value = _uiState.value?.copy(route = Route.Submit(response.message ?: ""))
            null
        }
    }

    private fun part(name: String, path: String) = File(path).let {
        MultipartBody.Part.createFormData(name, it.name, it.asRequestBody("image/*".toMediaType()))
    }

    fun allErrorTextChange() {
        // Also resets loading, error and route to their defaults.
        _uiState.value = UiState()
    }

    fun onRouted() {
        _uiState.value = _uiState.value?.copy(route = null)
    }
}
