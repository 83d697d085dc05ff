/*
 * Change-TPIN reply carrying only a nullable status and message.
 */
package com.ri.rechargeportal.data.changetpin.model

data class ChangeTPinResponse(val status: String?, val message: String?)
