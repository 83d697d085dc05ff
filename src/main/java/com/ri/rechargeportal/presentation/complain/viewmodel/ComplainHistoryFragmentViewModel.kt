/*
 * Fetches complaints for the stored user and a given status. It publishes a loading state first
 * and then replaces it with one complete state when the call ends.
 */
package com.ri.rechargeportal.presentation.complain.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.data.services.report.ReportApiService
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.complain.model.Complaint
import kotlinx.coroutines.launch

class ComplainHistoryFragmentViewModel(
    private val api: ReportApiService,
    private val preferenceHelper: PreferenceHelper
) : ViewModel() {

    data class UiState(val loading: Boolean = false, val error: String? = null, val complaints: List<Complaint>? = null)

    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState

    fun getComplaints(status: String) {
        _uiState.value = UiState(loading = true)
        viewModelScope.launch {
            val response = runCatching { api.getComplaints(preferenceHelper.storedUserId ?: "", status) }
            val data = response.getOrNull()?.data
            // An error is set only when data is null. The server message is used first, then the
            // exception message. A non-null list shows no error even if the status is not success.
            _uiState.value = UiState(error = if (data == null) response.getOrNull()?.message ?: response.exceptionOrNull()?.message else null, complaints = data)
        }
    }
}
