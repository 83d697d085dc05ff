/*
 * Diff rules for service tiles: items with the same serviceTitle count as the same entry, and an
 * entry is redrawn when equals on the whole item reports a difference.
 */
package com.ri.rechargeportal.presentation.dashboard.adapter.complain

import androidx.recyclerview.widget.DiffUtil
import com.ri.rechargeportal.data.dashboard.model.PaymentAndComplainServicesItem

class DashboardComplainServicesDiffCallback : DiffUtil.ItemCallback<PaymentAndComplainServicesItem>() {
    override fun areItemsTheSame(oldItem: PaymentAndComplainServicesItem, newItem: PaymentAndComplainServicesItem) =
        oldItem.serviceTitle == newItem.serviceTitle

    override fun areContentsTheSame(oldItem: PaymentAndComplainServicesItem, newItem: PaymentAndComplainServicesItem) =
        oldItem == newItem
}
