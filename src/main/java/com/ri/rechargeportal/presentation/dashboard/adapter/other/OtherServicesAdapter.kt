/*
 * Shows other services stored as untyped maps, each as a name and an icon. The icon is looked up
 * in Constants.SERVICES_ICONS by a key built from the name. A tap hands the whole map back to the
 * caller.
 */
package com.ri.rechargeportal.presentation.dashboard.adapter.other

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ServicesItemLayoutBinding
import com.ri.rechargeportal.utils.Constants

class OtherServicesAdapter(private val onItemClick: (Map<String, Any?>) -> Unit) :
    ListAdapter<Map<String, Any?>, OtherServicesAdapter.OtherServicesViewHolder>(OtherDiffUtil()) {

    // Inflate layout and return ViewHolder instance
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtherServicesViewHolder {
        val binding = ServicesItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OtherServicesViewHolder(binding)
    }

    // Bind the data to the ViewHolder
    override fun onBindViewHolder(holder: OtherServicesViewHolder, position: Int) {
        val rechargeItemModel = getItem(position)
        holder.bind(rechargeItemModel)
    }

    // ViewHolder class to hold the views
    inner class OtherServicesViewHolder(private val binding: ServicesItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Map<String, Any?>) {
            binding.apply {
                // If the "value" entry is missing or null, the name becomes "N/A", which then
                // forms the icon key "n/a".
                val serviceName = item["value"]?.toString() ?: "N/A"
                // Only the exact name "Pancard" is shown as "Pan Card". The icon key below is
                // still built from the raw name, so it stays "pancard".
                if (serviceName == "Pancard") tvServiceItemName.text = "Pan Card"
                else tvServiceItemName.text = serviceName
                // The key is built by lowercasing and removing spaces, for example "Mobile
                // Recharge" becomes "mobilerecharge".
                val serviceKey = serviceName.lowercase().replace(" ", "")
                // trim() strips whitespace other than spaces at the ends. Any name with no
                // matching entry falls back to the app logo.
                val icon = Constants.SERVICES_ICONS[serviceKey.trim()] ?: R.drawable.logo
                ivServiceItemIcon.setImageResource(icon)
                root.setOnClickListener {
                    // The original map is passed on unchanged, not the display name, so the caller
                    // sees every field of the entry.
                    onItemClick(item)
                }
            }
        }
    }
}
