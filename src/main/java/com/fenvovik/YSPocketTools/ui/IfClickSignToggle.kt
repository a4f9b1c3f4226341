/*
 * Flips ifClickSign with no argument: it reads the current value, writes its negation, saves the
 * result under "ifClickSign", and toasts SettingSuccess.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.compose.runtime.MutableState
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.saveBoolean
import com.fenvovik.YSPocketTools.utils.toast

class IfClickSignToggle(
    private val ifClickSign: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        writeIfClickSign(ifClickSign, !readIfClickSign(ifClickSign))
        // The state is read after the write, so a false value becomes true and true is what gets
        // saved.
        saveBoolean("ifClickSign", readIfClickSign(ifClickSign))
        toast(getString(R.string.SettingSuccess))
    }
}
