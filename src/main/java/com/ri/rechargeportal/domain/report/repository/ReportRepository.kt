/*
 * Supplies report categories through a suspend call; reportModule binds it to
 * ReportRepositoryImpl.
 */
package com.ri.rechargeportal.domain.report.repository

import com.ri.rechargeportal.domain.report.model.ReportCategory

interface ReportRepository {
    suspend fun getReportList(): List<ReportCategory>
}
