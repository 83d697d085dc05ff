/*
 * Fetches contact details once, when the view model is created, and maps them with
 * ContactUsMapper. On success they are saved to preferences. uiState starts in loading and is then
 * replaced by one non-loading state. That state holds the server message on a failing status, or
 * the exception message if the call throws.
 */
package com.ri.rechargeportal.presentation.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.data.contactus.mapper.ContactUsMapper
import com.ri.rechargeportal.data.services.dashboard.DashboardApiService
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.utils.Constants
import kotlinx.coroutines.launch

class ContactUsActivityViewModel(
    private val dashboardApiService: DashboardApiService,
    private val preferenceHelper: PreferenceHelper
) : ViewModel() {

    data class UiState(val loading: Boolean = false, val error: String? = null)

    private val _uiState = MutableLiveData(UiState(loading = true))
    val uiState: LiveData<UiState> = _uiState

    init {
        viewModelScope.launch {
            _uiState.value = try {
                val contactUs = ContactUsMapper().map(dashboardApiService.getContactUs(preferenceHelper.getStoredUserId() ?: ""))
                // Only a success stores the data. Other statuses leave the previously stored
                // contact details unchanged.
                if (contactUs.status == Constants.SUCCESS) preferenceHelper.storeContactUsData(contactUs.data)
                // takeIf gives null on success, so no error is shown then.
                UiState(error = contactUs.message.takeIf { contactUs.status != Constants.SUCCESS })
            } catch (e: Exception) {
                UiState(error = e.message)
            }
        }
    }
}
