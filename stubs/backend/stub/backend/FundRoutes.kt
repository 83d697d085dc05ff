// Stands in for the app backend's add-fund and payout endpoints (FundApiService): gateway settings, gateway transactions, payout banks and accounts.
package stub.backend

@Suppress("UNCHECKED_CAST")
object FundRoutes : RouteSet {
    private fun session(q: Request, st: State, block: (MutableMap<String, Any?>) -> Any?): Any? = st.user(q.f("uid"))?.let(block) ?: loginError()

    override fun register(r: MutableMap<String, Handler>) {
        r["basic/getPaymentGatewaySettings"] = { q, st -> session(q, st) { ok(mapOf("GatewaySettings" to st.list("gatewaySettings"))) } }
        r["basic/generateGatewayTransaction"] = { q, st ->
            session(q, st) { u ->
                val gateway = st.list("gatewaySettings").map { it["data"] as Map<String, Any?> }
                    .firstOrNull { (it["Details"] as Map<String, Any?>)["Value"] == q.f("gw") }
                val methods = (gateway?.get("AllowedMethods") as List<Map<String, Any?>>?).orEmpty().map { it["Name"] }
                when {
                    gateway == null -> fail("Payment gateway is not available")
                    (q.f("amt").toDoubleOrNull() ?: 0.0) <= 0.0 -> fail("Enter a valid amount")
                    q.f("pm") !in methods -> fail("Payment mode is not allowed")
                    q.f("bt") !in setOf("Recharge", "Utility") -> fail("Invalid balance type")
                    else -> {
                        val orderId = "PGLIVE${st.nextId()}"
                        st.list("gatewayTransactions") += mutableMapOf("orderID" to orderId, "uid" to u["uid"], "amount" to q.f("amt"), "gateway" to q.f("gw"),
                            "paymentMode" to q.f("pm"), "balanceType" to q.f("bt"), "status" to "Pending")
                        ok(mapOf("gateway" to q.f("gw"), "orderID" to orderId, "orderAmount" to q.f("amt"), "mobileNo" to u["mbl"],
                            "personName" to u["personName"], "email" to u["email"], "payToken" to st.digits(16),
                            "checksum" to orderId, "merchantId" to st.db["merchantId"], "clientCode" to st.db["merchantId"], "gatewayPaymentId" to "order_$orderId",
                            "paytmUrl" to "paytmmp://pay?pa=portal@paytm&am=${q.f("amt")}&tr=$orderId"), "Transaction created")
                    }
                }
            }
        }
        r["basic/getPayoutBanks"] = { q, st -> session(q, st) { ok(mapOf("charge" to st.db["payoutAccountCharge"], "banks" to st.list("payoutBanks"))) } }
        r["basic/addPayoutBankAccount"] = { q, st ->
            session(q, st) { u ->
                when {
                    q.f("pin") != u["pin"] -> fail("Invalid PIN")
                    st.list("payoutBanks").none { it["id"] == q.f("bankId") } -> fail("Please select a valid bank")
                    listOf("accountOwner", "name", "accountNumber", "ifsc", "accountType", "panNo").any { q.f(it).isBlank() } -> fail("All fields are required")
                    listOf("filePassbookImage", "filePanImage").any { q.files[it] == null } -> fail("Passbook and PAN card images are required")
                    else -> ok(null, "Bank account added successfully").also {
                        st.list("payoutAccounts") += (q.fields - "pin").toMutableMap<String, Any?>()
                    }
                }
            }
        }
    }
}
