/*
 * Sets noticeStyle to the fixed value "homecoin1" through setNoticeStyle, saves under
 * "noticeStyle" whatever getNoticeStyle then returns, and toasts SettingPleaseRestart instead of
 * SettingSuccess.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.compose.runtime.MutableState
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.saveString
import com.fenvovik.YSPocketTools.utils.toast

class NoticeSelectAction(
    private val noticeStyle: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        setNoticeStyle(noticeStyle, "homecoin1")
        // The state is read after setNoticeStyle, so the saved string is the value after the set.
        saveString("noticeStyle", getNoticeStyle(noticeStyle))
        toast(getString(R.string.SettingPleaseRestart))
    }
}
