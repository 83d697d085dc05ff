package com.ri.rechargeportal.presentation.report.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.ri.rechargeportal.domain.report.repository.ReportRepository
import com.ri.rechargeportal.presentation.base.BaseFragment
import com.ri.rechargeportal.presentation.report.activity.PaymentReportActivity
import com.ri.rechargeportal.presentation.report.activity.RechargeReportActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class ReportFragment : BaseFragment() {

    private val reportRepository: ReportRepository by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseBinding?.swipeToRefresh?.isEnabled = false
        handleLoading(false)
        val list = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 24, 48, 24)
        }
        baseBinding?.detailContainer?.addView(NestedScrollView(requireContext()).apply { addView(list) })
        viewLifecycleOwner.lifecycleScope.launch {
            reportRepository.getReportList().forEach { category ->
                list.addView(TextView(requireContext()).apply {
                    text = category.categoryName
                    setTypeface(null, Typeface.BOLD)
                    setPadding(0, 32, 0, 8)
                })
                category.reportList.forEach { item ->
                    list.addView(TextView(requireContext()).apply {
                        text = item.title
                        compoundDrawablePadding = 32
                        setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0)
                        setPadding(0, 16, 0, 16)
                        setOnClickListener {
                            when (item.title) {
                                "Payment Report" -> handleRedirection(PaymentReportActivity::class.java)
                                "Recharge Report" -> handleRedirection(RechargeReportActivity::class.java)
                            }
                        }
                    })
                }
            }
        }
    }
}
