/*
 * Flips ifbottomBar with no argument: it reads the current value, writes its negation, saves the
 * result under "ifbottomBar", and toasts SettingSuccess.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.compose.runtime.MutableState
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.saveBoolean
import com.fenvovik.YSPocketTools.utils.toast

class IfBottomBarToggle(
    private val ifbottomBar: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        writeIfBottomBar(ifbottomBar, !readIfBottomBar(ifbottomBar))
        // The state is read after the write, so a true value becomes false and false is what gets
        // saved.
        saveBoolean("ifbottomBar", readIfBottomBar(ifbottomBar))
        toast(getString(R.string.SettingSuccess))
    }
}
