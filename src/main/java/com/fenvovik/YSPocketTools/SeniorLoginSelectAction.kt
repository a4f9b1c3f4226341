/*
 * Callback that checks the stored main cookie and always runs the dismiss callback afterward.
 */
package com.fenvovik.YSPocketTools

import android.content.Context
import android.content.Intent

import com.fenvovik.YSPocketTools.ui.TongWebLoginActivity
import com.fenvovik.YSPocketTools.utils.loadMainCookie
import com.fenvovik.YSPocketTools.utils.toast

internal class SeniorLoginSelectAction(
private val context: Context,
private val onDismissRequest: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // If the cookie already holds stoken or stuid, only a toast is shown; each check reloads
        // the cookie.
        if (loadMainCookie().contains("stoken") || loadMainCookie().contains("stuid")) toast(R.string.alreadyStoken) else {
            // Any other cookie opens TongWebLoginActivity, but this fixed value instead brings a
            // toast telling the user to log in on the main screen first.
            if (loadMainCookie() != "123456789") {
                val intent = Intent(context, TongWebLoginActivity::class.java)
                context.startActivity(intent)
            } else {
                toast("请先去主界面登录账号")
            }
        }
        // This runs on every branch.
        onDismissRequest()
    }

}
