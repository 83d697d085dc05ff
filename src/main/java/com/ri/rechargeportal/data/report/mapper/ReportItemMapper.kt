/*
 * Turns a report category reply into its domain category, copying each item's icon and title in
 * list order.
 */
package com.ri.rechargeportal.data.report.mapper

import com.ri.rechargeportal.data.report.model.ReportCategoryResponse
import com.ri.rechargeportal.domain.report.model.ReportCategory
import com.ri.rechargeportal.domain.report.model.ReportItem

class ReportItemMapper {
    fun map(response: ReportCategoryResponse) =
        ReportCategory(response.categoryName, response.reportList.map { ReportItem(it.icon, it.title) })
}
