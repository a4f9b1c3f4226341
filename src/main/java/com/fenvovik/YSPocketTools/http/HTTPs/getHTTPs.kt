package com.fenvovik.YSPocketTools.http.HTTPs

import com.fenvovik.YSPocketTools.utils.MD5
import com.fenvovik.YSPocketTools.utils.loadString
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The saved setting that, when it holds a server such as "http://127.0.0.1:8080", sends every
 * request of the app to that server on this machine instead of the host the code names.
 */
const val SERVER_OVERRIDE = "serverOverride"

/** https://HOST/path?q becomes SERVER/HOST/path?q while the setting is set; unset, the url stays. */
fun serverUrl(url: String, server: String = loadString(SERVER_OVERRIDE, "")): String =
    if (server == "") url else server.trimEnd('/') + "/" + url.substringAfter("://")

internal val client = OkHttpClient()

/** Runs the request synchronously (callers stay off the main thread): the reply text, or "failed". */
internal fun send(builder: Request.Builder, url: String): String = try {
    client.newCall(builder.url(serverUrl(url)).build()).execute().use { it.body!!.string() }
} catch (e: Exception) {
    e.printStackTrace()
    "failed"
}

/** The salt the API checks the DS header against. */
private const val DS_SALT = "xV8v4Qu54lUKrEYFZkJhB8cuOh9Asafs"

/** DS header: the time, a random text and the MD5 of both with the salt. */
internal fun ds(): String {
    val t = System.currentTimeMillis() / 1000
    val r = (100000..200000).random().toString()
    return "$t,$r,${MD5("salt=$DS_SALT&t=$t&r=$r")}"
}

/** The headers the game's API asks for: app version, client type, DS and, when given, the cookie. */
internal fun Request.Builder.apiHeaders(cookie: String? = null): Request.Builder {
    header("x-rpc-app_version", "2.11.1")
    header("x-rpc-client_type", "5")
    header("DS", ds())
    if (cookie != null) header("Cookie", cookie)
    return this
}

internal fun jsonBody(json: String) = json.toRequestBody("application/json; charset=utf-8".toMediaType())

/** Posts the cookie to the account server; the reply carries the web login ticket. */
fun getLoginTicket(url: String, cookie: String): String =
    send(Request.Builder().header("Cookie", cookie).post(ByteArray(0).toRequestBody()), url)

object getHTTPs {
    /** Plain GET. */
    fun getHTTP(url: String): String = send(Request.Builder().get(), url)

    /** GET with the API headers and no cookie. */
    fun getOnlyRequest(url: String): String = send(Request.Builder().apiHeaders(), url)

    /** GET with the API headers and the cookie. */
    fun getRequest(url: String, cookie: String): String = send(Request.Builder().apiHeaders(cookie), url)

    /** GET whose credentials (login ticket or stoken) are in the url's query. */
    fun getStokenRequest(url: String): String = send(Request.Builder().apiHeaders(), url)

    /** GET of a forum's post list. */
    fun getPostListRequest(url: String): String = send(Request.Builder().apiHeaders(), url)

    /** POSTs the form fields info and list. */
    fun postRequest(url: String, info: String, list: String): String =
        send(Request.Builder().post(FormBody.Builder().add("info", info).add("list", list).build()), url)

    /** POSTs the form fields uid, type and body, which the cloud server keeps under uid and type. */
    fun updateRequest(url: String, body: String, uid: String, type: String): String = send(
        Request.Builder().post(FormBody.Builder().add("uid", uid).add("type", type).add("body", body).build()), url
    )
}
