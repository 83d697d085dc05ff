/*
 * Reuses RecentTransactionsData under another name as the recharge report row.
 */
package com.ri.rechargeportal.domain.report.model.rechargeReport

typealias RechargeReportData = com.ri.rechargeportal.domain.transactions.model.RecentTransactionsData
