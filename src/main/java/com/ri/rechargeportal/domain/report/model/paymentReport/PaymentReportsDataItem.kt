/*
 * Payment report rows, request filters, a page of rows with three Double totals, and a selectable
 * user. Only encryptedPaymentId is required in a row, and its amounts arrive as strings. In a
 * request, only userId may be null.
 */
package com.ri.rechargeportal.domain.report.model.paymentReport

data class PaymentReportsDataItem(
    val encryptedPaymentId: String,
    val firmName: String?,
    val dateTime: String?,
    val mode: String?,
    val entryType: String?,
    val mainAmount: String?,
    val upfrontAmount: String?,
    val totalAmount: String?,
    val balanceRecharge: String?,
    val remark: String?,
    val refund: String?
)

data class PaymentReportsRequest(
    val fromDate: String,
    val toDate: String,
    val mode: String,
    val userId: String?,
    val entryType: String
)

data class PaymentReportsPage(
    val list: List<PaymentReportsDataItem>,
    val totalMainAmount: Double,
    val totalUpfrontAmount: Double,
    val totalAmount: Double
)

data class PaymentReportUser(val id: String?, val firmName: String?)
