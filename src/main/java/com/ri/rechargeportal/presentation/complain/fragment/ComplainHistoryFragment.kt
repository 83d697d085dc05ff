/*
 * Lists the complaints of one status, read from the fragment arguments, using the recharge status
 * details adapter. It adds its own layout into the base detail container and turns off
 * pull-to-refresh. Each complaint becomes a row with a heading and a body.
 */
package com.ri.rechargeportal.presentation.complain.fragment

import android.os.Bundle
import android.view.View
import com.ri.rechargeportal.databinding.FragmentComplainHistoryBinding
import com.ri.rechargeportal.domain.recharge.model.DetailsData
import com.ri.rechargeportal.presentation.base.BaseFragment
import com.ri.rechargeportal.presentation.complain.viewmodel.ComplainHistoryFragmentViewModel
import com.ri.rechargeportal.presentation.recharge.adapter.RechargeStatusDetailsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class ComplainHistoryFragment : BaseFragment() {

    private val viewModel: ComplainHistoryFragmentViewModel by viewModel()
    private val adapter by lazy { RechargeStatusDetailsAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflated without a parent and then added to the detail container. Nothing is added if
        // the base binding is null.
        FragmentComplainHistoryBinding.inflate(layoutInflater).apply {
            baseBinding?.detailContainer?.addView(root)
            rvComplainHistoryRecycler.adapter = adapter
        }
        baseBinding?.swipeToRefresh?.isEnabled = false
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            handleLoading(uiState.loading)
            uiState.error?.let { handleToastResponse(it) }
            // A null list is shown as empty. The body joins message and reply with a newline, and
            // trim removes the trailing newline when there is no reply.
            adapter.submitList(uiState.complaints.orEmpty().map {
                DetailsData("#${it.id} | Recharge ID : ${it.rechargeId} | ${it.createdDateTime}", "${it.message}\n${it.reply.orEmpty()}".trim())
            })
        }
        // If the argument is missing, an empty status is sent.
        viewModel.getComplaints(requireArguments().getString("status") ?: "")
    }
}
