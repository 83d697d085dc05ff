// Stand-in for the PayU CheckoutPro UI SDK's Utils (PAN check only).
package com.payu.ui.model.utils

object Utils {
    fun isValidPanNumber(pan: String) = Regex("[A-Z]{5}[0-9]{4}[A-Z]").matches(pan)
}
