/*
 * Renders each Margin as a row with operator name, margin and surcharge, and tints rows in
 * alternating colours. It uses ListAdapter, so each list passed to submitList is diffed by
 * MarginDiffCallback.
 */
package com.ri.rechargeportal.presentation.margin.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.MarginCategoriesItemLayoutBinding
import com.ri.rechargeportal.domain.margin.model.Margin

class MarginsAdapter : ListAdapter<Margin, MarginsAdapter.MarginsViewHolder>(MarginDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarginsViewHolder {
        val binding = MarginCategoriesItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MarginsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MarginsViewHolder, position: Int) {
        val margin = getItem(position)

        holder.binding.apply {
            tvOperatorName.text = margin.operatorName
            // Only the exact string "Percentage" gets a percent sign; any other type is shown as
            // rupees with no space. A margin of 2.5 reads "2.5%" or "2.5INR".
            tvMargin.text = if (margin.marginType == "Percentage") "${margin.margin}%" else "${margin.margin}INR"
            tvSurcharge.text = if (margin.surchargeType == "Percentage") "${margin.surcharge}%" else "${margin.surcharge}INR"

            val context = holder.itemView.context
            // Rows alternate by adapter position: 0, 2 and 4 get perano, while 1, 3 and 5 get
            // light_gray. The tint is set at bind time, so it follows the position the row had
            // when it was last bound.
            root.backgroundTintList = if (position % 2 == 0) {
                ContextCompat.getColorStateList(context, R.color.perano)
            } else {
                ContextCompat.getColorStateList(context, R.color.light_gray)
            }
        }
    }

    inner class MarginsViewHolder(val binding: MarginCategoriesItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
