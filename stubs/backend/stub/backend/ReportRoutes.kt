// Stands in for the app backend's report endpoints (ReportApiService): payment report and refund, recharge report and status, complaints, margins. A seeded date "-N HH:mm" is N days before today.
package stub.backend

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@Suppress("UNCHECKED_CAST")
object ReportRoutes : RouteSet {
    private const val PAGE = 10
    private val day = SimpleDateFormat("dd-MM-yyyy")

    private fun rows(st: State, key: String, uid: String) =
        (st.map(key).getOrPut(uid) { mutableListOf<Any?>() } as MutableList<MutableMap<String, Any?>>).onEach { p ->
            (p["date"] as? String)?.takeIf { it.startsWith("-") }?.split(" ")
                ?.let { (n, t) -> p["date"] = day.format(Calendar.getInstance().apply { add(Calendar.DATE, n.toInt()) }.time) + " " + t }
        }

    private fun num(v: Any?) = v?.toString()?.toDoubleOrNull() ?: 0.0
    private fun money(v: Double) = "%.2f".format(v)
    private fun now() = SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date())
    private fun date(v: Any?) = runCatching { day.parse(v.toString().take(10)) }.getOrNull()

    private fun balance(st: State, uid: Any?) = (st.db["balances"] as? Map<String, Any?>)?.get(uid.toString()) as? MutableMap<String, Any?>
    private fun move(b: MutableMap<String, Any?>?, by: Double) {
        if (b != null) b["rb"] = money(num(b["rb"]) + by)
    }

    private fun <T> List<T>.page(q: Request) = (q.f("page").toIntOrNull() ?: 1).let { drop((it - 1) * PAGE).take(PAGE) }

    private fun session(q: Request, st: State, block: (String) -> Any?) = if (st.user(q.f("uid")) == null) loginError() else block(q.f("uid"))

    private fun payment(st: State, uid: String, p: Map<String, Any?>): Map<String, Any?> {
        val total = num(p["mainAmount"]) + num(p["upfrontAmount"])
        return mapOf(
            "encryptedPaymentId" to p["id"], "firmName" to p["firmName"], "dateTime" to p["date"], "mode" to p["mode"],
            "entryType" to p["entryType"], "mainAmount" to money(num(p["mainAmount"])), "upfrontAmount" to money(num(p["upfrontAmount"])),
            "totalAmount" to money(total - num(p["refunded"])), "balanceRecharge" to money(num(balance(st, p["userId"])?.get("rb"))),
            "remark" to p["remark"],
            "refund" to if (p["mode"] == "Fund Transfer" && p["userId"] != uid && total > num(p["refunded"])) "Yes" else "No"
        )
    }

    private fun recharge(st: State, uid: String, r: Map<String, Any?>) = mapOf(
        "recentTransactionId" to r["id"], "operatorName" to r["operatorName"], "operatorImage" to r["operatorImage"],
        "rechargeNumber" to r["rechargeNumber"], "operatorId" to r["operatorId"], "createdDateTime" to r["created"],
        "updatedDateTime" to r["updated"], "userBalance" to r["balance"], "amount" to r["amount"], "status" to r["status"],
        "makeComplain" to if (r["status"] != "Failure" && rows(st, "reportComplaints", uid).none { it["rechargeId"] == r["id"] }) "Yes" else "No"
    )

    override fun register(r: MutableMap<String, Handler>) {
        r["report/getPaymentReport"] = { q, st ->
            session(q, st) { uid ->
                val from = date(q.f("fromDate"))
                val to = date(q.f("toDate"))
                val user = q.f("userId")
                val list = rows(st, "reportPayments", uid).filter { p ->
                    val d = date(p["date"])
                    (user in listOf("", uid, "ALLUSER") || p["userId"] == user) &&
                        (q.f("mode").isEmpty() || p["mode"] == q.f("mode")) &&
                        (q.f("entryType") in listOf("", "Both") || p["entryType"] == q.f("entryType")) &&
                        d != null && (from == null || !d.before(from)) && (to == null || !d.after(to))
                }.sortedByDescending { date(it["date"]) }.map { payment(st, uid, it) }
                ok(
                    mapOf(
                        "list" to list.page(q),
                        "totalMainAmount" to list.sumOf { num(it["mainAmount"]) },
                        "totalUpfrontAmount" to list.sumOf { num(it["upfrontAmount"]) },
                        "totalAmount" to list.sumOf { num(it["totalAmount"]) }
                    )
                )
            }
        }
        r["report/getUsers"] = { q, st ->
            session(q, st) { uid ->
                ok(rows(st, "reportPayments", uid).filter { it["userId"] != uid }
                    .map { mapOf("id" to it["userId"], "firmName" to it["firmName"]) }.distinct())
            }
        }
        r["report/reversePayment"] = { q, st ->
            session(q, st) { uid ->
                val p = rows(st, "reportPayments", uid).firstOrNull { it["id"] == q.f("pid") }
                val amount = q.f("amount").toDoubleOrNull() ?: 0.0
                val given = p?.let { num(it["mainAmount"]) + num(it["upfrontAmount"]) - num(it["refunded"]) } ?: 0.0
                val from = balance(st, p?.get("userId"))
                when {
                    st.user(uid)!!["pin"] != q.f("pin") -> fail("Invalid PIN")
                    p == null || payment(st, uid, p)["refund"] != "Yes" -> fail("Payment not found")
                    amount <= 0 -> fail("Invalid amount")
                    amount > given -> fail("Amount exceeds the given balance")
                    from != null && amount > num(from["rb"]) -> fail("Insufficient balance with ${p["firmName"]}")
                    else -> {
                        p["refunded"] = num(p["refunded"]) + amount
                        move(from, -amount)
                        move(balance(st, uid), amount)
                        rows(st, "reportPayments", uid).add(
                            mutableMapOf(
                                "id" to "P${st.nextId()}", "userId" to p["userId"], "firmName" to p["firmName"], "date" to now(),
                                "mode" to "Credit Note", "entryType" to "Credit", "mainAmount" to money(amount), "upfrontAmount" to "0",
                                "remark" to q.f("remark")
                            )
                        )
                        ok(null, "₹${money(amount)} refunded from ${p["firmName"]}")
                    }
                }
            }
        }
        r["report/getRechargeReport"] = { q, st ->
            session(q, st) { uid ->
                ok(rows(st, "reportRecharges", uid).sortedByDescending { it["id"].toString() }.page(q).map { recharge(st, uid, it) })
            }
        }
        r["report/getRechargeStatus"] = { q, st ->
            session(q, st) { uid ->
                val rc = rows(st, "reportRecharges", uid).firstOrNull { it["id"] == q.f("rid") }
                if (rc == null) fail("Recharge not found") else {
                    if (rc["status"] == "Pending") {
                        val polls = num(rc["pendingPolls"]).toInt()
                        rc["pendingPolls"] = polls - 1
                        if (polls <= 0) {
                            rc["status"] = rc["finalStatus"] ?: "Success"
                            rc["updated"] = now()
                        }
                    }
                    ok(
                        mapOf(
                            "status" to rc["status"], "serviceType" to rc["serviceType"],
                            "cashback" to if (rc["status"] == "Success") rc["cashback"] ?: "0" else "0",
                            "details" to listOf(
                                "Recharge ID" to rc["id"], "Operator" to rc["operatorName"], "Number" to rc["rechargeNumber"],
                                "Amount" to "₹${rc["amount"]}", "Operator ID" to (rc["operatorId"] ?: "N/A"), "Date" to rc["updated"]
                            ).map { mapOf("label" to it.first, "value" to it.second.toString()) }
                        )
                    )
                }
            }
        }
        r["report/registerComplain"] = { q, st ->
            session(q, st) { uid ->
                val rc = rows(st, "reportRecharges", uid).firstOrNull { it["id"] == q.f("rid") }
                when {
                    rc == null -> fail("Recharge not found")
                    recharge(st, uid, rc)["makeComplain"] != "Yes" -> fail("Complaint can not be registered for this recharge")
                    else -> {
                        rows(st, "reportComplaints", uid).add(
                            mutableMapOf(
                                "id" to "C${st.nextId()}", "rechargeId" to rc["id"], "createdDateTime" to now(), "status" to "Pending",
                                "message" to "Recharge of ₹${rc["amount"]} to ${rc["rechargeNumber"]} not received", "reply" to ""
                            )
                        )
                        ok(null, "Complaint registered successfully")
                    }
                }
            }
        }
        r["report/getComplaints"] = { q, st ->
            session(q, st) { uid -> ok(rows(st, "reportComplaints", uid).filter { it["status"] == q.f("status") }.reversed()) }
        }
        r["report/getMargins"] = { q, st -> session(q, st) { uid -> ok(rows(st, "reportMargins", uid)) } }
    }
}
