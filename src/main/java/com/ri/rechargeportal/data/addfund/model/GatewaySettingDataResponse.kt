/*
 * Holds payment gateway settings read from JSON keys such as AllowedMethods, Bonus and Details.
 */
package com.ri.rechargeportal.data.addfund.model

import com.squareup.moshi.Json

/**
 * Every property is nullable, so an absent key yields null, and the Show flags stay raw strings
 * rather than booleans.
 */
data class GatewaySettingDataResponse(
    @Json(name = "AllowedMethods") val allowedMethods: List<AllowedMethodResponse>?,
    @Json(name = "Bonus") val bonus: BonusResponse?,
    @Json(name = "Details") val details: DetailsResponse?,
    @Json(name = "ShowGPayButton") val showGPayButton: String?,
    @Json(name = "ShowQRButton") val showQRButton: String?,
    @Json(name = "ShowPaytmButton") val showPaytmButton: String?,
    @Json(name = "ShowSubmitButton") val showSubmitButton: String?
)
