/*
 * One complaint with its recharge id, time, message and reply; only id is non-null.
 */
package com.ri.rechargeportal.domain.complain.model

data class Complaint(val id: String, val rechargeId: String?, val createdDateTime: String?, val message: String?, val reply: String?)
