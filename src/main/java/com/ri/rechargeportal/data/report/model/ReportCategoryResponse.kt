/*
 * Report reply models: a category holding items of integer icon and title, and a generic status,
 * message and data envelope.
 */
package com.ri.rechargeportal.data.report.model

data class ReportCategoryResponse(val categoryName: String, val reportList: List<ReportItemResponse>)

data class ReportItemResponse(val icon: Int, val title: String)

data class ReportResponse<T>(val status: String?, val message: String?, val data: T?)
