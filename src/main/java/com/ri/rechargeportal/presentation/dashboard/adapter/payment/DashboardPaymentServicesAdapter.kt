/*
 * Binds payment service tiles from an inflated layout binding, setting each tile's icon resource
 * and title. A tap anywhere on the tile goes to the callback. Lists are diffed with the
 * complaint-section callback, so tiles in both sections are matched by serviceTitle.
 */
package com.ri.rechargeportal.presentation.dashboard.adapter.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ri.rechargeportal.data.dashboard.model.PaymentAndComplainServicesItem
import com.ri.rechargeportal.databinding.ServicesItemLayoutBinding
import com.ri.rechargeportal.presentation.dashboard.adapter.complain.DashboardComplainServicesDiffCallback

class DashboardPaymentServicesAdapter(private val itemClickCallback: (PaymentAndComplainServicesItem) -> Unit) :
    ListAdapter<PaymentAndComplainServicesItem, DashboardPaymentServicesAdapter.PaymentViewHolder>(
        DashboardComplainServicesDiffCallback()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself. The parent is still
        // passed so the XML layout params apply.
        val binding = ServicesItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PaymentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class PaymentViewHolder(private val binding: ServicesItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PaymentAndComplainServicesItem) {
            binding.apply {
                ivServiceItemIcon.setImageResource(item.serviceIcon)
                tvServiceItemName.text = item.serviceTitle
                root.setOnClickListener {
                    itemClickCallback.invoke(item)
                }
            }
        }
    }
}
