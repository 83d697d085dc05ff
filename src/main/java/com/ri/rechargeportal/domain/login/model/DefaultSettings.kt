/*
 * Holds a fixed set of settings values as one immutable object, with no logic of its own.
 */
package com.ri.rechargeportal.domain.login.model

/**
 * All twenty-four properties must be passed to construct it, but only showHalfBanner and qrImage
 * may be null; most flags are Strings, and only showAccountLedger and showMyMargin are Booleans.
 */
data class DefaultSettings(

    val companyMobileNumber: String,
    val companyWhatsAppNumber: String,
    val companyEmail: String,
    val showUpFront: String,
    val showMargin: String,
    val showPackage: String,
    val showAEPSBalance: String,
    val showAccountLedger: Boolean,
    val autoCheck: String,
    val showMyMargin: Boolean,
    val flowSAFO: String,
    val flowSAMUPI: String,
    val showUtilityBalance: String,
    val askPIN: String,
    val youtube: String,
    val telegram: String,
    val facebook: String,
    val instagram: String,
    val whatsApp: String,
    val showUser: String,
    val sRefer: String,
    val kycStatus: String,
    val showHalfBanner: String?,
    val qrImage: String?

)
