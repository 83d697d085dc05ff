package com.ri.rechargeportal.presentation.dashboard.adapter.fintech

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ServicesItemLayoutBinding
import com.ri.rechargeportal.presentation.dashboard.adapter.other.OtherDiffUtil
import com.ri.rechargeportal.utils.Constants

class FintechServicesAdapter(private val onItemClick: (Map<String, Any?>) -> Unit) :
    ListAdapter<Map<String, Any?>, FintechServicesAdapter.FintechServicesViewHolder>(OtherDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FintechServicesViewHolder {
        val binding = ServicesItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FintechServicesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FintechServicesViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class FintechServicesViewHolder(private val binding: ServicesItemLayoutBinding) :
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
