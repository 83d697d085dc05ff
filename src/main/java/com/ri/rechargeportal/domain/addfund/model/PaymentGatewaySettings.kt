/*
 * Models the gateway-settings response: a status/message envelope around a list of
 * GatewaySettings, each wrapping non-null GatewaySettingsData. Only GatewaySettingsData and its
 * nested types are Parcelable, so one gateway's data can be passed to another activity, as
 * AddFundOnlineActivity does. The show…Button flags are strings, not booleans.
 */
package com.ri.rechargeportal.domain.addfund.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class PaymentGatewaySettings(val status: String?, val message: String?, val gatewaySettings: List<GatewaySettings>?)

data class GatewaySettings(val status: String?, val message: String?, val data: GatewaySettingsData)

@Parcelize
data class GatewaySettingsData(
    val allowedMethods: List<AllowedMethodData>?,
    val bonus: BonusData?,
    val details: DetailsData?,
    val showGPayButton: String?,
    val showQRButton: String?,
    val showPaytmButton: String?,
    val showSubmitButton: String?,
) : Parcelable

@Parcelize
data class AllowedMethodData(val charge: String?, val name: String?, val value: String?) : Parcelable

@Parcelize
data class BonusData(val recharge: Int?, val utility: Int?) : Parcelable

@Parcelize
data class DetailsData(val name: String?, val value: String?) : Parcelable
