/*
 * Loads the banner images for the stored user once, when the view model is created. It publishes
 * one state with the status, the images and any error.
 */
package com.ri.rechargeportal.presentation.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.data.services.dashboard.DashboardApiService
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.dashboard.model.BannerImagesItem
import com.ri.rechargeportal.utils.Constants
import kotlinx.coroutines.launch

class BannerImagesViewModel(
    private val dashboardApiService: DashboardApiService,
    private val preferenceHelper: PreferenceHelper
) : ViewModel() {

    data class UiState(
        val loading: Boolean = false,
        val status: String? = null,
        val bannerImages: List<BannerImagesItem>? = null,
        val error: String? = null
    )

    /**
     * Starts in loading so the screen shows progress before the request finishes.
     */
    private val _uiState = MutableLiveData(UiState(loading = true))
    val uiState: LiveData<UiState> = _uiState

    init {
        viewModelScope.launch {
            _uiState.value = try {
                val response = dashboardApiService.getBanners(preferenceHelper.getStoredUserId() ?: "")
                // Status and images are kept even when the status is not success. The error holds
                // the message only in that case.
                UiState(
                    status = response.status,
                    bannerImages = response.data,
                    error = response.message.takeIf { response.status != Constants.SUCCESS }
                )
            } catch (e: Exception) {
                // When the call throws, only the error remains, and status and images are null.
                UiState(error = e.message)
            }
        }
    }
}
