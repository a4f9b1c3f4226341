/*
 * Runs a web login page, then turns the page's cookie into a set of account tokens and switches to
 * the main screen. onCreate runs RemoveCookiesTask and builds the view only from its callback,
 * posted to the main thread, so the page loads after that task ends. After each page load the
 * cookie is checked, and on success a worker thread makes three chained requests: cookie to login
 * ticket, ticket to stoken and ltoken, stoken to cookie_token. Each step reads strings set by the
 * one before. Only when the final uid matches the first account id does the main thread pass the
 * combined cookie to checkToken, restart BaseService and open MainActivity.
 */
package com.fenvovik.YSPocketTools.webview

import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import com.google.gson.Gson
import com.fenvovik.YSPocketTools.MainActivity
import com.fenvovik.YSPocketTools.entity.getCookieAccountInfo
import com.fenvovik.YSPocketTools.entity.getLogin
import com.fenvovik.YSPocketTools.entity.getStoken
import com.fenvovik.YSPocketTools.http.HTTPs.getHTTPs
import com.fenvovik.YSPocketTools.http.HTTPs.getLoginTicket
import com.fenvovik.YSPocketTools.service.BaseService
import com.fenvovik.YSPocketTools.utils.mainHandler
import com.fenvovik.YSPocketTools.utils.runOnMainThread
import com.fenvovik.YSPocketTools.utils.saveString
import com.fenvovik.YSPocketTools.utils.toast

class WebLoginActivity : WebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val removeCookies = RemoveCookiesTask {
            runOnMainThread { initView() }
        }
        removeCookies.start()
    }

    //页面加载完成，直接跳转页面真的好吗
    override fun onWebViewPageFinished(view: WebView?, url: String?) {
        //如果获取了通行证里面的cookie，那么就正常处理
        val cookie: String = CookieManager.getInstance().getCookie("https://user.mihoyo.com/#/login/password") ?: ""
        if (checkTokenloginticket(cookie)) {
            // The requests block, so they run here, and screen work is posted back through
            // mainHandler.
            Thread {
                var gson: Gson
                // The timestamp makes each request URL different, and the literal "failed" is the
                // error result tested below.
                val getloginTicketresult = getLoginTicket("https://webapi.account.mihoyo.com/Api/login_by_cookie?t=${System.currentTimeMillis()}", cookie)
                when (getloginTicketresult) {
                    "failed" -> toast("获取失败7")
                    else -> {
                        gson = Gson()
                        val getloginTicketresultmaping = gson.fromJson(getloginTicketresult, getLogin::class.java)
                        when(getloginTicketresultmaping.code){
                            200->
                            {
                                // Kotlin's toString on a null value gives "null", so missing
                                // fields become that four-letter text rather than empty.
                                val weblogin_token = getloginTicketresultmaping.data?.account_info?.weblogin_token.toString()
                                val account_id = getloginTicketresultmaping.data?.account_info?.account_id.toString()
                                try {
                                    val identity_code = getloginTicketresultmaping.data?.account_info?.identity_code.toString()
                                    // Takes the 17th character (index 16). Odd digits map to 男 and
                                    // anything else to 女, so "…3…" saves 男 and "0" saves 女. A
                                    // shorter string such as "null" throws, the catch swallows it,
                                    // and no sex is saved.
                                    val show = identity_code.substring(16,17)
                                    val sexshow = when (show) {
                                        "1" -> "男"
                                        "2" -> "女"
                                        "3" -> "男"
                                        "4" -> "女"
                                        "5" -> "男"
                                        "6" -> "女"
                                        "7" -> "男"
                                        "8" -> "女"
                                        "9" -> "男"
                                        else -> "女"
                                    }
                                    saveString("sex", sexshow)
                                }catch (e:Exception){

                                }
                                //通过login_ticket获取stoken和ltoken
                                val url = "https://api-takumi.mihoyo.com/auth/api/getMultiTokenByLoginTicket?login_ticket=${weblogin_token}&token_types=3&uid=${account_id}"
                                val getStokenRequestresult = getHTTPs.getStokenRequest(url)
                                // These stay empty if the token request fails, and the next
                                // request is still built from them.
                                var stokenresult = ""
                                var stuidresult = ""
                                var ltuidresult = ""
                                var ltokenresult = ""
                                when (getStokenRequestresult) {
                                    "failed" -> toast("获取失败3")
                                    else -> {
                                        gson = Gson()
                                        val gettokenMaping = gson.fromJson(getStokenRequestresult, getStoken::class.java)
                                        // retcode is compared as the text "0", not as a number.
                                        when (gettokenMaping.retcode) {
                                            "0" -> {
                                                // Entries named stoken fill the stoken fields and
                                                // every other name writes the ltoken fields, so with
                                                // several other entries the last one wins. A null
                                                // list shows a toast instead.
                                                gettokenMaping.data?.list?.forEach {
                                                    when (it.name) {
                                                        "stoken" -> { stokenresult = it.token.toString(); stuidresult = account_id }
                                                        else -> { ltokenresult = it.token.toString(); ltuidresult = account_id }
                                                    }
                                                } ?: toast("获取失败1")
                                            }
                                            else -> {
                                                toast("获取失败2")
                                            }
                                        }
                                    }
                                }
                                //通过获取到的stoken再次获取cookie_token
                                val cookie_token_url = "https://api-takumi.mihoyo.com/auth/api/getCookieAccountInfoBySToken?game_biz=hk4e_cn&stoken=${stokenresult}&token_types=3&uid=${account_id}"
                                // The same request helper fetches cookie_token, using whatever
                                // stoken was found above, which may be empty.
                                val getCookieAccountRequestresult = getHTTPs.getStokenRequest(cookie_token_url)
                                var cookie_token = ""
                                var uidresult = ""
                                when (getCookieAccountRequestresult) {
                                    "failed" -> toast("获取失败4")
                                    else -> {

                                        // Reuses the Gson instance assigned when the login ticket
                                        // was parsed.
                                        val getCookieAccountMaping = gson.fromJson(getCookieAccountRequestresult, getCookieAccountInfo::class.java)
                                        // Any retcode other than "0" leaves uidresult empty, which
                                        // fails the comparison below.
                                        when (getCookieAccountMaping.retcode) {
                                            "0" -> {
                                                uidresult = getCookieAccountMaping.data?.uid.toString()
                                                cookie_token = getCookieAccountMaping.data?.cookie_token.toString()
                                            }
                                        }
                                    }
                                }
                                // Continues only when the uid from the last step equals the
                                // account_id from the first.
                                if (uidresult == account_id) {

                                    // Six key=value pairs joined by semicolons, in cookie header
                                    // form.
                                    var LoginCookie = "stuid=$stuidresult;stoken=$stokenresult;ltuid=$ltuidresult;ltoken=$ltokenresult;account_id=$account_id;cookie_token=$cookie_token"

                                    mainHandler.post { //跳转到主页面
                                        checkToken(LoginCookie)
                                        val bootIntent = Intent(application, BaseService::class.java)
                                        //捆绑启动
                                        bootIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        // Stopping before starting makes the service go through a
                                        // fresh start rather than only receive a new start
                                        // command.
                                        application.stopService(bootIntent)
                                        application.startService(bootIntent)
                                        val intent =Intent(this, MainActivity::class.java)
                                        // CLEAR_TASK with NEW_TASK removes the existing
                                        // activities, so Back cannot return to this login page.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        startActivity(intent)
                                        finish()
                                    }
                                } else {
                                    toast("获取失败5")
                                }
                            }
                            else->{
                                toast("获取失败6")
                            }
                        }

                    }
                }


            }.start()
        }
    }


    /**
     * Always opens the password login page, whose URL is also used to read the cookie after
     * loading.
     */
    override fun onLoadUrl(intent: Intent?): String {
        return "https://user.mihoyo.com/#/login/password"
    }
}
