/*
 * Label/value rows of a recharge status, together with its status, service type and cashback.
 */
package com.ri.rechargeportal.domain.recharge.model

data class DetailsData(val label: String, val value: String)

data class RechargeStatus(val status: String?, val serviceType: String?, val cashback: String?, val details: List<DetailsData>?)
