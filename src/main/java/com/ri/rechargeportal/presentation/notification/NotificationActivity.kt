/*
 * Lists the user's notifications under a header that keeps only the back and support actions. On
 * create, it calls markAllNotificationsAsRead on preferenceHelper and at once shows the locally
 * stored notifications. Later uiState emissions from the view model drive the loading indicator,
 * errors and the list. These emissions switch between the recycler and a not-found message.
 */
package com.ri.rechargeportal.presentation.notification

import android.os.Bundle
import android.view.View
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ActivityNotificationBinding
import com.ri.rechargeportal.presentation.base.BaseActivity
import com.ri.rechargeportal.presentation.dashboard.DashboardActivity
import com.ri.rechargeportal.presentation.extensions.hide
import com.ri.rechargeportal.presentation.notification.adapter.NotificationAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationActivity : BaseActivity() {

    private lateinit var binding: ActivityNotificationBinding
    private val viewModel: NotificationActivityViewModel by viewModel()
    private val adapter: NotificationAdapter by lazy { NotificationAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        baseBinding.detailContainer.addView(binding.root)

        // Pull-to-refresh is switched off, and no refresh callback is set on this screen.
        baseBinding.swipeToRefresh.isEnabled = false

        initHeader()
        initClickListeners()
        setupRecyclerView()
        // LiveData delivers to this observer only once the activity is started, so the stored list
        // submitted just below is shown first, and a later emission can replace it.
        viewModel.uiState.observe(this) { handleUiState(it) }
        preferenceHelper.markAllNotificationsAsRead()
        adapter.submitList(preferenceHelper.storedNotifications)
    }

    private fun handleUiState(uiState: NotificationActivityViewModel.UiState) {
        handleLoading(uiState.loading)
        showErrorDialog(uiState.error)
        handleNotificationUiState(uiState)
    }

    private fun handleNotificationUiState(uiState: NotificationActivityViewModel.UiState) {
        // Null and empty lists are treated alike: the recycler is hidden and the not-found text is
        // shown.
        val isEmptyList = uiState.notification.isNullOrEmpty()
        binding.rvNotificationRecycler.visibility = if (isEmptyList) View.GONE else View.VISIBLE
        binding.tvNotFound.visibility = if (isEmptyList) View.VISIBLE else View.GONE
        // On an empty result, the adapter keeps whatever it held, including the stored
        // notifications, but the recycler stays hidden until a non-empty list arrives.
        if (!isEmptyList) {
            adapter.submitList(uiState.notification)
        }
    }

    private fun setupRecyclerView() {
        binding.rvNotificationRecycler.adapter = adapter
    }

    private fun initHeader() {
        with(binding.header) {
            tvHeaderTitle.text = getString(R.string.Notifications)
            // Of the header actions, only back and support stay visible.
            ivWhatsappIcon.hide()
            ivNotificationIcon.hide()
            ivLogoutIcon.hide()
        }
    }

    private fun initClickListeners() {
        binding.header.ivBack.setOnClickListener { handleFinishAnimationWithBack(DashboardActivity()) }
        binding.header.ivWhatsappIcon.setOnClickListener { onClickWhatsApp() }
        binding.header.ivNotificationIcon.setOnClickListener { handleRedirection(NotificationActivity()) }
        binding.header.flSupport.setOnClickListener { openSupportDialog() }
    }
}
