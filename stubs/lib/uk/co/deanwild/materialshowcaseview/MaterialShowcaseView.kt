// Stands in for MaterialShowcaseView (uk.co.deanwild.materialshowcaseview, not served here): shows the title, content and dismiss text on a full-screen mask; the dismiss text closes it and tells the listener.
package uk.co.deanwild.materialshowcaseview

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

interface IShowcaseListener {
    fun onShowcaseDisplayed(view: MaterialShowcaseView?)
    fun onShowcaseDismissed(view: MaterialShowcaseView?)
}

class MaterialShowcaseView(context: Context) : LinearLayout(context) {

    private val title = TextView(context)
    private val content = TextView(context)
    private val dismiss = TextView(context)
    private var listener: IShowcaseListener? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        isClickable = true
        listOf(title, content, dismiss).forEach { it.setPadding(48, 24, 48, 24); addView(it) }
        dismiss.setOnClickListener {
            (parent as? ViewGroup)?.removeView(this)
            listener?.onShowcaseDismissed(this)
        }
    }

    fun show(activity: Activity): Boolean {
        (activity.window.decorView as ViewGroup).addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        listener?.onShowcaseDisplayed(this)
        return true
    }

    class Builder(activity: Activity) {
        private val view = MaterialShowcaseView(activity)

        /**
         * setTarget, setDismissOnTouch, the shape calls and setFadeDuration are ignored here, so
         * no target is cut out of the mask and only the dismiss text closes it, unlike the
         * library.
         */
        fun setTarget(target: View?) = this
        fun setTitleText(text: CharSequence) = apply { view.title.text = text }
        fun setContentText(text: CharSequence) = apply { view.content.text = text }
        fun setDismissText(text: CharSequence) = apply { view.dismiss.text = text }
        fun setDismissOnTouch(dismissOnTouch: Boolean) = this
        fun setMaskColour(colour: Int) = apply { view.setBackgroundColor(colour) }
        fun setContentTextColor(colour: Int) = apply { view.content.setTextColor(colour) }
        fun setTitleTextColor(colour: Int) = apply { view.title.setTextColor(colour) }
        fun setDismissTextColor(colour: Int) = apply { view.dismiss.setTextColor(colour) }
        fun withCircleShape() = this
        fun withRectangleShape(fullWidth: Boolean) = this
        fun setFadeDuration(duration: Long) = this
        fun setListener(listener: IShowcaseListener) = apply { view.listener = listener }
        fun build() = view
    }
}
