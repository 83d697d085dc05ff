// Stands in for the app backend's profile endpoints (ProfileApiService): profile details, states, banks and the multipart profile update.
package stub.backend

object ProfileRoutes : RouteSet {
    private val userKeys = listOf("personName", "email", "profileImage", "firmName", "firstName", "lastName")

    @Suppress("UNCHECKED_CAST")
    private fun profile(st: State, uid: String) = st.map("profiles").getOrPut(uid) { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>

    override fun register(r: MutableMap<String, Handler>) {
        r["basic/getProfileDetails"] = { q, st ->
            val u = st.user(q.f("uid"))
            if (u == null) fail("User not found")
            else ok(profile(st, q.f("uid")) + userKeys.associateWith { u[it] } + mapOf("mobile" to u["mbl"], "kycStatus" to u["kycStatus"]))
        }
        r["basic/getAllBanks"] = { _, st -> ok(st.list("banks")) }
        r["basic/updateProfileDetails"] = { q, st ->
            val uid = q.f("uid")
            val u = st.user(uid)
            if (u == null) fail("User not found")
            else {
                val p = profile(st, uid)
                val values = q.fields - "uid" + q.files.keys.associate { part ->
                    st.map("files")["$uid/$part"] = q.files[part]
                    part.removePrefix("file").replaceFirstChar { it.lowercase() }.replace("gST", "gst").replace("bankProof", "bankProofImage") to
                        "${st.baseUrl}basic/file?uid=$uid&part=$part"
                }
                values.forEach { (k, v) -> if (k in userKeys) u[k] = v else p[k] = v }
                st.list("banks").firstOrNull { it["bankId"] == p["bankId"] }?.let { p["bankName"] = it["bankName"] }
                ok(null, "Profile updated successfully")
            }
        }
        r["basic/file"] = { q, st -> st.map("files")["${q.f("uid")}/${q.f("part")}"] ?: fail("File not found") }
    }
}
