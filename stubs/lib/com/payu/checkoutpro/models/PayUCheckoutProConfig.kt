// Stand-in for the PayU CheckoutPro SDK's PayUCheckoutProConfig.
package com.payu.checkoutpro.models

import com.payu.base.models.PaymentMode

class PayUCheckoutProConfig {
    var paymentModesOrder = ArrayList<PaymentMode>()
    var merchantName = ""
    var showExitConfirmationOnCheckoutScreen = false
    var autoSelectOtp = false
}
