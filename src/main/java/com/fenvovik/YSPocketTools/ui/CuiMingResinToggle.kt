/*
 * Flips cuiResinBool with no argument: it reads the current value, writes its negation, saves the
 * result under "cuiResinBool", and toasts SettingSuccess.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.compose.runtime.MutableState
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.saveBoolean
import com.fenvovik.YSPocketTools.utils.toast

class CuiMingResinToggle(
    private val cuiResinBool: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        writeCuiResinBool(cuiResinBool, !readCuiResinBool(cuiResinBool))
        // The state is read again after the write, so a false value becomes true and true is what
        // reaches saveBoolean.
        saveBoolean("cuiResinBool", readCuiResinBool(cuiResinBool))
        toast(getString(R.string.SettingSuccess))
    }
}
