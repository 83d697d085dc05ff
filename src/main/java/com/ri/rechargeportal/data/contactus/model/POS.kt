/*
 * Point-of-sale contact entry nested under the pos key of Data.
 */
package com.ri.rechargeportal.data.contactus.model

import com.squareup.moshi.Json

data class POS(
    @Json(name = "Name") val name: String,
    @Json(name = "MobileNo") val mobileNo: String
)
