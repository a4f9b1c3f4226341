/*
 * Sends a cookie string to a login endpoint on a background thread and parses the reply into
 * getLogin. It stores the account data under keys prefixed with the main UID. If the reply's
 * account id matches the stored cookie, it calls getStoken and opens MainActivity. getloginTicket
 * and getcookieMap run the same steps. A reply without code 200 is shown as a raw toast, and a
 * "failed" result from getLoginTicket is reported as a network error. The reply's account id is
 * compared with the account_id part of the stored main cookie, not with the cookies argument,
 * which is only sent with the request.
 */
package com.fenvovik.YSPocketTools.http.HTTPs

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.fenvovik.YSPocketTools.AndroidTools.miyoubi
import com.fenvovik.YSPocketTools.MainActivity
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.entity.getLogin
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.loadMainCookie
import com.fenvovik.YSPocketTools.utils.loadMainUID
import com.fenvovik.YSPocketTools.utils.saveString
import com.fenvovik.YSPocketTools.utils.toast
import com.fenvovik.YSPocketTools.webview.replaceCats

/**
 * Runs the login flow on a new Thread. context starts MainActivity and activity is finished only
 * when a cookie part matches.
 */
fun getloginTicket(activity:Activity,context:Context,cookies:String){
    Thread {
        val getloginTicket = getLoginTicket(
            "https://webapi.account.mihoyo.com/Api/login_by_cookie?t=" + System.currentTimeMillis().toString(),
            cookies)
        // The string "failed" from getLoginTicket is the only case handled as a network error. Any
        // other text is parsed as JSON.
        if (getloginTicket != "failed") {
            val getLogin =
                Gson().fromJson(getloginTicket, getLogin::class.java)
            val getLoginCode = getLogin.code
            // A missing code counts the same as a non-200 code, and the raw reply text becomes the
            // toast.
            if (null == getLoginCode || getLoginCode != 200) {
                toast(getloginTicket)
            } else {
                val LoginToken = getLogin.data?.account_info?.weblogin_token.toString()
                val LoginAccount_id = getLogin.data?.account_info?.account_id.toString()
                try {
                    // If identity_code is missing, toString() gives "null", which is too short for
                    // index 16. substring then throws, and the empty catch skips saving sex.
                    val identity_code = getLogin.data?.account_info?.identity_code.toString()
                    val identity_code_subString =
                        identity_code.substring(16..16)
                    // Reads only the character at index 16. An odd digit such as "7" gives 男, and
                    // anything else, including even digits or letters, gives 女.
                    val sex = when (identity_code_subString) {
                        "1" -> { "男" }
                        "3" -> { "男" }
                        "5" -> { "男" }
                        "7" -> { "男" }
                        "9" -> { "男" }
                        else -> { "女" }
                    }
                    saveString(loadMainUID() + "sex", sex)
                } catch (e: Exception) {
                }
                // Both values are saved before the cookie check, so they stay stored even when the
                // check fails.
                saveString(loadMainUID() + "account_id", LoginAccount_id)
                saveString(loadMainUID() + "weblogin_token", LoginToken)
                // Splits the stored main cookie, not the cookies argument, on ';' into its
                // name=value parts.
                val cookies_string_array = loadMainCookie().split(";")
                //判断是否是有效的Cookie * 存在权限过高的问题,请一定不要发给不相干的人*
                for (cookie in cookies_string_array) {
                    // Only the part named account_id is checked (not account_id_v2 and the like). A
                    // mismatch shows the error toast.
                    if (replaceCats(cookie).startsWith("account_id=")){
                        // Removes every "account_id=" occurrence from the part, not just the
                        // prefix, and then compares the rest with the account id from the reply.
                        val cookieAccountId = replaceCats(cookie.replace("account_id=",""))
                        if (LoginAccount_id == cookieAccountId){
                            //保证Cookie有效的情况下进行存储
                            miyoubi.getStoken(LoginToken,LoginAccount_id)
                            // getStoken is called with the web login token and account id before
                            // the screen change.
                            context.startActivity(Intent(context, MainActivity::class.java))
                            activity.finish()
                            toast("获取成功,此cookie权限过高,请一定不要发给不相干的人")
                        }
                        else
                        {
                            toast(getString(R.string.getLoginTokenError))
                        }
                    }
                }

            }
        } else {
            toast("网络错误获取失败")
        }

    }.start()
}

/**
 * Repeats getloginTicket step for step, with the same stored keys, checks, toasts and screen
 * change, so a change to one flow must be made in the other as well.
 */
fun getcookieMap(activity:Activity,context:Context,cookies:String){
    Thread {
        val getloginTicket = getLoginTicket(
            "https://webapi.account.mihoyo.com/Api/login_by_cookie?t=" + System.currentTimeMillis().toString(),
            cookies)
        // As in getloginTicket, only the exact text "failed" leads to the network-error toast.
        if (getloginTicket != "failed") {
            val getLogin =
                Gson().fromJson(getloginTicket, getLogin::class.java)
            val getLoginCode = getLogin.code
            if (null == getLoginCode || getLoginCode != 200) {
                toast(getloginTicket)
            } else {
                val LoginToken = getLogin.data?.account_info?.weblogin_token.toString()
                val LoginAccount_id = getLogin.data?.account_info?.account_id.toString()
                try {
                    // A missing identity_code becomes "null", so substring(16..16) throws and sex
                    // is not saved.
                    val identity_code = getLogin.data?.account_info?.identity_code.toString()
                    val identity_code_subString =
                        identity_code.substring(16..16)
                    val sex = when (identity_code_subString) {
                        "1" -> { "男" }
                        "3" -> { "男" }
                        "5" -> { "男" }
                        "7" -> { "男" }
                        "9" -> { "男" }
                        else -> { "女" }
                    }
                    saveString(loadMainUID() + "sex", sex)
                } catch (e: Exception) {
                }
                // These keys match the ones written by getloginTicket, so either flow overwrites
                // the other's stored values for the same UID.
                saveString(loadMainUID() + "account_id", LoginAccount_id)
                saveString(loadMainUID() + "weblogin_token", LoginToken)
                val cookies_string_array = loadMainCookie().split(";")
                //判断是否是有效的Cookie * 存在权限过高的问题,请一定不要发给不相干的人*
                for (cookie in cookies_string_array) {
                    // Behaves the same as the commented check in getloginTicket: only parts
                    // starting with account_id= after replaceCats are compared.
                    if (replaceCats(cookie).startsWith("account_id=")){
                        val cookieAccountId = replaceCats(cookie.replace("account_id=",""))
                        if (LoginAccount_id == cookieAccountId){
                            //保证Cookie有效的情况下进行存储
                            miyoubi.getStoken(LoginToken,LoginAccount_id)
                            // Opens MainActivity and finishes the calling activity once the
                            // account ids match.
                            context.startActivity(Intent(context, MainActivity::class.java))
                            activity.finish()
                            toast("获取成功,此cookie权限过高,请一定不要发给不相干的人")
                        }
                        else
                        {
                            toast(getString(R.string.getLoginTokenError))
                        }
                    }
                }

            }
        } else {
            toast("网络错误获取失败")
        }

    }.start()
}
