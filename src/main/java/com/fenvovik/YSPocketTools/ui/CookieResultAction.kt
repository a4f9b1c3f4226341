/*
 * Confirm handler for the cookie input box. If the stored main cookie already holds stoken or
 * stuid, it only shows a toast; otherwise it starts MainActivity.
 */
package com.fenvovik.YSPocketTools.ui

import android.content.Intent
import com.fenvovik.YSPocketTools.MainActivity
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.application
import com.fenvovik.YSPocketTools.utils.loadMainCookie
import com.fenvovik.YSPocketTools.utils.toast

//当cookie输入框确认时的事件
private object CookieResultAction : Function1<String, Unit> {
    override fun invoke(cookieRes: String) {
        // Either substring is enough to take the toast branch, and the stored cookie is read again
        // for the second test.
        if (loadMainCookie().contains("stoken") || loadMainCookie().contains("stuid")) {
            toast(R.string.alreadyStoken)
        } else {
            val intent = Intent(application, MainActivity::class.java)
            application.startActivity(intent)
        }
    }
}
