/*
 * Shows the user's margins by category: a spinner lists category names, and a list below shows the
 * margins of the selected category. Both widgets only render state from the view model. Picking a
 * spinner entry sends its index to onCategorySelected. The view model answers through
 * marginUiState, which refills the spinner, restores the selected index and submits that
 * category's margins. A separate uiState drives the loading indicator and the error dialog.
 */
package com.ri.rechargeportal.presentation.margin

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ActivityMyMarginsBinding
import com.ri.rechargeportal.presentation.base.BaseActivity
import com.ri.rechargeportal.presentation.dashboard.DashboardActivity
import com.ri.rechargeportal.presentation.margin.adapter.MarginsAdapter
import com.ri.rechargeportal.presentation.margin.adapter.SpinnerCategoryAdapter
import com.ri.rechargeportal.presentation.notification.NotificationActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyMarginsActivity : BaseActivity() {

    private lateinit var binding: ActivityMyMarginsBinding
    private val viewModel: MyMarginsActivityViewModel by viewModel()

    /**
     * Both adapters are created on first use in the setup methods; the spinner starts with an
     * empty list and is filled once marginsCategoryList arrives.
     */
    private val marginAdapter: MarginsAdapter by lazy { MarginsAdapter() }
    private val spinnerAdapter: SpinnerCategoryAdapter by lazy {
        SpinnerCategoryAdapter(this, ArrayList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyMarginsBinding.inflate(layoutInflater)
        baseBinding.detailContainer.addView(binding.root)

        // Pull-to-refresh is switched off for this screen, and the callback passed below only
        // clears the refreshing indicator without reloading anything.
        baseBinding.swipeToRefresh.isEnabled = false
        initSwipeToRefreshFeature { baseBinding.swipeToRefresh.isRefreshing = false }

        initHeader()
        initClickListeners()
        setupRecyclerView()
        setupSpinner()
        // Observers are attached last, so both adapters are already on their views when the first
        // state is delivered.
        observeViewModel()
    }

    private fun initHeader() {
        binding.header.tvHeaderTitle.text = getString(R.string.my_margins)
    }

    private fun initClickListeners() {
        binding.header.ivBack.setOnClickListener { handleAnimationBack(DashboardActivity()) }
        binding.header.flSupport.setOnClickListener { openSupportDialog() }
        binding.header.ivWhatsappIcon.setOnClickListener { onClickWhatsApp() }
        binding.header.ivNotificationIcon.setOnClickListener { handleRedirection(NotificationActivity()) }
    }

    private fun setupRecyclerView() {
        binding.rvMarginRecycler.adapter = marginAdapter
    }

    private fun setupSpinner() {
        binding.spinner.adapter = spinnerAdapter

        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The position is passed unchanged, so it must line up with the order of
                // marginsCategoryList, which is the order the spinner was filled in.
                viewModel.onCategorySelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun observeViewModel() {
        viewModel.uiState.observe(this) { handleUiState(it) }
        viewModel.marginUiState.observe(this) { handleMarginUiState(it) }
    }

    private fun handleUiState(uiState: MyMarginsActivityViewModel.UiState) {
        handleLoading(uiState.loading)
        showErrorDialog(uiState.error)
    }

    private fun handleMarginUiState(uiState: MyMarginsActivityViewModel.MarginUiState) {
        // A null category list keeps the spinner's current entries rather than clearing them.
        uiState.marginsCategoryList?.let {
            spinnerAdapter.updateData(it.map { category -> category.category })
        }

        // This runs on every emission, so the shown entry always matches selectedCategoryIndex as
        // held by the view model.
        binding.spinner.setSelection(uiState.selectedCategoryIndex)

        // Null margins leave the list as it was; a non-null list replaces it, and the adapter's
        // diff callback decides which rows change.
        uiState.selectedMargins?.let {
            marginAdapter.submitList(it)
        }
    }
}
