/*
 * Login and default-settings response envelopes. LoginUser requires only userId, and every other
 * field defaults to null. PreferenceHelper.storeLoginUser persists only a subset of its fields;
 * names, email, mobile, kycReason, appToken and version are not kept.
 */
package com.ri.rechargeportal.domain.login.model

data class LoginResult(val status: String?, val message: String?, val data: LoginUser)

data class LoginUser(
    val userId: String,
    val userType: String? = null,
    val firmName: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val personName: String? = null,
    val profileImage: String? = null,
    val forcePasswordChange: String? = null,
    val forcePINChange: String? = null,
    val email: String? = null,
    val mobile: String? = null,
    val kycStatus: String? = null,
    val kycReason: String? = null,
    val appToken: String? = null,
    val version: String? = null,
    val refCode: String? = null
)

data class DefaultSettingsResult(val status: String?, val message: String?, val data: DefaultSettings)
