/*
 * Holds the default settings sent by the server: company contact details, display flags, social
 * links, KYC status and an optional QR image. Moshi maps each short JSON key, given in the @Json
 * annotation, to a readable property name.
 */
package com.ri.rechargeportal.data.login.model

import com.squareup.moshi.Json

/**
 * Most flags arrive as strings, but showAccountLedger and showMyMargin are Booleans, so the JSON
 * must carry true or false for those two keys.
 */
data class DefaultSettingsData(
    @Json(name = "cmbl")
    val companyMobileNumber: String,
    @Json(name = "cwan")
    val companyWhatsAppNumber: String,
    @Json(name = "cemail")
    val companyEmail: String,
    @Json(name = "sUp")
    val showUpFront: String,
    @Json(name = "sM")
    val showMargin: String,
    @Json(name = "sP")
    val showPackage: String,
    @Json(name = "sAW")
    val showAEPSBalance: String,
    @Json(name = "sAL")
    val showAccountLedger: Boolean,
    @Json(name = "aOC")
    val autoCheck: String,
    @Json(name = "sMyM")
    val showMyMargin: Boolean,
    @Json(name = "SAFO")
    val flowSAFO: String,
    @Json(name = "SAMUPI")
    val flowSAMUPI: String,
    @Json(name = "sUW")
    val showUtilityBalance: String,
    @Json(name = "askPIN")
    val askPIN: String,
    @Json(name = "ytc")
    val youtube: String,
    @Json(name = "tc")
    val telegram: String,
    @Json(name = "fbp")
    val facebook: String,
    @Json(name = "ic")
    val instagram: String,
    @Json(name = "wc")
    val whatsApp: String,
    @Json(name = "sMTU")
    val showUser: String,
    @Json(name = "sRefer")
    val sRefer: String,
    @Json(name = "kycs")
    val kycStatus: String,
    @Json(name = "showHalfBanner")
    val showHalfBanner: String?,
    @Json(name = "qrImage")
    val qrImage: String?
)
