package com.ri.rechargeportal.presentation.dashboard.adapter.recharge_bill

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ServicesItemLayoutBinding
import com.ri.rechargeportal.presentation.dashboard.adapter.other.OtherDiffUtil
import com.ri.rechargeportal.utils.Constants

class RechargeAndBillPaymentAdapter(private val onItemClick: (Map<String, Any?>) -> Unit) :
    ListAdapter<Map<String, Any?>, RechargeAndBillPaymentAdapter.RechargeAndBillPaymentViewHolder>(OtherDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeAndBillPaymentViewHolder {
        val binding = ServicesItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RechargeAndBillPaymentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RechargeAndBillPaymentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class RechargeAndBillPaymentViewHolder(private val binding: ServicesItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Map<String, Any?>) {
            binding.apply {
                val serviceName = item["value"]?.toString() ?: "N/A"
                tvServiceItemName.text = serviceName
                ivServiceItemIcon.setImageResource(Constants.SERVICES_ICONS[serviceName.lowercase().replace(" ", "")] ?: R.drawable.logo)
                root.setOnClickListener {
                    onItemClick(item)
                }
            }
        }
    }
}
