/*
 * Pages through the user's recharge report and registers complaints against a transaction. page
 * starts at 0 and loadNextPage advances it before each request, so the first call fetches page 1
 * under the full loading flag and later calls show the load-more flag. A successful complaint
 * resets paging, clears the list and reloads from page 1.
 */
package com.ri.rechargeportal.presentation.transactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.data.services.report.ReportApiService
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.transactions.model.RecentTransactionsData
import kotlinx.coroutines.launch

class RecentTransactionsActivityViewModel(
    private val api: ReportApiService,
    private val preferenceHelper: PreferenceHelper
) : ViewModel() {

    data class UiState(
        val loading: Boolean = false,
        val isLoadingMore: Boolean = false,
        val error: String? = null,
        val message: String? = null,
        val list: List<RecentTransactionsData>? = null
    )

    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState

    private var page = 0
    private var isLastPage = false

    private fun update(block: UiState.() -> UiState) {
        _uiState.value = _uiState.value!!.block()
    }

    fun loadNextPage() {
        val state = _uiState.value!!
        if (isLastPage || state.loading || state.isLoadingMore) return
        // Incremented before the request and decremented again on failure, so a failed page 3
        // leaves page at 2 and the next call retries 3.
        page++
        update { copy(loading = page == 1, isLoadingMore = page > 1, error = null, message = null) }
        viewModelScope.launch {
            val response = runCatching { api.getRechargeReport(preferenceHelper.storedUserId ?: "", page) }
            val data = response.getOrNull()?.data
            if (data == null) page-- else isLastPage = data.isEmpty()
            update {
                copy(
                    loading = false, isLoadingMore = false,
                    error = if (data == null) response.getOrNull()?.message ?: response.exceptionOrNull()?.message else null,
                    list = if (data == null) list else list.orEmpty() + data
                )
            }
        }
    }

    fun onComplainClick(rechargeId: String) {
        update { copy(loading = true, error = null, message = null) }
        viewModelScope.launch {
            val response = runCatching { api.registerComplain(preferenceHelper.storedUserId ?: "", rechargeId) }
            val result = response.getOrNull()
            if (result?.status == "Success") {
                page = 0
                isLastPage = false
                update { copy(loading = false, message = result.message, list = null) }
                // The update just above set loading to false, so the guard in loadNextPage lets
                // this reload through.
                loadNextPage()
            } else {
                update { copy(loading = false, error = result?.message ?: response.exceptionOrNull()?.message) }
            }
        }
    }
}
