// Stand-in for the Cashfree PG SDK's CFSession.
package com.cashfree.pg.core.api

class CFSession {
    enum class Environment { PRODUCTION }

    class CFSessionBuilder {
        fun setEnvironment(environment: Environment) = this
        fun setPaymentSessionID(paymentSessionId: String) = this
        fun setOrderId(orderId: String) = this
        fun build() = CFSession()
    }
}
