/*
 * Move-to-bank screen. It sets up the shared header, loads payout banks on creation, and opens
 * AddBankAccountActivity with the latest account charge. Loading and errors come from the view
 * model's uiState; the payout state is read only for its charge value.
 */
package com.ri.rechargeportal.presentation.moveToBank.activity

import android.content.Intent
import android.os.Bundle
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ActivityMoveToBankBinding
import com.ri.rechargeportal.presentation.base.BaseActivity
import com.ri.rechargeportal.presentation.moveToBank.viewmodel.AddBankAccountActivityViewModel
import com.ri.rechargeportal.presentation.notification.NotificationActivity
import com.ri.rechargeportal.utils.Constants
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoveToBankActivity : BaseActivity() {
    private val viewModel: AddBankAccountActivityViewModel by viewModel()
    /**
     * Null until getAllBanks returns, so a tap before then sends a null ACCOUNT_CHARGE extra.
     */
    private var accountCharge: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMoveToBankBinding.inflate(layoutInflater)
        baseBinding.detailContainer.addView(binding.root)
        with(binding.header) {
            tvHeaderTitle.text = getString(R.string.move_to_bank)
            ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            flSupport.setOnClickListener { openSupportDialog() }
            ivWhatsappIcon.setOnClickListener { onClickWhatsApp() }
            ivNotificationIcon.setOnClickListener { handleRedirection(NotificationActivity()) }
        }
        binding.btnAddBankAccount.setOnClickListener {
            startActivity(Intent(this, AddBankAccountActivity::class.java).putExtra(Constants.ACCOUNT_CHARGE, accountCharge))
        }
        viewModel.uiState.observe(this) {
            handleLoading(it.loading)
            showErrorDialog(it.error)
        }
        viewModel.payoutAllBanksUiState.observe(this) { accountCharge = it.accountCharge }
        // Called after the observers are attached. It runs again whenever the activity is
        // recreated, because onCreate does not check for data already loaded.
        viewModel.getAllBanks()
    }
}
