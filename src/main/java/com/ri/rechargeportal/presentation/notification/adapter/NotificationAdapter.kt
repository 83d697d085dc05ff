/*
 * Shows notification items as plain text rows in a RecyclerView, one padded text view per item.
 * DiffUtil treats two items as the same even when only their read flag differs.
 */
package com.ri.rechargeportal.presentation.notification.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ri.rechargeportal.domain.notification.model.NotificationItem

class NotificationAdapter : ListAdapter<NotificationItem, NotificationAdapter.ViewHolder>(object : DiffUtil.ItemCallback<NotificationItem>() {
    /**
     * The old item is copied with the new read value before comparing, so a change to read alone
     * keeps the same item. areContentsTheSame then reports it as a content change.
     */
    override fun areItemsTheSame(oldItem: NotificationItem, newItem: NotificationItem) = oldItem.copy(read = newItem.read) == newItem
    override fun areContentsTheSame(oldItem: NotificationItem, newItem: NotificationItem) = oldItem == newItem
}) {

    class ViewHolder(val textView: AppCompatTextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(AppCompatTextView(parent.context).apply { setPadding(24, 24, 24, 24) })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Null parts are dropped before joining, so an item with no date shows only its title and
        // message lines.
        holder.textView.text = listOfNotNull(item.title, item.message, item.date).joinToString("\n")
    }
}
