/*
 * Opens the Weixin app through OpenApp, puts text on the clipboard with ClipBoard.sendToClipBoard,
 * then shows the weixinhelpclip string as a toast.
 */
package com.fenvovik.YSPocketTools

import com.fenvovik.YSPocketTools.AndroidTools.ClipBoard
import com.fenvovik.YSPocketTools.AndroidTools.OpenApp
import com.fenvovik.YSPocketTools.utils.toast

class WeixinHelpCopy(private val activity: MainActivity): () -> Unit {
    override fun invoke() {
        OpenApp.OpenWeiXin(activity.context)
        ClipBoard.sendToClipBoard(activity.context)
        toast(activity.getString(R.string.weixinhelpclip))
    }
}
