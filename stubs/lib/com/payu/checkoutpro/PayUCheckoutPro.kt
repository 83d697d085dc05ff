// Stand-in for the PayU CheckoutPro SDK (com.payu.checkoutpro.PayUCheckoutPro): no payment is made; every checkout is reported failed.
package com.payu.checkoutpro

import android.app.Activity
import com.payu.base.models.PayUPaymentParams
import com.payu.checkoutpro.models.PayUCheckoutProConfig
import com.payu.ui.model.listeners.PayUCheckoutProListener

object PayUCheckoutPro {
    fun open(activity: Activity, params: PayUPaymentParams, config: PayUCheckoutProConfig, listener: PayUCheckoutProListener) =
        listener.onPaymentFailure("PayU SDK is not available")
}
