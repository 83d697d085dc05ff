// Stands in for the app backend's account endpoints (AuthApiService): login with OTP, settings, password/PIN changes, sign-up.
package stub.backend

object AuthRoutes : RouteSet {
    private val private = setOf("uid", "mbl", "pwd", "pin", "otpRequired", "settings", "ft")

    private fun byMobile(st: State, mbl: String) = st.users().firstOrNull { it["mbl"] == mbl }

    private fun refused(r: Request, st: State): Map<String, Any?>? = byMobile(st, r.f("mbl")).let { u ->
        if (u == null) fail("Mobile number is not registered") else if (u["pwd"] != r.f("pwd")) fail("Invalid mobile number or password") else null
    }

    private fun session(r: Request, st: State, block: (MutableMap<String, Any?>) -> Any?): Any? = st.user(r.f("uid"))?.let(block) ?: loginError()

    override fun register(r: MutableMap<String, Handler>) {
        r["basic/checkOTP"] = { q, st ->
            refused(q, st) ?: if (byMobile(st, q.f("mbl"))!!["otpRequired"] != "Yes") ok(mapOf("otpRequired" to "No"), "OTP not required")
            else ok(mapOf("otpRequired" to "Yes"), "OTP sent to your registered mobile number").also { st.newOtp(q.f("mbl")) }
        }
        r["basic/login"] = { q, st ->
            val u = byMobile(st, q.f("mbl"))
            refused(q, st) ?: when {
                u!!["otpRequired"] == "Yes" && !st.checkOtp(q.f("mbl"), q.f("otp")) -> fail("Invalid OTP")
                else -> {
                    u["ft"] = q.f("ft")
                    u["appToken"] = st.digits(16)
                    ok(u.filterKeys { it !in private } + mapOf("userId" to u["uid"], "mobile" to u["mbl"], "vesion" to st.db["appVersion"]), "Login successful")
                }
            }
        }
        r["basic/getDefaultSettings"] = { q, st ->
            @Suppress("UNCHECKED_CAST")
            session(q, st) { u -> ok(st.map("defaultSettings") + (u["settings"] as? Map<String, Any?>).orEmpty() + mapOf("kycs" to u["kycStatus"])) }
        }
        r["basic/forgotPassword"] = { q, st ->
            if (byMobile(st, q.f("mbl")) == null) fail("Mobile number is not registered")
            else ok(null, "OTP sent to your registered mobile number").also { st.newOtp(q.f("mbl")) }
        }
        r["basic/resetPassword"] = { q, st ->
            val u = byMobile(st, q.f("mbl"))
            when {
                u == null -> fail("Mobile number is not registered")
                q.f("npwd").isBlank() -> fail("Enter a new password")
                !st.checkOtp(q.f("mbl"), q.f("otp")) -> fail("Invalid OTP")
                else -> ok(null, "Password reset successfully").also { u["pwd"] = q.f("npwd") }
            }
        }
        r["basic/changePassword"] = { q, st ->
            session(q, st) { u ->
                when {
                    u["pwd"] != q.f("cpwd") -> fail("Current password is incorrect")
                    q.f("npwd").isBlank() -> fail("Enter a new password")
                    q.f("npwd") == q.f("cpwd") -> fail("New password must differ from the current password")
                    else -> ok(null, "Password changed successfully").also { u["pwd"] = q.f("npwd"); u["forcePasswordChange"] = "No" }
                }
            }
        }
        r["basic/changePIN"] = { q, st ->
            session(q, st) { u ->
                when {
                    u["pin"] != q.f("cpin") -> fail("Current PIN is incorrect")
                    !q.f("npin").matches(Regex("\\d{4,6}")) -> fail("PIN must be 4 to 6 digits")
                    else -> ok(null, "PIN changed successfully").also { u["pin"] = q.f("npin"); u["forcePINChange"] = "No" }
                }
            }
        }
        r["basic/generateNewPIN"] = { q, st ->
            session(q, st) { u ->
                u["pin"] = st.digits(4)
                // The new PIN is only printed to standard output and nothing is sent to the mobile
                // number, although the reply says it was.
                println("New PIN for ${u["mbl"]}: ${u["pin"]}")
                ok(null, "New PIN sent to your registered mobile number")
            }
        }
        r["basic/signup"] = { q, st ->
            val mbl = q.f("tmbl")
            when {
                q.f("fn").isBlank() || q.f("pn").isBlank() -> fail("Firm name and person name are required")
                !mbl.matches(Regex("\\d{10}")) -> fail("Enter a valid 10 digit mobile number")
                "@" !in q.f("email") -> fail("Enter a valid email")
                !q.f("pc").matches(Regex("\\d{6}")) -> fail("Enter a valid 6 digit pin code")
                byMobile(st, mbl) != null -> fail("Mobile number is already registered")
                else -> {
                    val uid = st.nextId().toString()
                    val pwd = st.digits(8)
                    val pin = st.digits(4)
                    st.users() += mutableMapOf<String, Any?>(
                        "uid" to uid, "mbl" to mbl, "pwd" to pwd, "pin" to pin, "userType" to "Retailer", "firmName" to q.f("fn"),
                        "firstName" to q.f("pn").substringBefore(' '), "lastName" to q.f("pn").substringAfter(' ', ""), "personName" to q.f("pn"),
                        "profileImage" to "", "forcePasswordChange" to "Yes", "forcePINChange" to "No", "email" to q.f("email"),
                        "kycStatus" to "Pending", "kycReason" to "", "refCode" to "RP$uid", "otpRequired" to "No"
                    )
                    st.map("profiles")[uid] = mutableMapOf<String, Any?>("firmAddress" to q.f("adrs"), "city" to q.f("city"), "state" to q.f("state"), "pinCode" to q.f("pc"))
                    // The generated password and PIN are only printed to standard output and are
                    // not sent to the phone, although the reply message says they were.
                    println("Password for $mbl: $pwd\nPIN for $mbl: $pin")
                    ok(mapOf("userId" to uid), "Registration successful. Login details are sent to your mobile number")
                }
            }
        }
        r["basic/getStates"] = { _, st -> ok(st.list("states")) }
    }
}
