/*
 * Dashboard reply models: a generic status, message and data envelope, and the services payload
 * with recharge, fintech and optional other groups as loose maps. It also holds an icon-and-title
 * item for payment and complaint entries.
 */
package com.ri.rechargeportal.data.dashboard.model

import com.ri.rechargeportal.domain.dashboard.model.ServiceDetails

data class DashboardResponse<T>(val status: String?, val message: String?, val data: T?)

data class ServicesData(
    val recharge: List<Map<String, Any>>,
    val fintech: List<Map<String, Any>>,
    val other: List<Map<String, Any>>?,
    val payment: List<String>,
    val complain: List<String>,
    val details: Map<String, ServiceDetails>
)

data class PaymentAndComplainServicesItem(val serviceIcon: Int, val serviceTitle: String)
