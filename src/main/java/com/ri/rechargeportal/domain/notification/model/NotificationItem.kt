/*
 * A stored notification; read defaults to false, and marking it read builds a new copy.
 */
package com.ri.rechargeportal.domain.notification.model

data class NotificationItem(val title: String?, val message: String?, val date: String?, val read: Boolean = false)
