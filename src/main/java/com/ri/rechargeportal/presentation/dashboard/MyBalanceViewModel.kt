/*
 * Fetches default settings, balances and today's quick summary for the stored user. It publishes
 * them as balance fields, a list of balance cards and a summary state. At creation it loads the
 * default settings before the balance, because the AEPS and outstanding cards depend on the cached
 * defaultSettings. Every request goes through load and shares one uiState. The init block starts
 * two requests at once, so the first to finish sets loading to false while the other may still be
 * running.
 */
package com.ri.rechargeportal.presentation.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.R
import com.ri.rechargeportal.data.login.mapper.DefaultSettingsResponseMapper
import com.ri.rechargeportal.data.services.auth.AuthApiService
import com.ri.rechargeportal.data.services.dashboard.DashboardApiService
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.dashboard.model.MyBalanceItem
import com.ri.rechargeportal.domain.dashboard.model.MyBalanceItemModel
import com.ri.rechargeportal.domain.dashboard.model.TodayQuickSummary
import com.ri.rechargeportal.domain.login.model.DefaultSettings
import com.ri.rechargeportal.utils.Constants
import kotlinx.coroutines.launch

class MyBalanceViewModel(
    private val dashboardApiService: DashboardApiService,
    private val authApiService: AuthApiService,
    private val preferenceHelper: PreferenceHelper
) : ViewModel() {

    data class UiState(
        val loading: Boolean = false,
        val error: String? = null,
        val mainBal: String? = null,
        val utilityBal: String? = null,
        val aepsBal: String? = null
    )

    data class QuickSummaryUiState(val todayQuickSummaryData: TodayQuickSummary?)

    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState

    private val _balanceItems = MutableLiveData<List<MyBalanceItemModel>>()
    val balanceItems: LiveData<List<MyBalanceItemModel>> = _balanceItems

    private val _quickSummaryUiState = MutableLiveData<QuickSummaryUiState>()
    val quickSummaryUiState: LiveData<QuickSummaryUiState> = _quickSummaryUiState

    /**
     * Set by the last successful settings load. While null, the AEPS and outstanding cards stay
     * hidden.
     */
    private var defaultSettings: DefaultSettings? = null
    /**
     * A getter, so the stored id is read again on every request.
     */
    private val userId get() = preferenceHelper.getStoredUserId() ?: ""

    init {
        load {
            val error = loadDefaultSettings()
            // The balance is loaded even if the settings call failed. The balance error wins; if
            // the balance succeeds, the settings error is shown, or null when both succeed.
            loadBalance() ?: error
        }
        // Runs alongside the settings-then-balance chain, in its own coroutine.
        todayQuickSummary()
    }

    fun getMyBalance() = load { loadBalance() }

    fun checkAndCallDefaultSettings() = load { loadDefaultSettings() }

    fun todayQuickSummary() = load {
        val response = dashboardApiService.getQuickSummary(userId)
        // The summary is published even when the status is not success, and its data may then be
        // null.
        _quickSummaryUiState.value = QuickSummaryUiState(response.data)
        response.message.takeIf { response.status != Constants.SUCCESS }
    }

    private fun load(request: suspend () -> String?) {
        // Each finishing request clears loading and overwrites the error, even if another request
        // is still running.
        _uiState.value = _uiState.value?.copy(loading = true, error = null)
        viewModelScope.launch {
            val error = try { request() } catch (e: Exception) { e.message }
            _uiState.value = _uiState.value?.copy(loading = false, error = error)
        }
    }

    private suspend fun loadDefaultSettings(): String? {
        val response = authApiService.getDefaultSettings(userId)
        val result = DefaultSettingsResponseMapper().map(response)
        // A failing status or a null mapped result returns the server message and leaves the
        // cached settings unchanged.
        if (response.status != Constants.SUCCESS || result == null) return response.message
        defaultSettings = result.data
        preferenceHelper.storeDefaultSettings(result.data)
        return null
    }

    private suspend fun loadBalance(): String? {
        val response = dashboardApiService.getBalance(userId)
        val data = response.data
        if (response.status != Constants.SUCCESS || data == null) return response.message
        val balance = MyBalanceItem(data.rechargeBalance, data.utilityBalance, data.aepsBalance, data.outstandingBalance)
        // Only the three balance fields are set. The outstanding balance appears only as a card.
        _uiState.value = _uiState.value?.copy(mainBal = balance.rechargeBalance, utilityBal = balance.utilityBalance, aepsBal = balance.aepsBalance)
        // listOfNotNull drops hidden cards. For example, utility flag YES, showAEPSBalance NO and
        // showUpFront YES gives Main, Utility and Outstanding. Main Balance is always included.
        _balanceItems.value = listOfNotNull(
            MyBalanceItemModel(R.drawable.ic_main_balance, "Main Balance", balance.rechargeBalance),
            MyBalanceItemModel(R.drawable.ic_utility_balance, "Utility Balance", balance.utilityBalance)
                .takeIf { preferenceHelper.getStoredShowUtilityBal() == Constants.YES },
            MyBalanceItemModel(R.drawable.ic_aeps_balance, "AEPS Balance", balance.aepsBalance)
                .takeIf { defaultSettings?.showAEPSBalance == Constants.YES },
            MyBalanceItemModel(R.drawable.ic_outstanding_balance, "Outstanding", balance.outstandingBalance)
                .takeIf { defaultSettings?.showUpFront == Constants.YES }
        )
        return null
    }
}
