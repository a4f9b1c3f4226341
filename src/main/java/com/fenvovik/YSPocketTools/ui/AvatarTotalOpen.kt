/*
 * Click handler that opens the character overview screen, or only shows a toast when the saved
 * main UID equals 123456789.
 */
package com.fenvovik.YSPocketTools.ui

import android.content.Context
import android.content.Intent
import com.fenvovik.YSPocketTools.ui.avatar.avatarTotalActivity
import com.fenvovik.YSPocketTools.utils.loadMainUID
import com.fenvovik.YSPocketTools.utils.toast

//打开角色总览页面的点击事件
class AvatarTotalOpen (private val context: Context): Function0<Unit>{
    override fun invoke() {
        // A main UID of 123456789 gets the log-in toast instead of opening the screen.
        if (loadMainUID() == "123456789"){
            toast("请先在主页登录米游社账户，将会获取第一个uid的角色信息")
        }else {
            val intent = Intent(context, avatarTotalActivity::class.java)
            toast("正在获取角色展示栏的8个角色，可以分批次将所有角色信息都录入软件哦")
            context.startActivity(intent)
        }
    }
}
