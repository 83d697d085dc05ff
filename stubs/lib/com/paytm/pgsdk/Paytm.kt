// Stand-in for the Paytm All-in-One SDK (com.paytm.pgsdk): no payment is made; a started transaction is reported cancelled.
package com.paytm.pgsdk

import android.app.Activity
import android.os.Bundle

object Log {
    fun d(tag: String, message: String?) {
        android.util.Log.d(tag, "$message")
    }

    fun e(tag: String, message: String?) {
        android.util.Log.e(tag, "$message")
    }
}

class PaytmOrder(orderId: String?, mid: String?, txnToken: String?, amount: String?, callbackUrl: String?)

interface PaytmPaymentTransactionCallback {
    fun onTransactionResponse(bundle: Bundle?)
    fun networkNotAvailable()
    fun onErrorProceed(message: String?)
    fun clientAuthenticationFailed(message: String?)
    fun someUIErrorOccurred(message: String?)
    fun onErrorLoadingWebPage(errorCode: Int, message: String?, failingUrl: String?)
    fun onBackPressedCancelTransaction()
    fun onTransactionCancel(message: String?, bundle: Bundle?)
}

class TransactionManager(order: PaytmOrder, private val callback: PaytmPaymentTransactionCallback) {
    fun setAppInvokeEnabled(enabled: Boolean) {}

    /**
     * Reports a cancel with a null bundle at once, unlike the Paytm SDK, which opens its checkout.
     */
    fun startTransaction(activity: Activity, requestCode: Int) = callback.onTransactionCancel("Paytm SDK is not available", null)
}
