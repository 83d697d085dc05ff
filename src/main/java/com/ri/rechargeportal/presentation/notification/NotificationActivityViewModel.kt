/*
 * Shows stored notifications at once while a refresh runs at creation, then reads them again from
 * preferences. On success, all notifications are marked read before that second read. On failure,
 * the stored list is still shown along with the error.
 */
package com.ri.rechargeportal.presentation.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.data.notification.repository.NotificationRepository
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.notification.model.NotificationItem
import kotlinx.coroutines.launch

class NotificationActivityViewModel(
    private val notificationRepository: NotificationRepository,
    private val preferenceHelper: PreferenceHelper
) : ViewModel() {

    data class UiState(
        val loading: Boolean = false,
        val error: String? = null,
        val notification: List<NotificationItem>? = null
    )

    /**
     * Seeded from stored notifications, so the list appears before the network refresh finishes.
     */
    private val _uiState = MutableLiveData(UiState(loading = true, notification = preferenceHelper.storedNotifications))
    val uiState: LiveData<UiState> = _uiState

    init {
        viewModelScope.launch {
            _uiState.value = try {
                notificationRepository.refreshNotifications()
                // Reached only if the refresh succeeds; when it throws, nothing is marked read.
                preferenceHelper.markAllNotificationsAsRead()
                UiState(notification = preferenceHelper.storedNotifications)
            } catch (e: Exception) {
                UiState(error = e.message, notification = preferenceHelper.storedNotifications)
            }
        }
    }
}
