/*
 * Replies for sign-up and the registration state list; each state has an optional id and a
 * required name.
 */
package com.ri.rechargeportal.data.register.model

data class SignUpResponse(val status: String?, val message: String?)

data class RegisterStateResponse(val status: String?, val message: String?, val data: List<RegisterState>?)

data class RegisterState(val stateId: String?, val stateName: String)
