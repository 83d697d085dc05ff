/*
 * Parent contact entry nested under the parent key of Data, including its firm name.
 */
package com.ri.rechargeportal.data.contactus.model

import com.squareup.moshi.Json

data class Parent(
    @Json(name = "Name") val name: String,
    @Json(name = "FirmName") val firmName: String,
    @Json(name = "MobileNo") val mobileNo: String
)
