/*
 * Diffs map-based rows: rows with equal "key" values are the same row, and rows lacking "key" all
 * match each other. Map equality decides redraws.
 */
package com.ri.rechargeportal.presentation.dashboard.adapter.other

import androidx.recyclerview.widget.DiffUtil

class OtherDiffUtil : DiffUtil.ItemCallback<Map<String, Any?>>() {
    override fun areItemsTheSame(oldItem: Map<String, Any?>, newItem: Map<String, Any?>) = oldItem["key"] == newItem["key"]

    override fun areContentsTheSame(oldItem: Map<String, Any?>, newItem: Map<String, Any?>) = oldItem == newItem
}
