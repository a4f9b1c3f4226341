package com.fenvovik.YSPocketTools.AndroidTools

import android.graphics.BitmapFactory
import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.http.HTTPs.apiHeaders
import com.fenvovik.YSPocketTools.http.HTTPs.getHTTPs
import com.fenvovik.YSPocketTools.http.HTTPs.jsonBody
import com.fenvovik.YSPocketTools.http.HTTPs.send
import com.fenvovik.YSPocketTools.ui.Notification.noticationServiceDome
import com.fenvovik.YSPocketTools.utils.application
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.loadMainCookie
import com.fenvovik.YSPocketTools.utils.loadMainUID
import com.fenvovik.YSPocketTools.utils.loadString
import com.fenvovik.YSPocketTools.utils.runOnMainThread
import com.fenvovik.YSPocketTools.utils.saveBoolean
import com.fenvovik.YSPocketTools.utils.toast
import com.google.gson.JsonParser
import okhttp3.Request

/** The daily check-in event of the game's community app. */
private const val SIGN_ACT_ID = "e202009291139501"
private const val SIGN_URL = "https://api-takumi.mihoyo.com/event/bbs_sign_reward/"

/**
 * Checks one account in. Returns whether it is checked in today (now or before) and the text to
 * show: the reward of this check-in, or the server's message.
 */
fun signIn(uid: String, cookie: String): Pair<Boolean, String> {
    val region = getServer.get_server(uid)
    val body = """{"act_id":"$SIGN_ACT_ID","region":"$region","uid":"$uid"}"""
    val reply = send(Request.Builder().apiHeaders(cookie).post(jsonBody(body)), SIGN_URL + "sign")
    return try {
        val json = JsonParser.parseString(reply).asJsonObject
        val message = json.get("message").asString
        when (json.get("retcode").asInt) {
            0 -> {
                val info = JsonParser.parseString(
                    getHTTPs.getRequest(SIGN_URL + "info?act_id=$SIGN_ACT_ID&region=$region&uid=$uid", cookie)
                ).asJsonObject.getAsJsonObject("data")
                val day = info.get("total_sign_day").asInt
                val awards = JsonParser.parseString(getHTTPs.getRequest(SIGN_URL + "home?act_id=$SIGN_ACT_ID", cookie))
                    .asJsonObject.getAsJsonObject("data").getAsJsonArray("awards")
                val award = awards[(day - 1).coerceIn(0, awards.size() - 1)].asJsonObject
                true to "UID $uid 签到成功，获得 ${award.get("name").asString} x${award.get("cnt").asInt}"
            }
            -5003 -> true to "UID $uid $message"
            else -> false to "UID $uid 签到失败：$message"
        }
    } catch (e: Exception) {
        false to "UID $uid 签到失败"
    }
}

/**
 * The manual check-in of the main account: off the main thread, then the result goes to the sign
 * dialog, "SignState" is saved and the loading state cleared.
 */
fun home_Sign(viewModel: MainViewModel) {
    Thread {
        val (signed, message) = signIn(loadMainUID(), loadMainCookie())
        runOnMainThread {
            viewModel.signMainMessage = message
            saveBoolean("SignState", signed)
            viewModel.pageLoadingState = false
        }
    }.start()
}

/** Checks in every saved account (slots uid0..uid9), each result shown as a toast. */
fun SignAll() {
    Thread {
        for (i in 0..9) {
            val uid = loadString("uid$i")
            if (uid != "123456789") toast(signIn(uid, loadString("cookie$i")).second)
        }
    }.start()
}

/** Reports a check-in or coin-task result as a notification; a tap opens the game. */
fun sign_notice(message: String) {
    noticationServiceDome.bigText(
        message, BitmapFactory.decodeResource(application.resources, R.drawable.ys_logo), getString(R.string.signRewardAll),
        getString(R.string.app_name), message.trim().lineSequence().first(), "sign", application,
        true, true, false, true, false
    )
}
