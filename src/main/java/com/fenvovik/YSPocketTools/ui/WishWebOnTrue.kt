/*
 * Click handler that opens wishAnalyzeActivity with the WishWeb preference saved as true. It uses
 * the same stoken check as WishWebOnFalse and differs from it only in that stored value.
 */
package com.fenvovik.YSPocketTools.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.fenvovik.YSPocketTools.AndroidTools.turnToLogWeb
import com.fenvovik.YSPocketTools.utils.loadMainCookie
import com.fenvovik.YSPocketTools.utils.saveBoolean
import com.fenvovik.YSPocketTools.utils.toast
import com.fenvovik.YSPocketTools.webview.checkToken

//抽卡分析页面打开的点击事件
class WishWebOnTrue(private val activity: Activity, private val context: Context) :
    Function0<Unit> {
    override fun invoke() {
        if (!loadMainCookie().contains("stoken")) {
            // A cookie that lacks stoken but passes checkToken gets the incomplete-cookie toast;
            // any other cookie opens the web login.
            if (checkToken(loadMainCookie())) {
                toast("Cookie字段不全，请补齐cookie或或主页重新使用网页登录")
            } else {
                toast("未登录任何账号，请先在米游社官网进行登录")
                turnToLogWeb(activity)
            }
        } else {
            // WishWeb is written before startActivity, so the true value is already stored when
            // the screen is launched.
            saveBoolean("WishWeb", true)
            val intent = Intent(context, wishAnalyzeActivity::class.java)
            context.startActivity(intent)
        }
    }
}
