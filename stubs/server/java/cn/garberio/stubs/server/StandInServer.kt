// Stand-in for the app's backend, which can't be had here: the REST API (api.service.example), the
// gateway's getAppVersion, the H5 pages (api.app.example), the remote control page, the SMS sender and
// the Huawei OBS object store (path-style /<bucket>/<key>). Loopback, in memory; listed content
// (models, banners, pictures, settings, report reasons, versions, static pages) comes from data.json
// beside this file. Tests: `StandInServer.start()`; runs: `main` with a port. The app reaches it with
// -Djiekun.host=127.0.0.1:<port>.
package cn.garberio.stubs.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class StandInServer private constructor(port: Int) : AutoCloseable {

    /** The listed content of data.json; tests may change it (e.g. the picture flags). */
    val data: JsonObject = loadData()

    private val gson = Gson()
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val pool: ExecutorService = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }

    private class HttpError(val code: Int, message: String) : Exception(message)
    private class Reply(val code: Int, val type: String, val bytes: ByteArray, val headers: Map<String, String> = emptyMap())
    private class User(val id: Long, var phone: String, var password: String, val createAt: Long) {
        var nickname = "用户" + phone.takeLast(4)
        var avatar = ""
        var gender = 0
        var birthday: Long? = null
    }
    private class Topic(val id: Long, val userId: Long, val text: String, val imgs: String, val createAt: Long) {
        val likes = mutableSetOf<Long>()
    }
    private class Comment(val id: Long, val topicId: Long, val userId: Long, val rootId: Long, val content: String, val createAt: Long) {
        val likes = mutableSetOf<Long>()
    }

    private var nextId = 1L
    private val users = mutableMapOf<Long, User>()
    private val sessions = mutableMapOf<String, JsonObject>()          // token -> Session bean
    private val codes = mutableMapOf<String, String>()                 // phone -> SMS code
    private val topics = mutableListOf<Topic>()
    private val comments = mutableListOf<Comment>()
    private val exercises = mutableListOf<JsonObject>()                // ExerciseForm + id, userId, createAt
    private val obsTokens = mutableSetOf<String>()
    private val objects = mutableMapOf<String, Pair<String, ByteArray>>() // "bucket/key" -> (type, bytes)

    /** Feedback and reports received, as `{userId, content}` / `{topicId, userId, reportReason}`. */
    val feedbacks = mutableListOf<JsonObject>()
    val reports = mutableListOf<JsonObject>()

    val port: Int get() = http.address.port
    val address: String get() = "127.0.0.1:$port"

    /** The last SMS code sent to [phone] and not yet used. */
    fun smsCode(phone: String): String? = synchronized(this) { codes[phone] }

    /** The account of [phone] as the app's UserInfoBean (no session), or null. */
    fun user(phone: String): JsonObject? = synchronized(this) { users.values.find { it.phone == phone }?.let { userJson(it) } }

    /** Creates an account and logs it in: the UserInfoBean with its session (token). */
    fun addUser(phone: String, password: String): JsonObject = synchronized(this) { login(newUser(phone, password), null, null) }

    /** Creates a post of [userId], as the app's create call does; returns its id. */
    fun addTopic(userId: Long, text: String, imgs: String = ""): Long =
        synchronized(this) { Topic(nextId++, userId, text, imgs, now()).also { topics += it }.id }

    /** An uploaded object's bytes, by "bucket/key". */
    fun objectBytes(path: String): ByteArray? = synchronized(this) { objects[path.trim('/')]?.second }

    override fun close() {
        http.stop(0)
        pool.shutdownNow()
    }

    private fun begin(): StandInServer {
        http.executor = pool
        http.createContext("/") { handle(it) }
        http.start()
        return this
    }

    private fun handle(x: HttpExchange) {
        val reply = try {
            val call = Call(x)
            synchronized(this) { route(call) }
        } catch (e: HttpError) {
            json(e.code, obj("message" to e.message))
        } catch (e: Exception) {
            json(500, obj("message" to e.toString()))
        }
        reply.headers.forEach { (k, v) -> x.responseHeaders.set(k, v) }
        x.responseHeaders.set("Content-Type", reply.type)
        val empty = x.requestMethod == "HEAD" || reply.bytes.isEmpty()
        x.sendResponseHeaders(reply.code, if (empty) -1 else reply.bytes.size.toLong())
        if (!empty) x.responseBody.use { it.write(reply.bytes) }
        x.close()
    }

    /** One request: path segments, query + form/JSON parameters, and the user of its Authorization header. */
    private inner class Call(x: HttpExchange) {
        val method: String = x.requestMethod
        val path: String = x.requestURI.rawPath.trim('/')
        val seg = path.split('/').map { decode(it) }
        val headers = x.requestHeaders
        val body: ByteArray = x.requestBody.readBytes()
        val json: JsonObject? = if ((headers.getFirst("Content-Type") ?: "").contains("json"))
            runCatching { JsonParser.parseString(String(body)).asJsonObject }.getOrNull() else null
        val params: Map<String, String> = parse(x.requestURI.rawQuery) +
            (if ((headers.getFirst("Content-Type") ?: "").contains("urlencoded")) parse(String(body)) else emptyMap()) +
            (json?.entrySet()?.filter { it.value.isJsonPrimitive }?.associate { it.key to it.value.asString } ?: emptyMap())
        val user: User? by lazy {
            headers.getFirst("Authorization")?.removePrefix("jiekun ")?.trim()
                ?.let { runCatching { String(Base64.getDecoder().decode(it)) }.getOrNull() }
                ?.split(':', limit = 2)?.takeIf { it.size == 2 }
                ?.let { (id, token) -> sessions[token]?.takeIf { it["userId"].asString == id }?.let { users[id.toLongOrNull()] } }
        }
        var args = listOf<String>()

        fun at(m: String, pattern: String): Boolean {
            val ps = pattern.split('/')
            if (m != method || ps.size != seg.size) return false
            val found = ArrayList<String>()
            for (i in ps.indices) if (ps[i] == "*") found += seg[i] else if (ps[i] != seg[i]) return false
            args = found
            return true
        }

        fun p(name: String): String? = params[name]?.takeIf { it.isNotBlank() && it != "null" }
        fun req(name: String, message: String = "缺少参数 $name"): String = p(name) ?: throw HttpError(400, message)
        fun arg(i: Int): Long = args[i].toLongOrNull() ?: throw HttpError(404, "不存在")
        fun me(): User = user ?: throw HttpError(401, "登录已失效，请重新登录")
        /** The logged-in user, who must be the one the path names. */
        fun self(): User = me().also { if (it.id != arg(0)) throw HttpError(403, "无权操作") }
        fun <T> page(list: List<T>): List<T> = list.drop(p("offset")?.toInt() ?: 0).take(p("limit")?.toInt() ?: 20)
    }

    private fun route(c: Call): Reply = with(c) {
        when {
            at("GET", "v1/models") -> ok(page(listed("models").sortedBy { it["sort"]?.asInt ?: 0 }))
            at("GET", "v1/models/*") -> ok(listed("models").find { it["id"].asLong == arg(0) } ?: throw HttpError(404, "模型不存在"))
            at("GET", "v1/banners") -> ok(listed("banners").filter { it["position"]?.asString == p("position") }.sortedBy { it["sort"]?.asInt ?: 0 })
            at("GET", "v1/pictures") -> ok(data["picture"])
            at("GET", "v1/settings") -> ok(listed("settings").find { it["keyword"].asString == req("keyword") } ?: throw HttpError(404, "没有该设置"))
            at("GET", "v1/topics/reasons") -> ok(data["reasons"])
            at("GET", "v1/appVersion/*") -> ok(versions(args[0]).firstOrNull() ?: throw HttpError(404, "暂无版本信息"))
            at("POST", "v1/gateway") -> when (json?.get("action")?.asString) {
                "getAppVersion" -> ok(obj("list" to versions(json?.get("params")?.asJsonObject?.get("appType")?.asString ?: "0")))
                else -> throw HttpError(400, "未知操作")
            }

            at("POST", "v1/sms/send") -> {
                val phone = req("phone", "请输入手机号")
                if (!phone.matches(Regex("1\\d{10}"))) throw HttpError(400, "手机号格式不正确")
                val code = (100000..999999).random().toString()
                codes[phone] = code
                // No text message goes out: the six-digit code is only printed to standard output
                // and kept in codes, where smsCode() hands it to tests and useCode() later checks
                // and removes it. A real SMS sender delivers the code to the phone.
                println("[StandInServer] SMS code for $phone (type ${p("smsType")}): $code")
                ok(obj("message" to "发送成功"))
            }
            at("POST", "v1/sms/valid") -> {
                if (codes[req("phone")] != req("code")) throw HttpError(400, "验证码错误")
                ok(obj("message" to "验证成功"))
            }
            at("POST", "v1/users/regByPwd") -> {
                val phone = req("phone", "请输入手机号")
                if (users.values.any { it.phone == phone }) throw HttpError(400, "该手机号已注册")
                val password = req("password", "请输入密码")
                useCode(phone, req("code", "请输入验证码"))
                ok(login(newUser(phone, password), p("device"), p("platform")))
            }
            at("POST", "v1/users/loginByPhone") -> {
                val phone = req("phone", "请输入手机号")
                useCode(phone, req("code", "请输入验证码"))
                ok(login(users.values.find { it.phone == phone } ?: newUser(phone, ""), p("device"), p("platform")))
            }
            at("POST", "v1/users/loginByPwd") -> {
                val hash = hash(req("password", "请输入密码"))
                val u = users.values.find { it.phone == req("phone", "请输入手机号") && it.password == hash }
                ok(login(u ?: throw HttpError(400, "手机号或密码错误"), p("device"), p("platform")))
            }
            at("POST", "v1/users/forgot") -> {
                val u = users.values.find { it.phone == req("phone", "请输入手机号") } ?: throw HttpError(400, "该手机号未注册")
                val password = req("password", "请输入密码")
                useCode(u.phone, req("code", "请输入验证码"))
                u.password = hash(password)
                ok(obj("message" to "修改成功"))
            }
            at("POST", "v1/users/*/profile") -> {
                val u = self()
                p("nickname")?.let { u.nickname = it }
                p("avatar")?.let { u.avatar = it }
                p("gender")?.let { u.gender = it.toInt() }
                p("birthday")?.let { u.birthday = it.toLong() }
                ok(userJson(u))
            }
            at("POST", "v1/users/*/changePhone") -> {
                val u = self()
                val phone = req("phone", "请输入手机号")
                if (users.values.any { it.phone == phone }) throw HttpError(400, "该手机号已被使用")
                useCode(phone, req("code", "请输入验证码"))
                u.phone = phone
                ok(userJson(u))
            }
            at("POST", "v1/users/*/logoff") -> {
                val id = self().id
                users.remove(id)
                sessions.values.removeIf { it["userId"].asLong == id }
                topics.removeIf { it.userId == id }
                comments.removeIf { it.userId == id || topics.none { t -> t.id == it.topicId } }
                exercises.removeIf { it["userId"].asLong == id }
                ok(obj("message" to "注销成功"))
            }
            at("POST", "v1/feedbacks") -> {
                feedbacks += obj("userId" to me().id, "content" to req("content", "请输入反馈内容"), "createAt" to now())
                ok(obj("message" to "提交成功"))
            }

            at("GET", "v1/topics") -> ok(page(topics.sortedByDescending { it.id }).map { topicJson(it, user) })
            at("GET", "v1/topics/*") -> ok(topicJson(topic(arg(0)), user))
            at("POST", "v1/topics") -> {
                val t = Topic(nextId++, me().id, req("text", "请输入内容"), p("imgs") ?: "", now())
                topics += t
                ok(topicJson(t, user))
            }
            at("DELETE", "v1/topics/*") -> {
                val t = topic(arg(0))
                if (t.userId != me().id) throw HttpError(403, "只能删除自己的帖子")
                topics.remove(t)
                comments.removeIf { it.topicId == t.id }
                ok(obj("message" to "删除成功"))
            }
            at("POST", "v1/topics/*/like") -> {
                val t = topic(arg(0))
                if (!t.likes.remove(me().id)) t.likes += me().id
                ok(topicJson(t, user))
            }
            at("POST", "v1/topics/*/report") -> {
                reports += obj("topicId" to topic(arg(0)).id, "userId" to me().id, "reportReason" to req("reportReason", "请选择举报原因"))
                ok(obj("message" to "举报成功"))
            }
            at("POST", "v1/topics/*/comment") -> {
                val t = topic(arg(0))
                val u = me()
                val parentId = p("commentId")?.toLong() ?: 0L
                val root = if (parentId == 0L) 0L else (comments.find { it.id == parentId && it.topicId == t.id }
                    ?: throw HttpError(404, "评论不存在")).let { if (it.rootId == 0L) it.id else it.rootId }
                val cm = Comment(nextId++, t.id, u.id, root, req("content", "请输入评论内容"), now())
                comments += cm
                ok(commentJson(cm, u))
            }
            at("POST", "v1/topics/comments/*/like") -> {
                val cm = comments.find { it.id == arg(0) } ?: throw HttpError(404, "评论不存在")
                if (!cm.likes.remove(me().id)) cm.likes += me().id
                ok(commentJson(cm, user))
            }
            at("DELETE", "v1/topics/comments/*") -> {
                val cm = comments.find { it.id == arg(0) } ?: throw HttpError(404, "评论不存在")
                if (cm.userId != me().id) throw HttpError(403, "只能删除自己的评论")
                comments.removeIf { it.id == cm.id || it.rootId == cm.id }
                ok(obj("message" to "删除成功"))
            }

            at("POST", "v1/exercises") -> {
                val form = json ?: throw HttpError(400, "缺少练习数据")
                exercises += form.deepCopy().apply {
                    addProperty("id", nextId++); addProperty("userId", me().id); addProperty("createAt", now())
                }
                ok(obj("message" to "保存成功"))
            }
            at("GET", "v1/exercises") -> ok(page(exercises.reversed()).map { exerciseJson(it) })
            at("GET", "v1/exercises/data") -> {
                val mine = exercises.filter { it["userId"].asLong == user?.id }
                val weekUsers = exercises.filter { it["createAt"].asLong > now() - 7 * 86_400_000L }.map { it["userId"].asLong }.toSet()
                ok(obj("myExerciseNum" to mine.size, "weekUserNum" to weekUsers.size, "exerciseVo" to mine.lastOrNull()?.let { exerciseJson(it) }))
            }

            at("GET", "v1/huawei/obs/img") -> {
                me()
                val token = UUID.randomUUID().toString()
                obsTokens += token
                val expires = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(Date(now() + 86_400_000L)) + "000Z"
                ok(data["obs"].asJsonObject.deepCopy().apply {
                    // The access key and secret here are derived from the random token and are
                    // never checked anywhere. Only the security token matters to objectCall().
                    // Real OBS issues separate temporary keys and uses them to verify each
                    // request's signature.
                    addProperty("access", "AK" + token.take(8)); addProperty("secret", token.reversed())
                    addProperty("securitytoken", token); addProperty("expiresAt", expires)
                })
            }

            at("GET", "v1/h5/topic") -> {
                val t = topics.find { it.id == p("topicId")?.toLongOrNull() } ?: throw HttpError(404, "帖子不存在")
                html("帖子", "<p><b>${esc(users[t.userId]?.nickname ?: "")}</b></p><p>${esc(t.text)}</p>" +
                    t.imgs.split(',').filter { it.isNotBlank() }.joinToString("") { "<img src=\"${esc(it)}\" width=\"100%\">" })
            }
            at("GET", "v1/h5/exercise-result") -> html("锻炼结果", "<p>平均压力：${esc(p("pressure") ?: "0")}</p>" +
                "<p>锻炼时长：${esc(p("time") ?: "0")} 分钟</p><button onclick=\"window.WebViewJavascriptBridge &amp;&amp; " +
                "WebViewJavascriptBridge.callHandler('back', '', function(){})\">返回</button>")
            at("GET", "v1/h5/*") -> data["pages"].asJsonObject[args[0]]?.asJsonObject?.let { html(it["title"].asString, it["body"].asString) }
                ?: throw HttpError(404, "页面不存在")
            method == "GET" && path.isEmpty() -> html("远程控制", "<p id=\"who\"></p><script>var q = new URLSearchParams(" +
                "location.hash.replace(/^#\\/?\\??/, '') || location.search.slice(1)); document.getElementById('who').textContent = " +
                "(q.get('userName') || '') + (q.get('platform') == '1' ? ' 的遥控页面' : ' 邀请你遥控');</script>")

            seg.size >= 2 && seg[0] != "v1" && (method == "PUT" || method == "GET" || method == "HEAD") -> objectCall(c)
            else -> throw HttpError(404, "Not found: $method /$path")
        }
    }

    /** OBS object PUT (needs an issued security token) and public GET/HEAD. */
    private fun objectCall(c: Call): Reply {
        val key = c.seg.joinToString("/")
        if (c.method != "PUT") return objects[key]?.let { Reply(200, it.first, it.second) } ?: throw HttpError(404, "NoSuchKey")
        val token = c.headers.getFirst("x-obs-security-token") ?: c.headers.getFirst("x-amz-security-token")
        // Only the security token header is checked here: any Authorization header or signature
        // passes, as long as the token was issued by v1/huawei/obs/img. OBS, by contrast, rejects
        // a PUT whose signature does not match the access key and secret.
        if (token !in obsTokens) throw HttpError(403, "AccessDenied")
        objects[key] = (c.headers.getFirst("Content-Type") ?: "application/octet-stream") to c.body
        val etag = MessageDigest.getInstance("MD5").digest(c.body).joinToString("") { "%02x".format(it) }
        return Reply(200, "text/plain", ByteArray(0), mapOf("ETag" to "\"$etag\""))
    }

    private fun newUser(phone: String, password: String) =
        User(nextId++, phone, if (password.isEmpty()) "" else hash(password), now()).also { users[it.id] = it }

    /** Issues a session: the UserInfoBean with `token` and its `session`. */
    private fun login(u: User, device: String?, platform: String?): JsonObject {
        val token = UUID.randomUUID().toString().replace("-", "")
        val session = obj("id" to nextId++, "userId" to u.id, "token" to token, "device" to device,
            "platform" to platform?.toIntOrNull(), "createAt" to now(), "expireAt" to now() + 30 * 86_400_000L)
        sessions[token] = session
        return userJson(u).apply { addProperty("token", token); add("session", session) }
    }

    private fun useCode(phone: String, code: String) {
        if (codes[phone] != code) throw HttpError(400, "验证码错误")
        codes.remove(phone)
    }

    private fun topic(id: Long) = topics.find { it.id == id } ?: throw HttpError(404, "帖子不存在")

    private fun userJson(u: User) = obj("id" to u.id, "phone" to u.phone, "nickname" to u.nickname, "avatar" to u.avatar,
        "gender" to u.gender, "birthday" to u.birthday, "createAt" to u.createAt)

    private fun userVo(id: Long) = users[id]?.let { obj("id" to it.id, "nickname" to it.nickname, "avatar" to it.avatar, "gender" to it.gender) }

    private fun topicJson(t: Topic, me: User?) = obj("id" to t.id, "userId" to t.userId, "userVo" to userVo(t.userId),
        "text" to t.text, "imgs" to t.imgs, "createAt" to t.createAt, "like" to (me != null && me.id in t.likes), "likeNum" to t.likes.size,
        "commentNum" to comments.count { it.topicId == t.id },
        "topicCommentGroupVos" to comments.filter { it.topicId == t.id && it.rootId == 0L }.reversed().map { commentJson(it, me) })

    private fun commentJson(cm: Comment, me: User?): JsonObject = obj("id" to cm.id, "userId" to cm.userId,
        "userVo" to userVo(cm.userId), "topicId" to cm.topicId, "content" to cm.content, "createAt" to cm.createAt,
        "likeNum" to cm.likes.size, "like" to (me != null && me.id in cm.likes),
        "childComments" to if (cm.rootId != 0L) null else comments.filter { it.rootId == cm.id }.map { commentJson(it, me) })

    private fun exerciseJson(e: JsonObject) = obj("id" to e["id"], "userId" to e["userId"], "userVo" to userVo(e["userId"].asLong),
        "num" to e["num"], "second" to e["second"], "averagePressure" to e["averagePressure"], "compact" to e["averagePressure"],
        "show" to e["show"], "createAt" to e["createAt"])

    /** Versions of [appType] from data.json, newest first. */
    private fun versions(appType: String) = listed("versions").filter { it["appType"].asString == appType }
        .sortedByDescending { it["versionCode"].asInt }

    private fun listed(name: String): List<JsonObject> = data.getAsJsonArray(name).map { it.asJsonObject }

    private fun obj(vararg kv: Pair<String, Any?>) = JsonObject().apply { kv.forEach { (k, v) -> add(k, gson.toJsonTree(v)) } }

    private fun ok(body: Any?) = json(200, body)

    private fun json(code: Int, body: Any?) = Reply(code, "application/json; charset=utf-8", gson.toJson(body).toByteArray())

    private fun html(title: String, body: String) = Reply(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head>" +
        "<meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>${esc(title)}</title></head>" +
        "<body><h3>${esc(title)}</h3>$body</body></html>").toByteArray())

    private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    private fun hash(s: String) = MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun now() = System.currentTimeMillis()

    companion object {
        private const val DATA = "stubs/server/java/cn/garberio/stubs/server/data.json"

        /** Starts on loopback; port 0 takes a free one. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): StandInServer = StandInServer(port).begin()

        /** Runs on its own: `StandInServer [port]` (default 18080). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 18080)
            println("StandInServer on http://${server.address} (run the app with -Djiekun.host=${server.address})")
        }

        private fun decode(s: String) = URLDecoder.decode(s.replace("+", "%2B"), "UTF-8")

        private fun parse(s: String?): Map<String, String> = s.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { it.substringBefore('=').let(::decodeForm) to it.substringAfter('=', "").let(::decodeForm) }

        private fun decodeForm(s: String) = URLDecoder.decode(s, "UTF-8")

        /** data.json from the classpath, else from the project's file tree (the working directory of tests and runs). */
        private fun loadData(): JsonObject = JsonParser.parseString(
            StandInServer::class.java.getResource("data.json")?.readText() ?: File(System.getProperty("user.dir"), DATA).readText()
        ).asJsonObject
    }
}
