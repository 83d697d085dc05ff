/*
 * Shows recharge report rows in a RecyclerView, with an optional loading row at the end while more
 * data is fetched. submitList swaps in a whole new list, and showLoadingFooter switches a flag
 * that adds one extra position after the last data row. getItemViewType and getItemCount both read
 * that flag, so the footer appears as the row at index list.size. Each transaction row fills its
 * text, status tint and button visibility from its item. Taps on its buttons and copy icons go to
 * the listener along with that row's item.
 */
package com.ri.rechargeportal.presentation.report.adapter.rechargeReport

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ri.rechargeportal.R
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.report.model.rechargeReport.RechargeReportData
import com.ri.rechargeportal.presentation.extensions.hide
import com.ri.rechargeportal.presentation.extensions.visible

class RechargeReportAdapter(
    private val listener: OnTransactionClickListener,
    private val preference: PreferenceHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_LOADING = 2
    }

    interface OnTransactionClickListener {
        fun onMarginClick(item: RechargeReportData, view: View)
        fun onComplainClick(item: RechargeReportData)
        fun onReceiptClick(item: RechargeReportData)
        fun onRepeatClick(item: RechargeReportData)
        fun onMobileNumberCopy(item: RechargeReportData)
        fun onOperatorIdCopy(item: RechargeReportData)
    }

    private val list = mutableListOf<RechargeReportData>()
    /**
     * When true, the footer takes position list.size. With 10 items that makes 11 positions: 0–9
     * are transactions and 10 is the loading row.
     */
    private var isLoadingAdded = false

    override fun getItemViewType(position: Int): Int {
        return if (position == list.size && isLoadingAdded) {
            VIEW_TYPE_LOADING
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        return if (isLoadingAdded) list.size + 1 else list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(newList: List<RechargeReportData>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    fun showLoadingFooter(show: Boolean) {
        if (show) addLoadingFooter() else removeLoadingFooter()
    }

    private fun addLoadingFooter() {
        // The guard stops a second insert notice when the footer is already there. Without it, the
        // notice and getItemCount would disagree about the row count.
        if (!isLoadingAdded) {
            isLoadingAdded = true
            notifyItemInserted(list.size)
        }
    }

    private fun removeLoadingFooter() {
        // Uses list.size as the footer's position, so the list must not be changed between adding
        // and removing the footer.
        if (isLoadingAdded) {
            isLoadingAdded = false
            notifyItemRemoved(list.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                TransactionViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.recent_transactions_item_layout, parent, false)
                )
            }
            else -> {
                // Any view type other than VIEW_TYPE_ITEM gets the loading footer layout.
                LoadingViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_loading_footer, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only transaction rows inside the list are bound. The footer has no data, and the
        // position check keeps list[position] from reading past the end.
        if (holder is TransactionViewHolder && position < list.size) {
            holder.bind(list[position])
        }
    }

    /**
     * Holds only the inflated footer view; nothing is bound to it.
     */
    inner class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Finds each view once per holder. Holders are reused for other items, so bind sets text,
     * visibility and listeners on every call and covers both branches of each choice.
     */
    inner class TransactionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvRechargeId: AppCompatTextView = itemView.findViewById(R.id.tvRechargeId)
        private val tvOperatorName: AppCompatTextView = itemView.findViewById(R.id.tvOperatorName)
        private val tvStatus: AppCompatTextView = itemView.findViewById(R.id.tvStatus)
        private val tvMobileNumber: AppCompatTextView = itemView.findViewById(R.id.tvMobileNumber)
        private val tvCreatedDate: AppCompatTextView = itemView.findViewById(R.id.tvCreatedDate)
        private val tvUpdatedDate: AppCompatTextView = itemView.findViewById(R.id.tvUpdatedDate)
        private val tvAmount: AppCompatTextView = itemView.findViewById(R.id.tvAmount)
        private val btnMargin: AppCompatTextView = itemView.findViewById(R.id.btnMargin)
        private val tvBalance: AppCompatTextView = itemView.findViewById(R.id.tvBalance)
        private val btnComplain: AppCompatTextView = itemView.findViewById(R.id.btnComplain)
        private val btnReceipt: AppCompatTextView = itemView.findViewById(R.id.btnReceipt)
        private val btnRepeat: AppCompatTextView = itemView.findViewById(R.id.btnRepeat)
        private val tvErrorMessage: AppCompatTextView = itemView.findViewById(R.id.tvErrorMessage)
        private val tvOperatorId: AppCompatTextView = itemView.findViewById(R.id.tvOperatorId)
        private val ivOperatorIdCopy: AppCompatImageView = itemView.findViewById(R.id.ivOperatorIdCopy)
        private val ivMobileNoCopy: AppCompatImageView = itemView.findViewById(R.id.ivMobileNoCopy)

        fun bind(item: RechargeReportData) {
            tvRechargeId.text = "Recharge ID : #${item.recentTransactionId}"
            tvOperatorName.text = "Operator : ${item.operatorName}"

            // A null or empty number is shown as "N/A", so the label never shows a blank or
            // "null".
            val displayNumber = if (item.rechargeNumber.isNullOrEmpty()) {
                "N/A"
            } else {
                item.rechargeNumber
            }
            tvMobileNumber.text = "Mobile : $displayNumber"
            tvOperatorId.text = if(item.operatorId.isNullOrEmpty()){
                "Opt. ID : N/A"
            }else{
                "Opt. ID : ${item.operatorId}"
            }

            // The copy icon is hidden when there is no operator ID to copy, and shown again when a
            // reused row gets an item that has one.
            if(item.operatorId.isNullOrEmpty()){
                ivOperatorIdCopy.hide()
            }else{
                ivOperatorIdCopy.visible()
            }

            tvCreatedDate.text = "Created : ${item.createdDateTime}"
            tvUpdatedDate.text = "Updated : ${item.updatedDateTime}"
            tvBalance.text = "Balance : \u20b9${item.userBalance}"
            tvAmount.text = item.amount
            tvStatus.text = item.status

            // Status color
            val context = itemView.context
            // Matches the status by exact, case-sensitive text. For example, "success" falls
            // through to colorPrimary.
            val statusColor = when (item.status) {
                "Success" -> R.color.green_
                "Failure" -> R.color.red
                "Pending" -> R.color.yellow
                else -> R.color.colorPrimary
            }
            tvStatus.backgroundTintList = ContextCompat.getColorStateList(context, statusColor)

            // Margin button visibility
            if (preference.storedShowMarginRefSM == "Yes") {
                // Shown only when the stored preference is exactly "Yes". Any other value hides
                // the margin button on every row.
                btnMargin.visible()
            } else {
                btnMargin.hide()
            }

            // Complain button visibility
            if (item.makeComplain == "Yes") {
                // Depends on the item's own flag, unlike the margin button, which uses one
                // preference for all rows.
                btnComplain.visible()
            } else {
                btnComplain.hide()
            }

            // Click Listeners
            btnComplain.setOnClickListener {
                // The listener is always called first. The error message is then shown or hidden
                // based on the item's flag.
                listener.onComplainClick(item)
                if (item.makeComplain == "No") {
                    tvErrorMessage.visible()
                    // The message is hidden again 5000 ms later, on the main thread.
                    Handler(Looper.getMainLooper()).postDelayed({
                        tvErrorMessage.visibility = View.GONE
                    }, 5000)
                } else {
                    tvErrorMessage.hide()
                }
            }

            // Passes the whole row view, not the tapped button, as the view argument to
            // onMarginClick.
            btnMargin.setOnClickListener { view ->
                listener.onMarginClick(item, itemView)
            }

            // Listeners are set again on each bind, so every tap reports the item currently shown
            // in that row.
            btnReceipt.setOnClickListener {
                listener.onReceiptClick(item)
            }

            btnRepeat.setOnClickListener {
                listener.onRepeatClick(item)
            }

            // Copying is left to the listener; the adapter only passes along which item was
            // tapped.
            ivMobileNoCopy.setOnClickListener {
                listener.onMobileNumberCopy(item)
            }

            ivOperatorIdCopy.setOnClickListener {
                listener.onOperatorIdCopy(item)
            }
        }
    }
}
