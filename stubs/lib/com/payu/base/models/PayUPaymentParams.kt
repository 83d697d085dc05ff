// Stand-in for the PayU CheckoutPro base models (com.payu.base.models) that AddFundOnlineFormActivity uses.
package com.payu.base.models

/**
 * Setters drop their values, unlike PayU's builder, which keeps them for checkout.
 */
class PayUPaymentParams {
    class Builder {
        fun setAmount(amount: String?) = this
        fun setIsProduction(isProduction: Boolean) = this
        fun setKey(key: String?) = this
        fun setTransactionId(transactionId: String?) = this
        fun setPhone(phone: String?) = this
        fun setProductInfo(productInfo: String?) = this
        fun setFirstName(firstName: String?) = this
        fun setEmail(email: String?) = this
        fun setUserCredential(userCredential: String?) = this
        fun setAdditionalParams(additionalParams: HashMap<String, Any?>) = this
        fun setSurl(surl: String?) = this
        fun setFurl(furl: String?) = this
        fun build() = PayUPaymentParams()
    }
}

enum class PaymentType { UPI }

class PaymentMode(type: PaymentType)

class ErrorResponse
