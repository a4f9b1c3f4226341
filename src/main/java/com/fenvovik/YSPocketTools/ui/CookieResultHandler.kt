/*
 * Turns a cookie string into an stoken request, unless the main cookie already holds stoken or
 * stuid. A string that passes checkLoginTicket is split on semicolons, and its login_uid and
 * login_ticket values go to miyoubi.getStoken. Each outcome shows a toast.
 */
package com.fenvovik.YSPocketTools.ui

import com.fenvovik.YSPocketTools.AndroidTools.miyoubi
import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.loadMainCookie
import com.fenvovik.YSPocketTools.utils.toast
import com.fenvovik.YSPocketTools.webview.checkLoginTicket
import com.fenvovik.YSPocketTools.webview.replaceCats

class CookieResultHandler(private val viewModel: MainViewModel) : Function1<String, Unit> {
    override fun invoke(cookieRes: String) {
        if (loadMainCookie().contains("stoken") || loadMainCookie().contains("stuid")) {
            toast(R.string.alreadyStoken)
        } else {
            if (checkLoginTicket(cookieRes)) {
                toast(R.string.get_cookie_success)
                var loginTicket = ""
                var loginUid = ""
                // A later matching segment overwrites an earlier one. A missing key leaves its
                // value as an empty string, and that empty value is still passed to getStoken.
                for (i in cookieRes.split(";")) {
                    if (i.contains("login_uid")) {
                        loginUid = replaceCats(i.replace("login_uid=", ""))
                    }
                    if (i.contains("login_ticket")) {
                        loginTicket = replaceCats(i.replace("login_ticket=", ""))
                    }
                }
                miyoubi.getStoken(loginTicket, loginUid)
            } else {
                toast(R.string.get_cookie_failed)
            }
        }
    }
}
