/*
 * A vertical, centered layout that shows an icon above a label and an amount, all set through
 * setBalanceData.
 */
package com.ri.rechargeportal.presentation.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

class BalanceView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val ivIcon = AppCompatImageView(context)
    private val tvLabel = AppCompatTextView(context)
    private val tvAmount = AppCompatTextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Converts 32dp to pixels; for example, a density of 2.0 gives a 64 px square icon.
        val size = (32 * resources.displayMetrics.density).toInt()
        addView(ivIcon, size, size)
        addView(tvLabel)
        addView(tvAmount)
    }

    /**
     * resource is a drawable id. label and amount are shown as given, with no formatting.
     */
    fun setBalanceData(resource: Int, label: String, amount: String) {
        ivIcon.setImageResource(resource)
        tvLabel.text = label
        tvAmount.text = amount
    }
}
