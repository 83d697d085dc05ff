/*
 * Change-password reply carrying only a nullable status and message.
 */
package com.ri.rechargeportal.data.changepassword.model

data class ChangePasswordResponse(val status: String?, val message: String?)
