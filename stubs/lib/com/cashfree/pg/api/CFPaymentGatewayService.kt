// Stand-in for the Cashfree PG SDK's CFPaymentGatewayService: no payment is made; every payment attempt throws CFException.
package com.cashfree.pg.api

import android.content.Context
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.exception.CFException
import com.cashfree.pg.ui.api.upi.intent.CFUPIIntentCheckoutPayment

object CFPaymentGatewayService {
    fun getInstance() = this

    fun setCheckoutCallback(callback: CFCheckoutResponseCallback) {}

    fun doPayment(context: Context, payment: CFUPIIntentCheckoutPayment): Unit = throw CFException("Cashfree SDK is not available")
}
