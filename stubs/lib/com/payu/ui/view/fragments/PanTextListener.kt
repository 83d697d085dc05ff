// Stand-in for the PayU CheckoutPro UI SDK's PanTextListener.
package com.payu.ui.view.fragments

interface PanTextListener {
    fun onPanTextChanged(textLength: Int, text: String)
}
