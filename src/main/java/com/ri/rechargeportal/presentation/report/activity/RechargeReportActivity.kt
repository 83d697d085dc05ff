/*
 * Reuses the RecentTransactionsActivity screen for the recharge report, swapping in
 * RechargeReportAdapter, loading further pages on scroll and showing a loading footer while a page
 * loads.
 */
package com.ri.rechargeportal.presentation.report.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ri.rechargeportal.R
import com.ri.rechargeportal.presentation.report.adapter.rechargeReport.RechargeReportAdapter
import com.ri.rechargeportal.presentation.transactions.RecentTransactionsActivity
import com.ri.rechargeportal.presentation.transactions.RecentTransactionsActivityViewModel

class RechargeReportActivity : RecentTransactionsActivity() {

    /**
     * Created on first use inside setupRecyclerView.
     */
    private val adapter by lazy { RechargeReportAdapter(this, preferenceHelper) }
    override val headerTitle = R.string.Recharge_Report

    override fun setupRecyclerView() {
        binding.rvTransactionsRecycler.adapter = adapter
        binding.rvTransactionsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // With 20 items, seeing position 19 triggers loadNextPage. Posting moves the call
                // out of the scroll callback, and the check runs on every scroll event.
                if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) recyclerView.post { viewModel.loadNextPage() }
            }
        })
    }

    override fun showList(uiState: RecentTransactionsActivityViewModel.UiState) {
        // A null list keeps the adapter's current items, while the footer still follows
        // isLoadingMore.
        uiState.list?.let { adapter.submitList(it) }
        adapter.showLoadingFooter(uiState.isLoadingMore)
    }
}
