package com.fenvovik.YSPocketTools.utils

import android.content.Context
import android.content.Intent

/** Starts the installed app packageName, or says that it is not installed. */
fun launchApp(context: Context, packageName: String) {
    val intent = context.packageManager.getLaunchIntentForPackage(packageName)
    if (intent == null) toast("未安装该应用：$packageName")
    else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
