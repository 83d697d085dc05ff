// Stands in for the app backend's settings endpoints: the logged-in user's notification list.
package stub.backend

object SettingsRoutes : RouteSet {
    override fun register(r: MutableMap<String, Handler>) {
        r["basic/getNotifications"] = { q, st ->
            if (st.user(q.f("uid")) == null) loginError() else ok(st.map("notifications")[q.f("uid")] ?: emptyList<Any>())
        }
    }
}
