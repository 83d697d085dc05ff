/*
 * Lists DetailsData label and value pairs using the platform's two-line list item, with DiffUtil
 * computing changes on each submitted list.
 */
package com.ri.rechargeportal.presentation.recharge.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ri.rechargeportal.domain.recharge.model.DetailsData

class RechargeStatusDetailsAdapter : ListAdapter<DetailsData, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<DetailsData>() {
        /**
         * Items match by label, so a new value under the same label counts as a content change of
         * the same row.
         */
        override fun areItemsTheSame(oldItem: DetailsData, newItem: DetailsData) = oldItem.label == newItem.label
        override fun areContentsTheSame(oldItem: DetailsData, newItem: DetailsData) = oldItem == newItem
    }
) {
    // The holder is an anonymous subclass with no fields, so the text views are looked up by the
    // platform ids text1 and text2 on each bind.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = getItem(position).label
        holder.itemView.findViewById<TextView>(android.R.id.text2).text = getItem(position).value
    }
}
