/*
 * Fetches the start-up image once, when the view model is created, using the stored user ID. It
 * exposes two LiveData streams: one for loading and error, and one for the image result. The
 * request runs in viewModelScope, so it is cancelled along with the view model. The image state is
 * set only when the call succeeds, and loading stays true until the call returns or throws.
 */
package com.ri.rechargeportal.presentation.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.data.services.dashboard.DashboardApiService
import com.ri.rechargeportal.datastore.PreferenceHelper
import kotlinx.coroutines.launch

class StartUpImageViewModel(
    private val dashboardApiService: DashboardApiService,
    private val preferenceHelper: PreferenceHelper
) : ViewModel() {

    data class UiState(val loading: Boolean = false, val error: String? = null)

    data class StartUpImageUiState(val status: String?, val imageURL: String?, val imageCODE: String?)

    /**
     * Starts as loading, so observers show progress before the init coroutine finishes.
     */
    private val _uiState = MutableLiveData(UiState(loading = true))
    val uiState: LiveData<UiState> = _uiState

    private val _startUpImageUiState = MutableLiveData<StartUpImageUiState>()
    val startUpImageUiState: LiveData<StartUpImageUiState> = _startUpImageUiState

    init {
        viewModelScope.launch {
            _uiState.value = try {
                // A missing user ID is sent as an empty string instead of skipping the request.
                val response = dashboardApiService.getStartUpImage(preferenceHelper.getStoredUserId() ?: "")
                _startUpImageUiState.value = StartUpImageUiState(response.status, response.data?.imageURL, response.data?.imageCODE)
                UiState()
            } catch (e: Exception) {
                UiState(error = e.message)
            }
        }
    }
}
