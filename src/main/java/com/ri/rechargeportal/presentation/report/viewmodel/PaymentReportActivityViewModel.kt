/*
 * Keeps the payment report screen's state in two streams: the paged rows with their totals, and
 * the loading, error and route flags. getInitialPaymentReportsData resets paging before loading
 * page 1, getPaymentReport appends the next page, and both go through load with the stored user
 * id. reversePayment changes only the flags.
 */
package com.ri.rechargeportal.presentation.report.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.data.services.report.ReportApiService
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.report.model.paymentReport.PaymentReportsDataItem
import com.ri.rechargeportal.domain.report.model.paymentReport.PaymentReportsRequest
import kotlinx.coroutines.launch

class PaymentReportActivityViewModel(
    private val api: ReportApiService,
    private val preferenceHelper: PreferenceHelper
) : ViewModel() {

    data class UiState(
        val loading: Boolean = false,
        val error: String? = null,
        val route: Route? = null,
        val isLoadingMore: Boolean = false
    )

    data class PaymentReportsUiState(
        val list: List<PaymentReportsDataItem>? = null,
        val totalMainAmount: Double = 0.0,
        val totalUpfrontAmount: Double = 0.0,
        val totalAmount: Double = 0.0
    )

    sealed class Route {
        data object DashboardActivity : Route()
        data class Submit(val message: String) : Route()
    }

    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState

    private val _paymentReportsUiState = MutableLiveData(PaymentReportsUiState())
    val paymentReportsUiState: LiveData<PaymentReportsUiState> = _paymentReportsUiState

    /**
     * Pages start at 1; a failed append rolls page back so the same page is requested again next
     * time.
     */
    private var page = 1
    private var isLastPage = false

    private fun update(block: UiState.() -> UiState) {
        _uiState.value = _uiState.value!!.block()
    }

    fun getInitialPaymentReportsData(request: PaymentReportsRequest) {
        page = 1
        isLastPage = false
        load(request, false)
    }

    fun getPaymentReport(request: PaymentReportsRequest) {
        val state = _uiState.value!!
        // Skipping while any load runs keeps overlapping calls from advancing page twice or
        // appending the same page.
        if (isLastPage || state.loading || state.isLoadingMore) return
        page++
        load(request, true)
    }

    private fun load(request: PaymentReportsRequest, more: Boolean) {
        // A first load raises loading and an append raises isLoadingMore, so the screen can show a
        // different indicator for each.
        update { copy(loading = !more, isLoadingMore = more, error = null) }
        viewModelScope.launch {
            val response = runCatching {
                api.getPaymentReport(
                    preferenceHelper.storedUserId ?: "", request.fromDate, request.toDate,
                    request.mode, request.userId ?: "", request.entryType, page
                )
            }
            val data = response.getOrNull()?.data
            // data is null both when the call throws and when the body has no data; the body's
            // message wins over the exception's.
            if (data == null) {
                if (more) page--
                update {
                    copy(loading = false, isLoadingMore = false,
                        error = response.getOrNull()?.message ?: response.exceptionOrNull()?.message)
                }
                return@launch
            }
            // An empty page ends paging: if page 3 returns no rows, page stays 3, the list keeps
            // its rows and later getPaymentReport calls return at once.
            isLastPage = data.list.isEmpty()
            val old = if (more) _paymentReportsUiState.value?.list.orEmpty() else emptyList()
            // Totals are taken from the newest response, not added across pages.
            _paymentReportsUiState.value = PaymentReportsUiState(
                old + data.list, data.totalMainAmount, data.totalUpfrontAmount, data.totalAmount
            )
            update { copy(loading = false, isLoadingMore = false) }
        }
    }

    fun reversePayment(amount: String, paymentId: String, tpin: String, remark: String) {
        update { copy(loading = true, error = null) }
        viewModelScope.launch {
            val response = runCatching {
                api.reversePayment(preferenceHelper.storedUserId ?: "", paymentId, amount, tpin, remark)
            }
            val result = response.getOrNull()
            update {
                // Only the exact status "Success" sets the Submit route; anything else, including
                // a thrown call, shows an error.
                if (result?.status == "Success") copy(loading = false, route = Route.Submit(result.message ?: ""))
                else copy(loading = false, error = result?.message ?: response.exceptionOrNull()?.message)
            }
        }
    }

    fun onBackClick() = update { copy(route = Route.DashboardActivity, error = null) }

    fun onRouted() = update { copy(route = null, error = null) }
}
