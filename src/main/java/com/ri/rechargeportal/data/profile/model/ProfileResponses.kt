/*
 * Moshi response shapes for profile calls, each with a nullable status and message: the details
 * reply reads JSON "data" into user, states come as untyped maps, banks as BankItem lists, and
 * updates carry no data.
 */
package com.ri.rechargeportal.data.profile.model

import com.ri.rechargeportal.domain.profile.model.BankItem
import com.ri.rechargeportal.domain.profile.model.ProfileDetails
import com.squareup.moshi.Json

data class ProfileDetailsResponse(
    val status: String?,
    val message: String?,
    @Json(name = "data") val user: ProfileDetails?
)

data class StateResponse(val status: String?, val message: String?, val data: List<Map<String, Any?>>?)

data class BankResponse(val status: String?, val message: String?, val data: List<BankItem>?)

data class UpdatedProfileDetailsResponse(val status: String?, val message: String?)
