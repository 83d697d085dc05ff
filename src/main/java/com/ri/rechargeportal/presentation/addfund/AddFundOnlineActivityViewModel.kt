/*
 * Loads payment gateway settings, checks the add-fund form, then asks the server to generate a
 * gateway transaction and turns the reply into a route for the screen to follow. There are two
 * LiveData streams. uiState carries loading, error text and the gateway list. addFundUiState
 * carries field error resource ids and the pending route. Both network calls go through load,
 * which turns loading on and off around the suspend block and stores the string it returns as the
 * error. The screen should call onRouted after navigating, so the same route is not acted on
 * twice.
 */
package com.ri.rechargeportal.presentation.addfund

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.R
import com.ri.rechargeportal.data.addfund.mapper.PaymentGatewaySettingsMapper
import com.ri.rechargeportal.data.services.fund.FundApiService
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.addfund.model.GatewaySettings
import com.ri.rechargeportal.domain.addfund.model.GenerateGatewayTransactionItem
import kotlinx.coroutines.launch

class AddFundOnlineActivityViewModel(
    private val fundApiService: FundApiService,
    private val mapper: PaymentGatewaySettingsMapper,
    private val preferenceHelper: PreferenceHelper,
) : ViewModel() {

    data class UiState(
        val loading: Boolean = false,
        val error: String? = null,
        val gateways: List<GatewaySettings>? = null,
    )

    data class AddFundUiState(
        val route: Route? = null,
        val paymentModeErrorMessage: Int? = null,
        val balanceTypeErrorMessage: Int? = null,
        val amountErrorMessage: Int? = null,
    )

    /**
     * Each subclass stands for one gateway name returned with the generated transaction. Other
     * also carries the button type passed to the click handler.
     */
    sealed class Route {
        data class Other(val generatedData: GenerateGatewayTransactionItem, val btnType: String?) : Route()
        data class PayU(val generatedData: GenerateGatewayTransactionItem) : Route()
        data class RazorPay(val generatedData: GenerateGatewayTransactionItem) : Route()
        data class PhonePePG(val generatedData: GenerateGatewayTransactionItem) : Route()
        data class PayTM(val generatedData: GenerateGatewayTransactionItem) : Route()
        data class Cashfree(val generatedData: GenerateGatewayTransactionItem) : Route()
    }

    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState

    private val _addFundUiState = MutableLiveData(AddFundUiState())
    val addFundUiState: LiveData<AddFundUiState> = _addFundUiState

    /**
     * When no user id is stored, an empty string is sent and the request still goes out.
     */
    private fun userId() = preferenceHelper.storedUserId ?: ""

    /**
     * The block returns null on success or a message on failure. A thrown exception's message
     * becomes the error instead, and that message can itself be null.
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

    fun getGatewaySettings() = load {
        // The gateway list is published even when the status is not "Success". In that case the
        // returned message also becomes the error.
        val response = mapper.map(fundApiService.getPaymentGatewaySettings(userId()))
        _uiState.value = _uiState.value?.copy(gateways = response.gatewaySettings)
        if (response.status == "Success") null else response.message
    }

    fun onAddFundClick(
        paymentMode: String,
        balanceType: String,
        amount: String,
        isPaymentModeVisible: Boolean,
        gateway: String?,
        btnType: String?,
        paymentGatewayFlow: String?,
        paymentGatewayFlowData: String?,
    ) {
        // Amount example: "abc" or "0" becomes null or 0.0, which is at most 0.0 and gives the
        // amount error, while "10.5" passes. The payment mode is checked only when its field is
        // visible.
        val state = AddFundUiState(
            paymentModeErrorMessage = if (isPaymentModeVisible && paymentMode.isEmpty()) R.string.please_select_payment_mode else null,
            balanceTypeErrorMessage = if (balanceType.isEmpty()) R.string.please_select_balance_type else null,
            amountErrorMessage = if ((amount.toDoubleOrNull() ?: 0.0) <= 0.0) R.string.Please_enter_amount else null,
        )
        _addFundUiState.value = state
        // The new state has no route, so it equals the default only when all three errors are
        // null. Any field error stops the request here.
        if (state != AddFundUiState()) return
        load {
            val response = fundApiService.generateGatewayTransaction(userId(), amount, paymentMode, balanceType, gateway)
            val data = response.data
            // On a failing status or missing data, the server message becomes the uiState error
            // and no route is set.
            if (response.status != "Success" || data == null) return@load response.message
            // This replaces the whole state, so any field errors are cleared too. The match is
            // exact: "PhonePe" maps to PhonePePG, and any other name, including a different letter
            // case, falls to Other.
            _addFundUiState.value = AddFundUiState(
                route = when (data.gateway) {
                    "PayU" -> Route.PayU(data)
                    "RazorPay" -> Route.RazorPay(data)
                    "PhonePe" -> Route.PhonePePG(data)
                    "PayTM" -> Route.PayTM(data)
                    "Cashfree" -> Route.Cashfree(data)
                    else -> Route.Other(data, btnType)
                }
            )
            null
        }
    }

    /**
     * Clears only the field errors and keeps any pending route.
     */
    fun onAllErrorStateChange() {
        _addFundUiState.value = _addFundUiState.value?.copy(
            paymentModeErrorMessage = null,
            balanceTypeErrorMessage = null,
            amountErrorMessage = null
        )
    }

    /**
     * Clears only the route and keeps any field errors.
     */
    fun onRouted() {
        _addFundUiState.value = _addFundUiState.value?.copy(route = null)
    }
}
