// Stand-in for the app's REST backend (network/ApiService.kt), which can't be had here: a small
// working server on loopback, in memory. It registers users, checks passwords, issues and
// refreshes tokens, stores purities, each user's oils and recipes, and serves the default oil
// library from stubs/default_oils.json. Purchase and promo-code verification always answers
// NOT_PAID (it stands in for a licence server); a user becomes premium only through a test's own
// call to setPremium.
package com.calnetra.saponify.backend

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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

class LocalBackend(port: Int = 0, defaultOilsFile: File = File("stubs/default_oils.json")) {

    private class User(val email: String, var password: String) {
        var premium = false
        var naohPurity = 100.0
        var kohPurity = 100.0
        val oils = LinkedHashMap<String, JsonObject>()
        val recipes = LinkedHashMap<String, JsonObject>()
    }

    private val gson = Gson()
    private val users = HashMap<String, User>()
    private val tokens = HashMap<String, User>()
    private val defaultOils: JsonArray = JsonParser.parseString(defaultOilsFile.readText()).asJsonArray
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** Backend notifications and referral links; empty unless a test or run adds some. */
    val notifications = JsonArray()
    val referralLinks = JsonArray()
    val premiumProductId = "premium_upgrade"

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val reply = try {
                synchronized(this) { route(exchange) }
            } catch (e: Exception) {
                500 to JsonObject().apply { addProperty("detail", e.toString()) }
            }
            val body = reply.second?.let { gson.toJson(it).toByteArray() }
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(reply.first, if (body == null) -1 else body.size.toLong())
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    @Synchronized
    fun setPremium(email: String, premium: Boolean) {
        users.getValue(email).premium = premium
    }

    @Synchronized
    fun recipesOf(email: String): List<JsonObject> = users.getValue(email).recipes.values.toList()

    @Synchronized
    fun oilsOf(email: String): List<JsonObject> = users.getValue(email).oils.values.toList()

    private fun route(exchange: HttpExchange): Pair<Int, JsonElement?> {
        // Paths are /{language}/api/v1/...; the language is not used.
        val path = exchange.requestURI.path.split('/').filter { it.isNotEmpty() }.drop(3).joinToString("/")
        val method = exchange.requestMethod
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val form = if (exchange.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) {
            text.split('&').filter { it.contains('=') }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
        } else emptyMap()
        val user = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("JWT ")?.let { tokens[it] }
        val parts = path.split('/')

        when ("$method $path") {
            "POST auth/registration" -> return register(form)
            "POST auth/password/reset" -> return if (users.containsKey(form["email"])) {
                200 to detail("Password reset e-mail has been sent.")
            } else 400 to fieldError("email", "No account with this e-mail address.")
            "POST auth/google" -> {
                val code = form["code"].orEmpty()
                if (code.isBlank()) return 400 to fieldError("non_field_errors", "No Google code.")
                val email = "google-$code@localhost"
                return 200 to token(users.getOrPut(email) { User(email, UUID.randomUUID().toString()) })
            }
            "POST auth/token/refresh" -> {
                val old = tokens.remove(form["token"]) ?: return 400 to fieldError("non_field_errors", "Invalid token.")
                return 200 to token(old)
            }
            "POST auth/login" -> {
                val found = users[form["username"]]
                return if (found != null && found.password == form["password"]) 200 to token(found)
                else 400 to fieldError("non_field_errors", "Unable to log in with provided credentials.")
            }
            "GET oils" -> return 200 to defaultOils
            "GET orders/referral_links" -> return 200 to referralLinks
            "GET notifications" -> return 200 to notifications
        }
        if (user == null) return 401 to detail("Authentication credentials were not provided.")
        return when {
            path == "auth/logout" && method == "POST" -> {
                tokens.values.removeAll { it === user }
                204 to null
            }
            path == "auth/user" && method == "GET" -> 200 to JsonObject().apply {
                addProperty("status", if (user.premium) "PREMIUM" else "NORMAL")
                addProperty("naoh_purity", user.naohPurity)
                addProperty("koh_purity", user.kohPurity)
            }
            path == "auth/user" && method == "PATCH" -> {
                form["naoh_purity"]?.toDoubleOrNull()?.let { user.naohPurity = it }
                form["koh_purity"]?.toDoubleOrNull()?.let { user.kohPurity = it }
                204 to null
            }
            path == "auth/user" && method == "DELETE" -> {
                users.remove(user.email)
                tokens.values.removeAll { it === user }
                204 to null
            }
            path == "auth/user/purchase" && method == "POST" ->
                200 to JsonObject().apply { addProperty("status", "NOT_PAID") }
            path == "orders/products" && method == "GET" -> 200 to JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("backend", "google")
                    addProperty("product_id", premiumProductId)
                    addProperty("product_type", "PREMIUM")
                })
            }
            path == "recipes/bulk_create" && method == "POST" -> bulkCreate(user, JsonParser.parseString(text).asJsonObject)
            parts[0] == "recipes" -> crud(user.recipes, parts.getOrNull(1), method, text, ::newRecipe, ::updateRecipe)
            parts[0] == "my_oils" -> crud(user.oils, parts.getOrNull(1), method, text, ::newOil, { old, new -> newOil(new, old["id"].asString) })
            else -> 404 to detail("Not found.")
        }
    }

    private fun crud(
        store: LinkedHashMap<String, JsonObject>, id: String?, method: String, text: String,
        create: (JsonObject, String) -> JsonObject, update: (JsonObject, JsonObject) -> JsonObject
    ): Pair<Int, JsonElement?> = when {
        id == null && method == "GET" -> 200 to JsonArray().apply { store.values.forEach { add(it) } }
        id == null && method == "POST" -> {
            val created = create(JsonParser.parseString(text).asJsonObject, UUID.randomUUID().toString())
            store[created["id"].asString] = created
            201 to created
        }
        id == null || !store.containsKey(id) -> 404 to detail("Not found.")
        method == "PUT" -> {
            val updated = update(store.getValue(id), JsonParser.parseString(text).asJsonObject)
            store[id] = updated
            200 to updated
        }
        method == "DELETE" -> {
            store.remove(id)
            204 to null
        }
        else -> 405 to detail("Method not allowed.")
    }

    private fun register(form: Map<String, String>): Pair<Int, JsonElement?> {
        val email = form["email"].orEmpty()
        val password = form["password1"].orEmpty()
        val errors = JsonObject()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) errors.add("email", messages("Enter a valid email address."))
        else if (users.containsKey(email)) errors.add("email", messages("A user is already registered with this e-mail address."))
        if (password.length < 8) errors.add("password1", messages("This password is too short. It must contain at least 8 characters."))
        if (password != form["password2"]) errors.add("non_field_errors", messages("The two password fields didn't match."))
        if (errors.size() > 0) return 400 to errors
        users[email] = User(email, password)
        return 201 to detail("Verification e-mail sent.")
    }

    private fun newOil(oil: JsonObject, id: String) = oil.deepCopy().apply {
        addProperty("id", id)
        addProperty("is_default", false)
    }

    private fun newRecipe(recipe: JsonObject, id: String) = recipe.deepCopy().apply {
        val now = now()
        addProperty("id", id)
        addProperty("slug", recipe["title"]?.asString.orEmpty().lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-') + "-" + id.take(8))
        addProperty("created", now)
        addProperty("modified", now)
    }

    // PUT replaces the whole recipe with the body; the server keeps only its id and slug.
    private fun updateRecipe(old: JsonObject, new: JsonObject) = new.deepCopy().apply {
        listOf("id", "slug").forEach { add(it, old[it]) }
        addProperty("modified", now())
    }

    private fun bulkCreate(user: User, body: JsonObject): Pair<Int, JsonElement?> {
        val oilIds = HashMap<String, String>()
        val oils = JsonArray()
        body.getAsJsonArray("oils")?.forEach {
            val oil = newOil(it.asJsonObject, UUID.randomUUID().toString())
            oilIds[it.asJsonObject["id"]?.asString.orEmpty()] = oil["id"].asString
            user.oils[oil["id"].asString] = oil
            oils.add(oil)
        }
        val recipes = JsonArray()
        body.getAsJsonArray("recipes")?.forEach {
            val recipe = newRecipe(it.asJsonObject, UUID.randomUUID().toString())
            recipe.getAsJsonArray("oils")?.forEach { weight ->
                val oilId = weight.asJsonObject["id"].asString
                weight.asJsonObject.addProperty("id", oilIds[oilId] ?: oilId)
            }
            user.recipes[recipe["id"].asString] = recipe
            recipes.add(recipe)
        }
        return 201 to JsonObject().apply {
            add("oils", oils)
            add("recipes", recipes)
        }
    }

    private fun token(user: User) = JsonObject().apply {
        val token = UUID.randomUUID().toString()
        tokens[token] = user
        addProperty("token", token)
    }

    // The app's date format (network/DateTimeAdapter.kt).
    private fun now() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS").format(Date())

    private fun detail(text: String) = JsonObject().apply { addProperty("detail", text) }

    private fun messages(vararg texts: String) = JsonArray().apply { texts.forEach { add(it) } }

    private fun fieldError(field: String, text: String) = JsonObject().apply { add(field, messages(text)) }
}
