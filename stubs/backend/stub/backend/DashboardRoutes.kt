// Stands in for the app backend's dashboard endpoints (DashboardApiService): balances, quick summary, banners, news, start-up image, contact data and services.
package stub.backend

@Suppress("UNCHECKED_CAST")
object DashboardRoutes : RouteSet {
    private fun perUser(st: State, key: String, uid: String, keys: List<String>) =
        keys.associateWith { ((st.map(key)[uid] as? Map<String, Any?>)?.get(it) ?: "0.00").toString() }

    override fun register(r: MutableMap<String, Handler>) {
        fun route(path: String, answer: (State, String, MutableMap<String, Any?>) -> Any?) {
            r["basic/$path"] = { q, st -> st.user(q.f("uid"))?.let { answer(st, q.f("uid"), it) } ?: loginError() }
        }
        route("getBalance") { st, uid, _ -> ok(perUser(st, "balances", uid, listOf("rb", "ub", "ab", "ob"))) }
        route("getQuickSummary") { st, uid, _ -> ok(perUser(st, "summaries", uid, listOf("todaySale", "todayEarning", "todayPayment"))) }
        route("getBanners") { st, _, u -> ok(st.list("banners").filter { it["userType"] == u["userType"] }) }
        route("getNews") { st, _, _ -> ok((st.db["news"] as? List<*>).orEmpty().joinToString("   |   ")) }
        route("getStartUpImage") { st, _, _ -> st.map("startUpImage").takeIf { it.isNotEmpty() }?.let { ok(it) } ?: fail("No start-up image") }
        route("getContactUs") { st, _, u -> ok(st.map("contact") + mapOf("pos" to mapOf("Name" to (u["personName"] ?: ""), "MobileNo" to u["mbl"]))) }
        route("getServices") { st, uid, _ -> ok(st.map("services") + mapOf("details" to (st.map("serviceDetails")[uid] ?: emptyMap<String, Any?>()))) }
    }
}
