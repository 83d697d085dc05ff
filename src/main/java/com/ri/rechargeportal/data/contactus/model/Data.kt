/*
 * Contact details payload of the contact-us response, read by ContactUsMapper.
 */
package com.ri.rechargeportal.data.contactus.model

import com.squareup.moshi.Json

/**
 * The short keys mbl and wan map to mobileNumber and whatsAppNumber.
 */
data class Data(
    @Json(name = "mbl") val mobileNumber: String,
    @Json(name = "wan") val whatsAppNumber: String,
    @Json(name = "email") val email: String,
    @Json(name = "address") val address: String,
    @Json(name = "pos") val pos: POS,
    @Json(name = "parent") val parent: Parent
)
