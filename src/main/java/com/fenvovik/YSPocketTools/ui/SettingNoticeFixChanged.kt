/*
 * Switch-change handler that takes the new checked value, updates the noticeFix state, saves that
 * same boolean under "noticeFix" and prompts a restart.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.compose.runtime.MutableState
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.saveBoolean
import com.fenvovik.YSPocketTools.utils.toast

class SettingNoticeFixChanged(
    private val noticeFix: MutableState<Boolean>
): (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        setNoticeFix(noticeFix, isChecked)
        // Saves the argument directly instead of reading the state back, unlike
        // SettingNoticeFixToggle.
        saveBoolean("noticeFix", isChecked)
        toast(getString(R.string.SettingPleaseRestart))
    }
}
