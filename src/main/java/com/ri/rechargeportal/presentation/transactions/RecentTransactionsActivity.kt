/*
 * Shows the user's recent transactions in a paged list inside the base layout and wires the header
 * buttons. The class is open: subclasses can change the title, the list setup and how the list is
 * shown, while state still comes from the shared view model. The observer turns each state into
 * the loading indicator, error dialog, toast and empty-state label, and the first page is
 * requested only after the observer is registered. Row callbacks from both adapter listener
 * interfaces land here: complaints go to the view model, receipts and margins open other screens,
 * and copy actions fill the clipboard.
 */
package com.ri.rechargeportal.presentation.transactions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ActivityRecentTransactionsBinding
import com.ri.rechargeportal.domain.transactions.model.RecentTransactionsData
import com.ri.rechargeportal.presentation.base.BaseActivity
import com.ri.rechargeportal.presentation.dashboard.DashboardActivity
import com.ri.rechargeportal.presentation.margin.MyMarginsActivity
import com.ri.rechargeportal.presentation.notification.NotificationActivity
import com.ri.rechargeportal.presentation.recharge.activity.MobileRechargeStatusActivity
import com.ri.rechargeportal.presentation.report.adapter.rechargeReport.RechargeReportAdapter
import com.ri.rechargeportal.presentation.transactions.adapter.RecentTransactionsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

open class RecentTransactionsActivity : BaseActivity(), RecentTransactionsAdapter.OnTransactionClickListener,
    RechargeReportAdapter.OnTransactionClickListener {

    protected lateinit var binding: ActivityRecentTransactionsBinding
    protected val viewModel: RecentTransactionsActivityViewModel by viewModel()
    /**
     * Lazy, so a subclass that overrides setupRecyclerView and showList never builds this adapter.
     */
    private val adapter by lazy { RecentTransactionsAdapter(this, preferenceHelper) }
    protected open val headerTitle = R.string.Recent_Transactions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecentTransactionsBinding.inflate(layoutInflater)
        baseBinding.detailContainer.addView(binding.root)
        baseBinding.swipeToRefresh.isEnabled = false
        binding.header.tvHeaderTitle.text = getString(headerTitle)
        binding.header.ivBack.setOnClickListener { handleAnimationBack(DashboardActivity()) }
        binding.header.flSupport.setOnClickListener { openSupportDialog() }
        binding.header.ivWhatsappIcon.setOnClickListener { onClickWhatsApp() }
        binding.header.ivNotificationIcon.setOnClickListener { handleRedirection(NotificationActivity()) }
        setupRecyclerView()
        viewModel.uiState.observe(this) { uiState ->
            handleLoading(uiState.loading)
            showErrorDialog(uiState.error)
            uiState.message?.let { showToastMessage(it) }
            // The not-found label follows only a loaded list; while list is null, before the first
            // page or after a successful complaint, the label keeps its last visibility.
            uiState.list?.let { binding.tvNotFound.isVisible = it.isEmpty() }
            showList(uiState)
        }
        // Called after observe so the first state change is delivered; the view model ignores the
        // call while a load is already running.
        viewModel.loadNextPage()
    }

    protected open fun setupRecyclerView() {
        binding.rvTransactionsRecycler.adapter = adapter
    }

    protected open fun showList(uiState: RecentTransactionsActivityViewModel.UiState) {
        uiState.list?.let { adapter.submitList(it) }
    }

    private fun copy(text: String?) {
        (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("text", text))
        showToastMessage(getString(R.string.Copied))
    }

    override fun onComplainClick(item: RecentTransactionsData) = viewModel.onComplainClick(item.recentTransactionId)

    override fun onMarginClick(item: RecentTransactionsData, view: View) = handleRedirection(MyMarginsActivity())

    override fun onReceiptClick(item: RecentTransactionsData) {
        startActivity(
            Intent(this, MobileRechargeStatusActivity::class.java)
                .putExtra("rechargeId", item.recentTransactionId)
                .putExtra("selectedOperatorImg", item.operatorImage)
        )
    }

    override fun onRepeatClick(item: RecentTransactionsData) {}

    override fun onMobileNumberCopy(item: RecentTransactionsData) = copy(item.rechargeNumber)

    override fun onOperatorIdCopy(item: RecentTransactionsData) = copy(item.operatorId)
}
