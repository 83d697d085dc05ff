// Stands in for the app's backend: a small local HTTP server answering the app's endpoints from in-memory state seeded by stubs/backend/seed/*.json.
package stub.backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpServer
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlin.random.Random

class Request(val path: String, val fields: Map<String, String>, val files: Map<String, ByteArray>) {
    fun f(name: String): String = fields[name] ?: ""
}

typealias Handler = (Request, State) -> Any?

interface RouteSet { fun register(r: MutableMap<String, Handler>) }

fun ok(data: Any?, message: String = "Success"): Map<String, Any?> = mapOf("status" to "Success", "message" to message, "data" to data)
fun fail(message: String): Map<String, Any?> = mapOf("status" to "Error", "message" to message)
fun loginError(): Map<String, Any?> = mapOf("status" to "LoginError", "message" to "Session expired. Please login again.")

private val json = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(Any::class.java)

@Suppress("UNCHECKED_CAST")
class State(seedDir: File) {
    val db: MutableMap<String, Any?> = mutableMapOf()
    val otps = mutableMapOf<String, String>()
    var baseUrl = ""
    private var id = 100000

    init {
        seedDir.listFiles { f -> f.name.endsWith(".json") }?.sorted()?.forEach { db.putAll(json.fromJson(it.readText()) as Map<String, Any?>) }
    }

    fun users(): MutableList<MutableMap<String, Any?>> = list("users")
    fun user(uid: String): MutableMap<String, Any?>? = users().firstOrNull { it["uid"]?.toString() == uid }
    fun list(key: String): MutableList<MutableMap<String, Any?>> = db.getOrPut(key) { mutableListOf<Any?>() } as MutableList<MutableMap<String, Any?>>
    fun map(key: String): MutableMap<String, Any?> = db.getOrPut(key) { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>
    fun nextId(): Int = ++id
    fun digits(n: Int): String = (1..n).joinToString("") { Random.nextInt(10).toString() }
    // Each OTP is only printed to standard output and kept in otps, and nothing reaches a phone,
    // although the checkOTP and forgotPassword replies say it was sent.
    fun newOtp(mobile: String): String = digits(6).also { otps[mobile] = it; println("OTP for $mobile: $it") }
    fun checkOtp(mobile: String, otp: String): Boolean = otp.isNotEmpty() && otps[mobile] == otp && otps.remove(mobile) != null
}

private fun plain(v: Any?): Any? = when (v) {
    is Double -> if (v % 1.0 == 0.0 && kotlin.math.abs(v) < 1e15) v.toLong() else v
    is Map<*, *> -> v.entries.associate { it.key.toString() to plain(it.value) }
    is Iterable<*> -> v.map(::plain)
    else -> v
}

private fun parse(path: String, type: String, query: String?, body: ByteArray): Request {
    val fields = mutableMapOf<String, String>()
    val files = mutableMapOf<String, ByteArray>()
    val form = listOfNotNull(query, if (type.startsWith("application/x-www-form-urlencoded")) String(body) else null)
    form.flatMap { it.split('&') }.filter { it.isNotEmpty() }.forEach {
        val kv = it.split('=', limit = 2).map { s -> URLDecoder.decode(s, Charsets.UTF_8) }
        fields[kv[0]] = kv.getOrElse(1) { "" }
    }
    if (type.startsWith("multipart/")) MultipartReader(body.toResponseBody(type.toMediaTypeOrNull())).use { mr ->
        while (true) {
            val part = mr.nextPart() ?: break
            val cd = part.headers["Content-Disposition"] ?: ""
            val name = Regex("name=\"([^\"]*)\"").find(cd)?.groupValues?.get(1) ?: continue
            val bytes = part.body.readByteArray()
            if ("filename=" in cd) files[name] = bytes else fields[name] = String(bytes)
        }
    }
    return Request(path, fields, files)
}

class BackendServer(private val seedDir: File = File("stubs/backend/seed")) {
    var state = State(seedDir)
        private set
    val routes = mutableMapOf<String, Handler>()
    private var server: HttpServer? = null

    init {
        val extra = runCatching { Class.forName("stub.backend.ProfileExtraRoutes").getField("INSTANCE").get(null) as RouteSet }.getOrNull()
        listOfNotNull(AuthRoutes, ProfileRoutes, SettingsRoutes, DashboardRoutes, FundRoutes, ReportRoutes, extra).forEach { it.register(routes) }
    }

    fun reset() = synchronized(this) { state = State(seedDir).also { it.baseUrl = state.baseUrl } }

    fun start(port: Int = 0): String {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { ex ->
            val path = ex.requestURI.path.trimStart('/')
            val handler = routes[path]
            var code = 200
            val out = if (handler == null) fail("Not found: $path").also { code = 404 } else try {
                val req = parse(path, ex.requestHeaders.getFirst("Content-Type") ?: "", ex.requestURI.rawQuery, ex.requestBody.readBytes())
                synchronized(this) { handler(req, state) }
            } catch (e: Exception) {
                e.printStackTrace(); code = 500; fail(e.toString())
            }
            val bytes = if (out is ByteArray) out else json.toJson(plain(out)).toByteArray()
            ex.responseHeaders.add("Content-Type", if (out is ByteArray) "application/octet-stream" else "application/json")
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        s.start()
        server = s
        return "http://127.0.0.1:${s.address.port}/".also { state.baseUrl = it }
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val url = BackendServer(File(args.getOrElse(1) { "stubs/backend/seed" })).start(args.getOrNull(0)?.toInt() ?: 8080)
            println("Backend stand-in listening at $url")
        }
    }
}
