/*
 * Renders the report menu into the base layout's detail container as a flat column of inflated
 * rows, each category header followed by its items, rebuilt whenever the view model's state
 * changes. Pull-to-refresh is switched off and the loading indicator hidden, since the menu
 * arrives only through the observed state. Tapping an item opens a report screen chosen by its
 * title.
 */
package com.ri.rechargeportal.presentation.report.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.FragmentReportBinding
import com.ri.rechargeportal.presentation.base.BaseFragment
import com.ri.rechargeportal.presentation.report.activity.PaymentReportActivity
import com.ri.rechargeportal.presentation.report.activity.RechargeReportActivity
import com.ri.rechargeportal.presentation.report.viewmodel.ReportFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReportFragment : BaseFragment() {

    private var binding: FragmentReportBinding? = null
    private val viewModel: ReportFragmentViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentReportBinding.inflate(layoutInflater).apply { baseBinding?.detailContainer?.addView(root) }
        baseBinding?.swipeToRefresh?.isEnabled = false
        handleLoading(false)
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            binding?.llReportList?.removeAllViews()
            uiState.reportList?.forEach { category ->
                addRow(R.layout.report_category_layout, category.categoryName)
                category.reportList.forEach { item ->
                    addRow(R.layout.report_item_layout, item.title).apply {
                        setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0)
                        setOnClickListener {
                            // Matching is on the displayed title, so only these two exact titles
                            // navigate and any other item does nothing when tapped.
                            when (item.title) {
                                "Payment Report" -> handleRedirection(PaymentReportActivity::class.java)
                                "Recharge Report" -> handleRedirection(RechargeReportActivity::class.java)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates against the list container to get its layout params but attaches the row itself,
     * and returns the TextView so callers can add an icon and click handler.
     */
    private fun addRow(layout: Int, title: String) =
        (layoutInflater.inflate(layout, binding?.llReportList, false) as TextView).also {
            it.text = title
            binding?.llReportList?.addView(it)
        }
}
