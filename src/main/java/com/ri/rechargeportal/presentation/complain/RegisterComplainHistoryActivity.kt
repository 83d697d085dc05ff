/*
 * Shows the complaint history screen as two swipeable tabs, Pending and Solved, inside the base
 * activity's shared layout, with a header that links back to the dashboard, support, WhatsApp and
 * notifications. onCreate builds the pager first, because TabLayoutMediator.attach() creates the
 * tabs. setCustomTabTextStyle then gives each tab a TextView and keeps its colour in step with the
 * selection.
 */
package com.ri.rechargeportal.presentation.complain

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ActivityRegisterComplainHistoryBinding
import com.ri.rechargeportal.presentation.base.BaseActivity
import com.ri.rechargeportal.presentation.complain.adapter.ComplainHistoryPagerAdapter
import com.ri.rechargeportal.presentation.dashboard.DashboardActivity
import com.ri.rechargeportal.presentation.notification.NotificationActivity

class RegisterComplainHistoryActivity : BaseActivity() {

    // Binding
    private lateinit var binding: ActivityRegisterComplainHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen's own layout is inflated without a parent, so the next step can add it to the
        // base layout's container.
        binding = ActivityRegisterComplainHistoryBinding.inflate(layoutInflater)
        binding.apply {
            baseBinding.apply {
                detailContainer.addView(binding.root)
                // Pull-to-refresh is not used on this screen
                baseBinding.swipeToRefresh.isEnabled = false

                // Order matters: setCustomTabTextStyle reads tabCount, which stays 0 until the
                // mediator in setupViewPager has attached and created the tabs.
                setupViewPager()
                setCustomTabTextStyle()
                initHeader()
                initClickListeners()
                // The loading indicator is turned off straight away, since this screen shows it
                // for no work of its own.
                handleLoading(false)
            }
        }
    }

    // Initialization
    private fun setupViewPager() {
        // create adapter
        val adapter = ComplainHistoryPagerAdapter(this)
        binding.viewPager.adapter = adapter

        // Attach TabLayout with ViewPager2
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                // The title depends only on position, so the pager adapter's page order must match
                // it: page 0 is Pending and page 1 is Solved.
                0 -> getString(R.string.Pending)
                1 -> getString(R.string.Solved)
                else -> ""
            }
        }.attach()
    }

    private fun initHeader() {
        binding.header.apply {
            tvHeaderTitle.text = getString(R.string.Complain_History)
        }
    }

    private fun initClickListeners() {
        binding.header.apply {
            ivBack.setOnClickListener {
                handleAnimationBack(DashboardActivity())
            }
            flSupport.setOnClickListener {
                openSupportDialog()
            }
            ivWhatsappIcon.setOnClickListener {
                onClickWhatsApp()
            }
            ivNotificationIcon.setOnClickListener {
                handleRedirection(NotificationActivity())
            }
        }
    }

    private fun setCustomTabTextStyle() {
        // After attach() there is one tab per adapter page, for example two for Pending and
        // Solved.
        val tabCount = binding.tabLayout.tabCount
        for (i in 0 until tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            val tabTextView = TextView(this).apply {
                text = tab?.text
                gravity = Gravity.CENTER
                // Tab 0 starts in the selected colour because it is the tab selected on first
                // display; every other tab starts grey.
                setTextColor(
                    if (i == 0) ContextCompat.getColor(context, R.color.torea_bay)
                    else ContextCompat.getColor(context, R.color.shuttle_gray)
                )
                setTypeface(null, Typeface.BOLD)
            }
            // The custom view replaces the default tab label, so the styling below owns the tab's
            // look from here on.
            tab?.customView = tabTextView
        }

        // Update text styles on tab selection
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The cast relies on every tab already holding the TextView set above; a tab without
            // one would throw here.
            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.customView as TextView).apply {
                    setTypeface(null, Typeface.BOLD)
                    setTextColor(ContextCompat.getColor(context, R.color.torea_bay))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView as TextView).apply {
                    // Bold is set in both states, so only the colour shows which tab is selected.
                    setTypeface(null, Typeface.BOLD)
                    setTextColor(ContextCompat.getColor(context, R.color.shuttle_gray))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }
}
