/*
 * Loads the dashboard's service catalogue and splits it into five LiveData streams: recharge,
 * fintech, other, payment and complain. uiState carries loading, error and a one-time route for
 * the quick action buttons. getAllServices runs at creation and can be called again; it saves each
 * service's details to preferences before publishing the sections. The screen should clear a route
 * with onRouted after navigating. notificationEvent uses postValue, so onNotificationReceived can
 * be called from a background thread.
 */
package com.ri.rechargeportal.presentation.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.R
import com.ri.rechargeportal.data.dashboard.model.PaymentAndComplainServicesItem
import com.ri.rechargeportal.data.services.dashboard.DashboardApiService
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.utils.Constants
import kotlinx.coroutines.launch

class DashBoardAllServicesViewModel(
    private val dashboardApiService: DashboardApiService,
    private val preferenceHelper: PreferenceHelper
) : ViewModel() {

    /**
     * Route and error share one state, and setting a route through route() clears the error.
     */
    data class UiState(val loading: Boolean = false, val error: String? = null, val route: Route? = null)

    sealed class Route {
        data object AddMoneyRoute : Route()
        data object MyQRRoute : Route()
        data object TXNReportRoute : Route()
        data object SummaryRoute : Route()
    }

    data class RechargeAndBillServicesUiState(val rechargeServices: List<Map<String, Any>>)
    data class FintechServicesUiState(val fintechServices: List<Map<String, Any>>)
    data class OtherServicesUiState(val otherServices: List<Map<String, Any>>?)
    data class PaymentServicesUiState(val paymentServiceItems: List<PaymentAndComplainServicesItem>)
    data class ComplainServicesUiState(val complainServiceItems: List<PaymentAndComplainServicesItem>)

    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState

    private val _rechargeAndBillServicesUiState = MutableLiveData<RechargeAndBillServicesUiState>()
    val rechargeAndBillServicesUiState: LiveData<RechargeAndBillServicesUiState> = _rechargeAndBillServicesUiState

    private val _fintechServicesUiState = MutableLiveData<FintechServicesUiState>()
    val fintechServicesUiState: LiveData<FintechServicesUiState> = _fintechServicesUiState

    private val _otherServicesUiState = MutableLiveData<OtherServicesUiState>()
    val otherServicesUiState: LiveData<OtherServicesUiState> = _otherServicesUiState

    private val _paymentServicesUiState = MutableLiveData<PaymentServicesUiState>()
    val paymentServicesUiState: LiveData<PaymentServicesUiState> = _paymentServicesUiState

    private val _complainServicesUiState = MutableLiveData<ComplainServicesUiState>()
    val complainServicesUiState: LiveData<ComplainServicesUiState> = _complainServicesUiState

    private val _notificationEvent = MutableLiveData<Unit>()
    val notificationEvent: LiveData<Unit> = _notificationEvent

    /**
     * Keys must match the service titles exactly. Any unmatched title gets the logo drawable
     * instead.
     */
    private val icons = mapOf(
        "Move To Bank" to R.drawable.ic_move_to_bank,
        "Move To Users" to R.drawable.ic_move_to_users,
        "My Users" to R.drawable.ic_my_users,
        "Fund Req. History" to R.drawable.ic_fund_request_history,
        "Fund Request" to R.drawable.ic_fund_request,
        "Move To Wallet" to R.drawable.ic_move_to_wallet,
        "Khatabook" to R.drawable.ic_khatabook,
        "Complain History" to R.drawable.ic_complain_history,
        "Register Complain" to R.drawable.ic_register_complain
    )

    init {
        getAllServices()
    }

    fun getAllServices() {
        // Uses copy, so a pending route is kept while loading.
        _uiState.value = _uiState.value?.copy(loading = true, error = null)
        viewModelScope.launch {
            val error = try {
                val response = dashboardApiService.getServices(preferenceHelper.getStoredUserId() ?: "")
                val data = response.data
                // Sections are published only on success with non-null data. On failure the
                // section streams keep their previous values and only the error changes.
                if (response.status == Constants.SUCCESS && data != null) with(data) {
                    // Each key and its details are saved before any section is published, so the
                    // saved details are in place when section observers run.
                    details.forEach { (key, serviceDetails) -> preferenceHelper.storeServiceDetails(key, serviceDetails) }
                    _rechargeAndBillServicesUiState.value = RechargeAndBillServicesUiState(recharge)
                    _fintechServicesUiState.value = FintechServicesUiState(fintech)
                    _otherServicesUiState.value = OtherServicesUiState(other)
                    // Payment and complain titles are turned into items with icons through item.
                    _paymentServicesUiState.value = PaymentServicesUiState(payment.map(::item))
                    _complainServicesUiState.value = ComplainServicesUiState(complain.map(::item))
                    null
                } else response.message
            } catch (e: Exception) {
                e.message
            }
            _uiState.value = _uiState.value?.copy(loading = false, error = error)
        }
    }

    /**
     * For example, "Khatabook" gets ic_khatabook, while "khatabook" falls back to the logo because
     * the lookup is case-sensitive.
     */
    private fun item(title: String) = PaymentAndComplainServicesItem(icons[title] ?: R.drawable.logo, title)

    fun onAddMoneyClick() = route(Route.AddMoneyRoute)

    fun onMyQRClick() = route(Route.MyQRRoute)

    fun onTXNReportClick() = route(Route.TXNReportRoute)

    fun onSummaryClick() = route(Route.SummaryRoute)

    /**
     * Clearing the route also clears any error, through route().
     */
    fun onRouted() = route(null)

    /**
     * postValue delivers on the main thread later. If it is posted several times before delivery,
     * only one event arrives.
     */
    fun onNotificationReceived() = _notificationEvent.postValue(Unit)

    private fun route(route: Route?) {
        // Uses copy, so the loading flag is kept.
        _uiState.value = _uiState.value?.copy(route = route, error = null)
    }
}
