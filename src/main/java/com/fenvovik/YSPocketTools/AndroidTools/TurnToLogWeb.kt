/*
 * Opens WebLoginActivity in a fresh task. FLAG_ACTIVITY_CLEAR_TASK, which only works together with
 * NEW_TASK, removes the existing activities first, so pressing Back cannot return to them.
 */
package com.fenvovik.YSPocketTools.AndroidTools

import android.app.Activity
import android.content.Intent

import com.fenvovik.YSPocketTools.webview.WebLoginActivity

fun turnToLogWeb(activity: Activity) {
    val intent = Intent(activity, WebLoginActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    activity.startActivity(intent)
}
