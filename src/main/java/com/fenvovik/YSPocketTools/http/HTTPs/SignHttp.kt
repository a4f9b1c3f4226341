package com.fenvovik.YSPocketTools.http.HTTPs

import com.google.gson.JsonObject
import okhttp3.Request

/** The account's requests that carry its cookie: auth key, forum check-in, read, vote and share. */
object SignHttp {
    /** Asks for the gacha-record auth key of the game account uid. */
    fun postAuthKeyHTTP(url: String, cookie: String, uid: String): String {
        val body = JsonObject().apply {
            addProperty("auth_appid", "webview_gacha")
            addProperty("game_biz", "hk4e_cn")
            addProperty("game_uid", uid)
            addProperty("region", if (uid.startsWith("5")) "cn_qd01" else "cn_gf01")
        }
        return send(Request.Builder().apiHeaders(cookie).post(jsonBody(body.toString())), url)
    }

    /** Checks in to the forum of game gid. */
    fun postSignMoyousheHTTP(url: String, cookie: String, gid: Int): String =
        send(Request.Builder().apiHeaders(cookie).post(jsonBody("{\"gids\":$gid}")), url)

    fun getPostViewHTTP(url: String, cookie: String): String = send(Request.Builder().apiHeaders(cookie), url)

    fun postvoteMoyousheHTTP(url: String, cookie: String, postId: String): String = send(
        Request.Builder().apiHeaders(cookie)
            .post(jsonBody(JsonObject().apply { addProperty("post_id", postId); addProperty("is_cancel", false) }.toString())),
        url
    )

    fun getShareViewHTTP(url: String, cookie: String): String = send(Request.Builder().apiHeaders(cookie), url)
}
