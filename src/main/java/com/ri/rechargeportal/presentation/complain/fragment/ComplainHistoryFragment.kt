package com.ri.rechargeportal.presentation.complain.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ri.rechargeportal.data.services.report.ReportApiService
import com.ri.rechargeportal.domain.recharge.model.DetailsData
import com.ri.rechargeportal.presentation.base.BaseFragment
import com.ri.rechargeportal.presentation.recharge.adapter.RechargeStatusDetailsAdapter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class ComplainHistoryFragment : BaseFragment() {

    private val api: ReportApiService by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseBinding?.swipeToRefresh?.isEnabled = false
        val adapter = RechargeStatusDetailsAdapter()
        baseBinding?.detailContainer?.addView(RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        })
        handleLoading(true)
        viewLifecycleOwner.lifecycleScope.launch {
            val response = runCatching {
                api.getComplaints(preferenceHelper.storedUserId ?: "", requireArguments().getString("status") ?: "")
            }
            handleLoading(false)
            val data = response.getOrNull()?.data
            if (data == null) handleToastResponse(response.getOrNull()?.message ?: response.exceptionOrNull()?.message)
            adapter.submitList(data.orEmpty().map {
                DetailsData("#${it.id} | Recharge ID : ${it.rechargeId} | ${it.createdDateTime}", "${it.message}\n${it.reply.orEmpty()}".trim())
            })
        }
    }
}
