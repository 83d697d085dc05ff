// Stand-in for the PayU CheckoutPro UI SDK's ViewUtils (stroke colour of an input's shape background).
package com.payu.ui.model.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat

object ViewUtils {
    fun updateStrokeColor(context: Context, view: View?, color: String?, defaultColorRes: Int) =
        setStroke(view, color?.let(Color::parseColor) ?: ContextCompat.getColor(context, defaultColorRes))

    fun updateStrokeColor(context: Context, view: View?, colorRes: Int) =
        setStroke(view, ContextCompat.getColor(context, colorRes))

    private fun setStroke(view: View?, color: Int) =
        (view?.background?.mutate() as? GradientDrawable)?.setStroke(2, color)
}
