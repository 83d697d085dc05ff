/*
 * Notifications reply whose data is a nullable list of domain notification items.
 */
package com.ri.rechargeportal.data.notification.model

import com.ri.rechargeportal.domain.notification.model.NotificationItem

data class NotificationResponse(val status: String?, val message: String?, val data: List<NotificationItem>?)
