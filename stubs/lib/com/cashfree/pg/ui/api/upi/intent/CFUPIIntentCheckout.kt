// Stand-in for the Cashfree PG SDK's UPI intent checkout classes (com.cashfree.pg.ui.api.upi.intent).
package com.cashfree.pg.ui.api.upi.intent

import com.cashfree.pg.core.api.CFSession

/**
 * These builders drop every setting, unlike Cashfree's, which keep session, app order and theme.
 */
class CFIntentTheme {
    class CFIntentThemeBuilder {
        fun setPrimaryTextColor(color: String) = this
        fun setBackgroundColor(color: String) = this
        fun build() = CFIntentTheme()
    }
}

class CFUPIIntentCheckout {
    enum class CFUPIApps { GOOGLE_PAY, PAYTM }

    class CFUPIIntentBuilder {
        fun setOrder(order: List<CFUPIApps>) = this
        fun build() = CFUPIIntentCheckout()
    }
}

class CFUPIIntentCheckoutPayment {
    class CFUPIIntentPaymentBuilder {
        fun setSession(session: CFSession) = this
        fun setCfUPIIntentCheckout(checkout: CFUPIIntentCheckout) = this
        fun setCfIntentTheme(theme: CFIntentTheme) = this
        fun build() = CFUPIIntentCheckoutPayment()
    }
}
