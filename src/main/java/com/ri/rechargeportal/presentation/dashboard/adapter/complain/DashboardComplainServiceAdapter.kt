/*
 * Shows complaint service entries as an icon with a title, using ListAdapter and a diff callback
 * so only changed rows are rebound. A tap on a row passes that row's item to the callback given to
 * the constructor.
 */
package com.ri.rechargeportal.presentation.dashboard.adapter.complain

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ri.rechargeportal.data.dashboard.model.PaymentAndComplainServicesItem
import com.ri.rechargeportal.databinding.ServicesItemLayoutBinding

class DashboardComplainServiceAdapter(private val itemClickCallback: (PaymentAndComplainServicesItem) -> Unit) :
    ListAdapter<PaymentAndComplainServicesItem, DashboardComplainServiceAdapter.ComplainViewHolder>(
        DashboardComplainServicesDiffCallback()
    ) {

    // Inflate layout and create ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComplainViewHolder {
        val binding = ServicesItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Rows are recycled, so all per-item data is set in bind, not here.
        return ComplainViewHolder(binding)
    }

    // Bind data to ViewHolder
    override fun onBindViewHolder(holder: ComplainViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    // ViewHolder class to hold and bind the view
    inner class ComplainViewHolder(private val binding: ServicesItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PaymentAndComplainServicesItem) {
            binding.apply {
                // serviceIcon is used directly as a drawable resource id, so it must be a valid
                // drawable.
                ivServiceItemIcon.setImageResource(item.serviceIcon)
                tvServiceItemName.text = item.serviceTitle

                // The listener is set again on every bind, so a recycled row always reports the
                // item it now shows, not an earlier one.
                root.setOnClickListener {
                    itemClickCallback.invoke(item)
                }
            }
        }
    }
}
