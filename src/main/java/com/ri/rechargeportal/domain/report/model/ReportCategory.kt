/*
 * Report menu entries grouped by category name, each pairing an Int icon with a title.
 */
package com.ri.rechargeportal.domain.report.model

data class ReportCategory(val categoryName: String, val reportList: List<ReportItem>)

data class ReportItem(val icon: Int, val title: String)
