/*
 * On each invoke it calls OpenApp.OpenWeiXin, then ClipBoard.sendToClipBoard with only the
 * context, then toasts the weixinhelpclip string, in that order.
 */
package com.fenvovik.YSPocketTools.ui

import android.content.Context
import com.fenvovik.YSPocketTools.AndroidTools.ClipBoard
import com.fenvovik.YSPocketTools.AndroidTools.OpenApp
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.toast

class GetHelpWeixinAction(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        OpenApp.OpenWeiXin(context)
        ClipBoard.sendToClipBoard(context)
        toast(getString(R.string.weixinhelpclip))
    }
}
