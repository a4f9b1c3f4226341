/*
 * Click handler that selects notice style "homecoin1": it writes the style to the shared state,
 * saves the read-back value under "noticeStyle", then toasts the restart prompt.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.compose.runtime.MutableState
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.saveString
import com.fenvovik.YSPocketTools.utils.toast

class SettingNoticeHomecoin1(
    private val noticeStyle: MutableState<String>
): () -> Unit {
    override fun invoke() {
        setNoticeStyle(noticeStyle,"homecoin1")
        saveString("noticeStyle", getNoticeStyle(noticeStyle))
        toast(getString(R.string.SettingPleaseRestart))
    }
}
