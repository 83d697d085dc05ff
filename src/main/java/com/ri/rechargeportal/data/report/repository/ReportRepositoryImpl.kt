/*
 * Builds the report menu in memory as three fixed categories, and shows some entries only when
 * stored preference values allow them. Each category is then converted by the mapper into a domain
 * ReportCategory. No network request is made: the preferences are read once, at the start of every
 * call, and the lists are assembled from literals. Categories and items come back in the order
 * they are written here.
 */
package com.ri.rechargeportal.data.report.repository

import com.ri.rechargeportal.R
import com.ri.rechargeportal.data.report.mapper.ReportItemMapper
import com.ri.rechargeportal.data.report.model.ReportCategoryResponse
import com.ri.rechargeportal.data.report.model.ReportItemResponse
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.report.model.ReportCategory
import com.ri.rechargeportal.domain.report.repository.ReportRepository

class ReportRepositoryImpl(
    private val reportItemMapper: ReportItemMapper,
    private val preferenceHelper: PreferenceHelper
) : ReportRepository {

    override suspend fun getReportList(): List<ReportCategory> {

        // Only the exact string "Yes" turns this into true, so a value such as "yes" or an empty
        // value hides Margin Report.
        val showMarginRef = preferenceHelper.getStoredShowMarginRefSM() == "Yes"
        val moveToBankRef = preferenceHelper.getStoredMoveToBankRef()
        val showUtilityBal = preferenceHelper.getStoredShowUtilityBal()
        // Account Ledger below is added only when this value equals true; any other value leaves
        // it out.
        val salValue = preferenceHelper.getStoredSALValue()

        // Recharge Reports ends up with 2 or 3 items and Account Reports with 2 to 4, while
        // Fintech Reports always has the same 5.
        val reportCategories = listOf(
            ReportCategoryResponse(
                categoryName = "Recharge Reports",
                reportList = mutableListOf<ReportItemResponse>().apply {
                    add(ReportItemResponse(R.drawable.ic_recharge_report_icon, "Recharge Report"))
                    add(ReportItemResponse(R.drawable.ic_recharge_report_icon, "Recharge Report by Number"))
                    if (showMarginRef == true) {
                        add(ReportItemResponse(R.drawable.ic_margin_report_icon, "Margin Report"))
                    }
                }
            ),
            ReportCategoryResponse(
                categoryName = "Account Reports",
                reportList = mutableListOf<ReportItemResponse>().apply {
                    add(ReportItemResponse(R.drawable.ic_payment_report_icon, "Payment Report"))
                    add(ReportItemResponse(R.drawable.ic_online_payment_report_icon, "Online Fund Payments"))
                    // Either flag is enough: showUtilityBal "No" with moveToBankRef "Yes" still
                    // adds Wallet Exchange, and it is added only once even when both are "Yes".
                    if (showUtilityBal == "Yes" || moveToBankRef == "Yes") {
                        add(ReportItemResponse(R.drawable.ic_wallet_exchange_report_icon, "Wallet Exchange"))
                    }
                    if (salValue == true) {
                        add(ReportItemResponse(R.drawable.ic_account_ledger_report_icon, "Account Ledger"))
                    }
                }
            ),
            ReportCategoryResponse(
                categoryName = "Fintech Reports",
                reportList = listOf(
                    ReportItemResponse(R.drawable.ic_aesp_report_icon, "AEPS Report"),
                    ReportItemResponse(R.drawable.ic_dmt2_service_icon, "DMT Report"),
                    ReportItemResponse(R.drawable.ic_dmt2_service_icon, "DMT KYC Report"),
                    ReportItemResponse(R.drawable.ic_m_atm_report_icon, "M-ATM Report"),
                    ReportItemResponse(R.drawable.ic_payout_report_icon, "Payout Report")
                )
            )
        )

        // The categories are mapped one by one, so their order is kept in the returned list.
        return reportCategories.map { reportItemMapper.map(it) }
    }
}
