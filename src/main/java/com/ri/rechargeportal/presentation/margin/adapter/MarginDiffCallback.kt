/*
 * Diffs margin rows, matching entries by operatorName and redrawing them when equals reports any
 * change.
 */
package com.ri.rechargeportal.presentation.margin.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ri.rechargeportal.domain.margin.model.Margin

class MarginDiffCallback : DiffUtil.ItemCallback<Margin>() {
    override fun areItemsTheSame(oldItem: Margin, newItem: Margin) = oldItem.operatorName == newItem.operatorName
    override fun areContentsTheSame(oldItem: Margin, newItem: Margin) = oldItem == newItem
}
