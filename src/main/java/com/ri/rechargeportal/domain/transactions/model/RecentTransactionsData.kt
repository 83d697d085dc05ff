/*
 * One recent transaction: only its id and recharge number are non-null, and the amount, balance
 * and status are strings. It also serves as RechargeReportData.
 */
package com.ri.rechargeportal.domain.transactions.model

data class RecentTransactionsData(
    val recentTransactionId: String,
    val operatorName: String?,
    val operatorImage: String?,
    val rechargeNumber: String,
    val operatorId: String?,
    val createdDateTime: String?,
    val updatedDateTime: String?,
    val userBalance: String?,
    val amount: String?,
    val status: String?,
    val makeComplain: String?
)
