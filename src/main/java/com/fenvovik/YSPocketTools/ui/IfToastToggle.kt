/*
 * Flips ifToast with no argument: it reads the current value, writes its negation, saves the
 * result under "ifToast", and toasts SettingSuccess.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.compose.runtime.MutableState
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.saveBoolean
import com.fenvovik.YSPocketTools.utils.toast

class IfToastToggle(
    private val ifToast: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        writeIfToast(ifToast, !readIfToast(ifToast))
        // The state is read after the write, so a true value becomes false and false is what gets
        // saved.
        saveBoolean("ifToast", readIfToast(ifToast))
        toast(getString(R.string.SettingSuccess))
    }
}
