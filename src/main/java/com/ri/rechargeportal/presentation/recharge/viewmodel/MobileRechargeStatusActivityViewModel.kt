/*
 * Polls the report API for one recharge's status and publishes each answer as DetailsUiState, or a
 * failure message as UiState.
 */
package com.ri.rechargeportal.presentation.recharge.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.data.services.report.ReportApiService
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.recharge.model.DetailsData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MobileRechargeStatusActivityViewModel(
    private val api: ReportApiService,
    private val preferenceHelper: PreferenceHelper
) : ViewModel() {

    data class UiState(val error: String? = null)

    data class DetailsUiState(
        val serviceType: String? = null,
        val rechargeStatus: String? = null,
        val cashback: String? = null,
        val detailsList: List<DetailsData>? = null
    )

    private val _uiState = MutableLiveData<UiState>()
    val uiState: LiveData<UiState> = _uiState

    private val _detailsUiState = MutableLiveData<DetailsUiState>()
    val detailsUiState: LiveData<DetailsUiState> = _detailsUiState

    /**
     * Each call starts its own loop in viewModelScope. A loop ends when the view model is cleared,
     * on a failure, or when the status is no longer Pending.
     */
    fun startPollingRechargeStatus(rechargeId: String?) {
        viewModelScope.launch {
            while (true) {
                val response = runCatching {
                    // A missing user id or recharge id is sent as an empty string.
                    api.getRechargeStatus(preferenceHelper.storedUserId ?: "", rechargeId ?: "")
                }
                val data = response.getOrNull()?.data
                // Both a thrown exception and a response without data land here. The error prefers
                // the response message and falls back to the exception's message, then polling
                // stops.
                if (data == null) {
                    _uiState.value = UiState(response.getOrNull()?.message ?: response.exceptionOrNull()?.message)
                    return@launch
                }
                _detailsUiState.value = DetailsUiState(data.serviceType, data.status, data.cashback, data.details)
                // Only the exact string Pending keeps polling, with a 3000 ms wait between
                // requests. Any other status is treated as final after being shown.
                if (data.status != "Pending") return@launch
                delay(3000)
            }
        }
    }
}
