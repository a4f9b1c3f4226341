/*
 * Calls zhifubaoUrl, then shows a toast with the zhifubaoclip string resolved from the activity's
 * resources.
 */
package com.fenvovik.YSPocketTools

import com.fenvovik.YSPocketTools.AndroidTools.zhifubaoUrl
import com.fenvovik.YSPocketTools.utils.toast

class ZhifubaoCopy(private val activity: MainActivity): () -> Unit {
    override fun invoke() {
        zhifubaoUrl()
        toast(activity.getString(R.string.zhifubaoclip))
    }
}
