/*
 * Reply models for login, the OTP-required check and default settings, each a nullable status,
 * message and data envelope. Within the login data only userId is declared non-nullable. Flags
 * such as forcePasswordChange, forcePINChange and otpRequired arrive as strings, not booleans.
 */
package com.ri.rechargeportal.data.login.model

data class LoginResponse(val status: String?, val message: String?, val data: LoginData?)

data class LoginData(
    val userId: String,
    val userType: String?,
    val firmName: String?,
    val firstName: String?,
    val lastName: String?,
    val personName: String?,
    val profileImage: String?,
    val forcePasswordChange: String?,
    val forcePINChange: String?,
    val email: String?,
    val mobile: String?,
    val kycStatus: String?,
    val kycReason: String?,
    val appToken: String?,
    val vesion: String?,
    val refCode: String?
)

data class CheckOTPResponse(val status: String?, val message: String?, val data: CheckOTPData?)

data class CheckOTPData(val otpRequired: String?)

data class DefaultSettingsResponse(val status: String?, val message: String?, val data: DefaultSettingsData?)
