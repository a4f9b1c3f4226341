package com.fenvovik.YSPocketTools.webview

import android.webkit.CookieManager

/** Clears the WebView's cookies, so a login starts signed out, then runs onDone. */
class RemoveCookiesTask(private val onDone: () -> Unit) {
    fun start() {
        CookieManager.getInstance().removeAllCookies { onDone() }
    }
}

/** Whether the account page's cookies hold the login ticket and its account id. */
fun checkTokenloginticket(cookie: String): Boolean = cookie.contains("login_ticket=") && cookie.contains("login_uid=")

/** Whether an entered cookie holds the login ticket and its account id. */
fun checkLoginTicket(cookie: String): Boolean = checkTokenloginticket(cookie)

/** A cookie value without the spaces that follow the separators. */
fun replaceCats(s: String): String = s.replace(" ", "")
