/*
 * Shows recent recharge transactions as cards in a RecyclerView and passes each card's button and
 * copy-icon taps to a listener supplied by the host. Lists arrive through ListAdapter's
 * submitList, and DiffCallback decides which rows to insert, move or redraw. onCreateViewHolder
 * inflates one card layout, and onBindViewHolder hands the item at a position to the holder's
 * bind. bind formats the labels, tints the status badge, shows or hides the optional controls and
 * rewires the click handlers. The preference helper is read on every bind, so a change to the
 * margin setting appears the next time a row is bound.
 */
package com.ri.rechargeportal.presentation.transactions.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ri.rechargeportal.R
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.transactions.model.RecentTransactionsData
import com.ri.rechargeportal.presentation.extensions.hide
import com.ri.rechargeportal.presentation.extensions.visible

class RecentTransactionsAdapter(
    private val listener: OnTransactionClickListener,
    private val preference: PreferenceHelper
) : ListAdapter<RecentTransactionsData, RecentTransactionsAdapter.TransactionViewHolder>(
    DiffCallback
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val binding =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.recent_transactions_item_layout, parent, false)
        return TransactionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        // getItem reads from the list most recently applied by submitList, so the position and the
        // item always refer to the same snapshot.
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Views are looked up once, when the holder is created, and holders are reused for different
     * items. For that reason bind sets every view in both branches of each condition; if a branch
     * were left out, a recycled card could keep the previous item's visibility or tint.
     */
    inner class TransactionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val btnComplain: AppCompatTextView = itemView.findViewById(R.id.btnComplain)
        private val btnMargin: AppCompatTextView = itemView.findViewById(R.id.btnMargin)
        private val btnReceipt: AppCompatTextView = itemView.findViewById(R.id.btnReceipt)
        private val btnRepeat: AppCompatTextView = itemView.findViewById(R.id.btnRepeat)
        private val ivMobileNoCopy: AppCompatImageView = itemView.findViewById(R.id.ivMobileNoCopy)
        private val ivOperatorIdCopy: AppCompatImageView =
            itemView.findViewById(R.id.ivOperatorIdCopy)
        private val tvRechargeId: AppCompatTextView = itemView.findViewById(R.id.tvRechargeId)
        private val tvOperatorName: AppCompatTextView = itemView.findViewById(R.id.tvOperatorName)
        private val tvStatus: AppCompatTextView = itemView.findViewById(R.id.tvStatus)
        private val tvMobileNumber: AppCompatTextView = itemView.findViewById(R.id.tvMobileNumber)
        private val tvCreatedDate: AppCompatTextView = itemView.findViewById(R.id.tvCreatedDate)
        private val tvUpdatedDate: AppCompatTextView = itemView.findViewById(R.id.tvUpdatedDate)
        private val tvAmount: AppCompatTextView = itemView.findViewById(R.id.tvAmount)
        private val tvBalance: AppCompatTextView = itemView.findViewById(R.id.tvBalance)
        private val tvErrorMessage: AppCompatTextView = itemView.findViewById(R.id.tvErrorMessage)
        private val tvOperatorId: AppCompatTextView = itemView.findViewById(R.id.tvOperatorId)

        fun bind(item: RecentTransactionsData) {
            tvRechargeId.text = "Recharge ID : #${item.recentTransactionId}"
            tvOperatorName.text = "Operator : ${item.operatorName}"
            // An empty recharge number is shown as "Mobile : N/A". The copy icon stays visible in
            // this case too.
            if (item.rechargeNumber.isEmpty()) {
                tvMobileNumber.text = "Mobile : N/A"
            } else {
                tvMobileNumber.text = "Mobile : ${item.rechargeNumber}"
            }
            // A null or empty operatorId gives "Opt. ID : N/A", and the next check hides the copy
            // icon, so there is never a copy action with nothing to copy. For example, an
            // operatorId of "AB12" shows "Opt. ID : AB12" with the icon visible.
            tvOperatorId.text =
                if (item.operatorId.isNullOrEmpty()) "Opt. ID : N/A" else "Opt. ID : ${item.operatorId}"
            if (item.operatorId.isNullOrEmpty()) {
                ivOperatorIdCopy.hide()
            } else {
                ivOperatorIdCopy.visible()
            }
            tvCreatedDate.text = "Created : ${item.createdDateTime}"
            tvUpdatedDate.text = "Updated : ${item.updatedDateTime}"
            tvBalance.text = "Balance : ₹${item.userBalance}"
            tvAmount.text = item.amount
            tvStatus.text = item.status
            // The comparison is exact and case-sensitive. Any other value, such as "pending" or an
            // empty status, falls through to the colorPrimary tint.
            if (item.status == "Pending") {
                val associatedColor =
                    ContextCompat.getColorStateList(itemView.context, R.color.yellow)
                tvStatus.backgroundTintList = associatedColor
            } else if (item.status == "Success") {
                val associatedColor = ContextCompat.getColorStateList(itemView.context, R.color.green)
                tvStatus.backgroundTintList = associatedColor
            } else if (item.status == "Failure") {
                val associatedColor = ContextCompat.getColorStateList(itemView.context, R.color.red)
                tvStatus.backgroundTintList = associatedColor
            } else {
                val associatedColor =
                    ContextCompat.getColorStateList(itemView.context, R.color.colorPrimary)
                tvStatus.backgroundTintList = associatedColor
            }
            // Whether the margin button appears depends on the stored user preference and not on
            // the item. It shows only when the stored value is exactly "Yes".
            if (preference.storedShowMarginRefSM == "Yes") {
                btnMargin.visible()
            } else {
                btnMargin.hide()
            }
            // The complaint button is controlled per item and is shown only when makeComplain is
            // exactly "Yes".
            if (item.makeComplain == "Yes") {
                btnComplain.visible()
            } else {
                btnComplain.hide()
            }
            // Each bind assigns new click listeners, replacing the old ones. This way each lambda
            // captures the item currently bound, not an item from an earlier use of the recycled
            // view.
            btnComplain.setOnClickListener {
                listener.onComplainClick(item)
            }
            btnMargin.setOnClickListener {
                // The whole card view is passed with the item, not the margin button that was
                // tapped.
                listener.onMarginClick(item, itemView)
            }
            btnReceipt.setOnClickListener {
                listener.onReceiptClick(item)
            }
            btnRepeat.setOnClickListener {
                listener.onRepeatClick(item)
            }
            ivMobileNoCopy.setOnClickListener {
                listener.onMobileNumberCopy(item)
            }
            ivOperatorIdCopy.setOnClickListener {
                listener.onOperatorIdCopy(item)
            }
        }
    }

    /**
     * The host implements this interface. Every callback receives the RecentTransactionsData that
     * was bound to the tapped card.
     */
    interface OnTransactionClickListener {
        fun onComplainClick(item: RecentTransactionsData)
        fun onMarginClick(item: RecentTransactionsData, view: View)
        fun onReceiptClick(item: RecentTransactionsData)
        fun onRepeatClick(item: RecentTransactionsData)
        fun onMobileNumberCopy(item: RecentTransactionsData)
        fun onOperatorIdCopy(item: RecentTransactionsData)
    }

    companion object {
        val DiffCallback = object : DiffUtil.ItemCallback<RecentTransactionsData>() {
            override fun areItemsTheSame(
                oldItem: RecentTransactionsData,
                newItem: RecentTransactionsData
            ): Boolean {
                // Rows are matched by recentTransactionId. If two items in a list share an ID, the
                // diff treats them as the same row.
                return oldItem.recentTransactionId == newItem.recentTransactionId
            }

            override fun areContentsTheSame(
                oldItem: RecentTransactionsData,
                newItem: RecentTransactionsData
            ): Boolean {
                // This relies on RecentTransactionsData's equals. When a row's ID stays the same
                // but equals returns false, the row is rebound where it is instead of being
                // removed and inserted again.
                return oldItem == newItem
            }

        }
    }
}
