/*
 * Lists the available payment gateways and opens AddFundOnlineFormActivity for the one tapped. The
 * screen inflates into BaseActivity's container, observes the view model's UI state, then asks the
 * view model to load gateway settings. Each new state rebuilds the list adapter and click listener
 * from that state's gateways. The main and utility balances this screen received are forwarded
 * unchanged to the form, along with the chosen gateway's Parcelable data.
 */
package com.ri.rechargeportal.presentation.addfund

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ActivityAddFundOnlineBinding
import com.ri.rechargeportal.presentation.base.BaseActivity
import com.ri.rechargeportal.presentation.notification.NotificationActivity
import com.ri.rechargeportal.utils.Constants
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddFundOnlineActivity : BaseActivity() {
    private val viewModel: AddFundOnlineActivityViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAddFundOnlineBinding.inflate(layoutInflater)
        baseBinding.detailContainer.addView(binding.root)
        with(binding.header) {
            tvHeaderTitle.text = getString(R.string.Add_Fund_Online)
            ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            flSupport.setOnClickListener { openSupportDialog() }
            ivWhatsappIcon.setOnClickListener { onClickWhatsApp() }
            ivNotificationIcon.setOnClickListener { handleRedirection(NotificationActivity()) }
        }
        viewModel.uiState.observe(this) { uiState ->
            handleLoading(uiState.loading)
            showErrorDialog(uiState.error)
            // A null gateway list shows as an empty list instead of failing.
            val gateways = uiState.gateways.orEmpty()
            binding.lvGateways.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, gateways.map { it.data.details?.name })
            // The position indexes the same gateways list captured from this state, so a row
            // always maps to the data it was built from.
            binding.lvGateways.setOnItemClickListener { _, _, position, _ ->
                startActivity(
                    Intent(this, AddFundOnlineFormActivity::class.java)
                        .putExtra(Constants.GATEWAY_DATA, gateways[position].data)
                        .putExtra(Constants.MAIN_BAL, intent.getStringExtra(Constants.MAIN_BAL))
                        .putExtra(Constants.UTILITY_BAL, intent.getStringExtra(Constants.UTILITY_BAL))
                        .putExtra(Constants.TRACK_CLICK, true)
                )
            }
        }
        viewModel.getGatewaySettings()
    }
}
