/*
 * No-argument handler that flips the noticeFix state, persists the flipped value and shows the
 * restart-prompt toast.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.compose.runtime.MutableState
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.saveBoolean
import com.fenvovik.YSPocketTools.utils.toast

class SettingNoticeFixToggle(
    private val noticeFix: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        // Reads the current value before writing its negation, so true becomes false and false
        // becomes true.
        setNoticeFix(noticeFix, !getNoticeFix(noticeFix))
        // Read back after the flip, so the saved boolean is the new one.
        saveBoolean("noticeFix", getNoticeFix(noticeFix))
        toast(getString(R.string.SettingPleaseRestart))
    }
}
