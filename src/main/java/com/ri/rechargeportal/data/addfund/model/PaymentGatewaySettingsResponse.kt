/*
 * Reply models for the payment-gateway settings call: an outer status, message and data envelope
 * whose data lists gateway entries, each itself a status, message and data envelope. @Json names
 * map capitalised keys such as GatewaySettings, Charge and Value onto these properties.
 */
package com.ri.rechargeportal.data.addfund.model

import com.squareup.moshi.Json

data class PaymentGatewaySettingsResponse(val status: String?, val message: String?, val data: PaymentGatewaySettingsDataResponse?)

data class PaymentGatewaySettingsDataResponse(@Json(name = "GatewaySettings") val gatewaySettings: List<GatewaySettingResponse>?)

data class GatewaySettingResponse(val status: String?, val message: String?, val data: GatewaySettingDataResponse?)

data class AllowedMethodResponse(@Json(name = "Charge") val charge: String?, @Json(name = "Name") val name: String?, @Json(name = "Value") val value: String?)

data class BonusResponse(@Json(name = "Recharge") val recharge: Int?, @Json(name = "Utility") val utility: Int?)

data class DetailsResponse(@Json(name = "Name") val name: String?, @Json(name = "Value") val value: String?)
