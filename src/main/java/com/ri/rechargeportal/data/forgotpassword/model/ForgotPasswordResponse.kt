/*
 * Replies for the forgot-password and reset-password calls, each holding only status and message.
 */
package com.ri.rechargeportal.data.forgotpassword.model

data class ForgotPasswordResponse(val status: String?, val message: String?)

data class ResetPasswordResponse(val status: String?, val message: String?)
