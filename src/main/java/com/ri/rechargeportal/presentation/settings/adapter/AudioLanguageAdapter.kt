/*
 * Lists language choices as radio buttons, checking the one whose title matches selectedTitle. A
 * click stores that title, redraws every row so the earlier choice unchecks, and then reports the
 * item to the callback. The four aliases are extra names for this same adapter.
 */
package com.ri.rechargeportal.presentation.settings.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.ri.rechargeportal.presentation.settings.AudioLanguageSettingsActivityViewModel.LanguageItem

typealias RechargeAudioLanguageAdapter = AudioLanguageAdapter
typealias PaymentAudioLanguageAdapter = AudioLanguageAdapter
typealias AEPSAudioLanguageAdapter = AudioLanguageAdapter
typealias MATMAudioLanguageAdapter = AudioLanguageAdapter

class AudioLanguageAdapter(
    private var selectedTitle: String,
    private val onItemClick: (LanguageItem) -> Unit
) : ListAdapter<LanguageItem, AudioLanguageAdapter.ViewHolder>(object : DiffUtil.ItemCallback<LanguageItem>() {
    /**
     * Items are data classes compared by value, so identity and content checks are the same
     * equality, and two items with the same title count as one.
     */
    override fun areItemsTheSame(oldItem: LanguageItem, newItem: LanguageItem) = oldItem == newItem
    override fun areContentsTheSame(oldItem: LanguageItem, newItem: LanguageItem) = oldItem == newItem
}) {

    class ViewHolder(val radioButton: MaterialRadioButton) : RecyclerView.ViewHolder(radioButton)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(MaterialRadioButton(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.radioButton.text = item.languageTitle
        holder.radioButton.isChecked = item.languageTitle == selectedTitle
        holder.radioButton.setOnClickListener {
            selectedTitle = item.languageTitle
            notifyDataSetChanged()
            onItemClick(item)
        }
    }
}
