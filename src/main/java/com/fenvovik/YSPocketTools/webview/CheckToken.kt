package com.fenvovik.YSPocketTools.webview

import com.fenvovik.YSPocketTools.http.HTTPs.getHTTPs
import com.fenvovik.YSPocketTools.utils.loadMainUID
import com.fenvovik.YSPocketTools.utils.loadString
import com.fenvovik.YSPocketTools.utils.saveBoolean
import com.fenvovik.YSPocketTools.utils.saveMainCookie
import com.fenvovik.YSPocketTools.utils.saveMainUID
import com.fenvovik.YSPocketTools.utils.saveString
import com.google.gson.JsonParser

/** The account's game roles, asked with its cookie. */
const val GAME_ROLES_URL = "https://api-takumi.mihoyo.com/binding/api/getUserGameRolesByCookie?game_biz=hk4e_cn"

/**
 * Checks a cookie with the account server. A cookie with the account id and a token that the server
 * knows becomes an account: its game role (UID, nickname, level, region) is saved, it takes the
 * account's slot (or the first empty one of uid0..uid9) and becomes the main account when none is
 * set. Blocks the caller until the server answers; false for a refused cookie.
 */
fun checkToken(cookie: String): Boolean {
    val hasId = cookie.contains("account_id=") || cookie.contains("ltuid=") || cookie.contains("stuid=")
    val hasToken = cookie.contains("cookie_token=") || cookie.contains("ltoken=") || cookie.contains("stoken=")
    if (!hasId || !hasToken) return false
    var reply = "failed"
    Thread { reply = getHTTPs.getRequest(GAME_ROLES_URL, cookie) }.apply { start(); join() }
    val role = try {
        val json = JsonParser.parseString(reply).asJsonObject
        if (json.get("retcode").asInt != 0) return false
        json.getAsJsonObject("data").getAsJsonArray("list").firstOrNull()?.asJsonObject ?: return false
    } catch (e: Exception) {
        return false
    }
    val uid = role.get("game_uid").asString
    saveString(uid + "nickname", role.get("nickname").asString)
    saveString(uid + "level", role.get("level").asString)
    saveString(uid + "region", role.get("region").asString)
    val slots = (0..9).map { loadString("uid$it") }
    val slot = slots.indexOf(uid).takeIf { it >= 0 } ?: slots.indexOf("123456789")
    if (slot >= 0) {
        saveString("uid$slot", uid)
        saveString("cookie$slot", cookie)
    }
    if (loadMainUID() == "123456789" || loadMainUID() == uid) {
        saveMainUID(uid)
        saveMainCookie(cookie)
    }
    saveBoolean("ifLogin", true)
    return true
}
