/*
 * Launches other apps from any context: each public method builds an Intent, by package name or
 * deep link, and hands it to start. start adds FLAG_ACTIVITY_NEW_TASK so a non-activity context
 * may launch it, and turns ActivityNotFoundException into a toast with the caller's message.
 */
package com.fenvovik.YSPocketTools.AndroidTools

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.fenvovik.YSPocketTools.utils.toast

/**
 * Opens another app: WeChat, a QQ group by its key, or a bilibili space. Each toasts when that app is
 * not installed.
 */
object OpenApp {
    fun OpenWeiXin(context: Context) {
        // A null launch intent means no launchable WeChat package, so it toasts without trying to
        // start anything.
        val intent = context.packageManager.getLaunchIntentForPackage("com.tencent.mm")
        if (intent == null) toast("未安装微信") else start(context, intent, "未安装微信")
    }

    fun joinQQGroup(context: Context, key: String) {
        val uri = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key"
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(uri)), "未安装手机QQ或安装的版本不支持")
    }

    fun Guanzhubzhan(context: Context, id: String) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse("bilibili://space/$id")), "未安装哔哩哔哩")
    }

    private fun start(context: Context, intent: Intent, notInstalled: String) {
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            toast(notInstalled)
        }
    }
}
