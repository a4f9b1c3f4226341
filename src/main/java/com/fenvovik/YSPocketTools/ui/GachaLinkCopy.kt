/*
 * Click handler that copies the wish-history query link for the main account to the clipboard.
 * Without stoken in the main cookie, it shows a toast and may open the web login. With stoken, it
 * fetches an auth key on a background thread and builds the link only if one was stored.
 */
package com.fenvovik.YSPocketTools.ui

import android.app.Activity
import android.content.Context
import com.fenvovik.YSPocketTools.AndroidTools.ClipBoard
import com.fenvovik.YSPocketTools.AndroidTools.getAutherKey
import com.fenvovik.YSPocketTools.AndroidTools.getServer
import com.fenvovik.YSPocketTools.AndroidTools.turnToLogWeb
import com.fenvovik.YSPocketTools.utils.loadMainCookie
import com.fenvovik.YSPocketTools.utils.loadMainUID
import com.fenvovik.YSPocketTools.utils.loadString
import com.fenvovik.YSPocketTools.utils.toast
import com.fenvovik.YSPocketTools.webview.checkToken

//把抽卡链接复制到剪贴板的点击事件
class GachaLinkCopy(private val activity: Activity, private val context: Context) :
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
            // getAutherKey and the link building run on a new thread, off the caller's thread.
            Thread {
                getAutherKey()
                // The value 123456789 is also the default passed here, so when no AuthKey is
                // stored, nothing is copied.
                if (loadString("AuthKey", "123456789") != "123456789"){
                    val gacha_url = "https://hk4e-api.mihoyo.com/event/gacha_info/api/getGachaLog?" +
                            "win_mode=fullscreen&authkey_ver=1&sign_type=2&auth_appid=webview_gacha&" +
                            "init_type=301&gacha_id=b4ac24d133739b7b1d55173f30ccf980e0b73fc1&lang=zh-cn&" +
                            "device_type=mobile&game_version=CNRELiOS3.0.0_R10283122_S10446836_D10316937&plat_type=ios&" +
                            "game_biz=hk4e_cn&size=20&" +
                            "authkey=" + loadString("AuthKey") + "&" +
                            "region=" + getServer.get_server(loadMainUID())

                    // The timestamp is in whole seconds, so 1700000000123 ms becomes 1700000000;
                    // page 1 with end_id 0 asks for the first page of gacha_type 301.
                    val gacha_url2 = "$gacha_url&" +
                            "timestamp=${(System.currentTimeMillis() / 1000).toInt()}&gacha_type=301&page=1&end_id=0"
                    ClipBoard.sendstrToClipBoard(context, gacha_url2)
                    toast("抽卡链接已复制到剪贴板")
                }
            }.start()

        }
    }
}
