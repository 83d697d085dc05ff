/*
 * Refreshes the user's notifications from the server, carrying read flags over from the list saved
 * in preferences, then saves the merged list.
 */
package com.ri.rechargeportal.data.notification.repository

import com.ri.rechargeportal.data.services.notification.NotificationApiService
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.notification.model.NotificationItem
import com.ri.rechargeportal.utils.Constants

class NotificationRepository(
    private val notificationApiService: NotificationApiService,
    private val preferenceHelper: PreferenceHelper
) {

    suspend fun refreshNotifications(): List<NotificationItem> {
        val response = notificationApiService.getNotifications(preferenceHelper.storedUserId)
        // A non-success status aborts with the server's message before the stored list is touched.
        if (response.status != Constants.SUCCESS) throw IllegalStateException(response.message)
        val stored = preferenceHelper.storedNotifications
        // An item is marked read only if its read copy equals a stored item, so a change in any
        // other field makes it unread again. A null data list yields, and stores, an empty list.
        return response.data.orEmpty().map { if (it.copy(read = true) in stored) it.copy(read = true) else it }
            .also { preferenceHelper.storedNotifications = it }
    }
}
