/*
 * Shows payment report rows, each with a refund button for items marked for refund, and an
 * optional loading footer after the last row. submitList replaces the whole list, while
 * showLoadingFooter adds or removes the single extra footer position at the end.
 */
package com.ri.rechargeportal.presentation.report.adapter.paymentReport

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ri.rechargeportal.R
import com.ri.rechargeportal.domain.report.model.paymentReport.PaymentReportsDataItem

class PaymentReportsAdapter(
    private val listener: OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnClickListener {
        fun onRefundClick(item: PaymentReportsDataItem)
    }

    private val list = mutableListOf<PaymentReportsDataItem>()
    private var isLoadingAdded = false

    /**
     * Type 1 is a report row and type 2 is the footer, which sits at index list.size, one past the
     * last item.
     */
    override fun getItemViewType(position: Int) = if (position == list.size) 2 else 1

    /**
     * With the footer on and 10 items, the count is 11 and position 10 is the footer.
     */
    override fun getItemCount() = if (isLoadingAdded) list.size + 1 else list.size

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(newList: List<PaymentReportsDataItem>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * The early return keeps insert and remove notifications from firing twice for the same state.
     */
    fun showLoadingFooter(show: Boolean) {
        if (show == isLoadingAdded) return
        isLoadingAdded = show
        // Both calls use list.size, which is the footer's position.
        if (show) notifyItemInserted(list.size) else notifyItemRemoved(list.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 1) R.layout.payment_reports_item_layout else R.layout.item_loading_footer
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer position has nothing to bind.
        if (position >= list.size) return
        val item = list[position]
        val view = holder.itemView
        view.findViewById<AppCompatTextView>(R.id.tvDetails).text =
            "${item.firmName}\n${item.dateTime}\n${item.mode} | ${item.entryType}\n" +
                "Amount : ₹${item.mainAmount}  UpFront : ₹${item.upfrontAmount}\n" +
                "Total : ₹${item.totalAmount}  Balance : ₹${item.balanceRecharge}\n${item.remark}"
        view.findViewById<View>(R.id.btnRefund).apply {
            // The button shows only when refund is exactly Yes. The listener is reset on each
            // bind, so a recycled view calls back with its current item.
            isVisible = item.refund == "Yes"
            setOnClickListener { listener.onRefundClick(item) }
        }
    }
}
