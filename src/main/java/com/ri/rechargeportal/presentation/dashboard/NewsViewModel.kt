/*
 * Loads the news text for the stored user when the view model is created and whenever getNews is
 * called. The news is published separately from the loading and error state.
 */
package com.ri.rechargeportal.presentation.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.data.services.dashboard.DashboardApiService
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.utils.Constants
import kotlinx.coroutines.launch

class NewsViewModel(
    private val dashboardApiService: DashboardApiService,
    private val preferenceHelper: PreferenceHelper
) : ViewModel() {

    data class UiState(val loading: Boolean = false, val error: String? = null)

    data class NewsUiState(val news: String?)

    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState

    private val _newsUiState = MutableLiveData<NewsUiState>()
    val newsUiState: LiveData<NewsUiState> = _newsUiState

    init {
        getNews()
    }

    fun getNews() {
        // Replaces the whole state, which clears any earlier error.
        _uiState.value = UiState(loading = true)
        viewModelScope.launch {
            _uiState.value = try {
                val response = dashboardApiService.getNews(preferenceHelper.getStoredUserId() ?: "")
                // News is updated only on success. On failure the previously published news stays.
                if (response.status == Constants.SUCCESS) _newsUiState.value = NewsUiState(response.data)
                UiState(error = response.message.takeIf { response.status != Constants.SUCCESS })
            } catch (e: Exception) {
                // The exception message can be null, so the state may show neither loading nor an
                // error.
                UiState(error = e.message)
            }
        }
    }
}
