/*
 * Flips cuiExploreBool with no argument: it reads the current value, writes its negation, saves
 * the result under "cuiExploreBool", and toasts SettingSuccess.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.compose.runtime.MutableState
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.saveBoolean
import com.fenvovik.YSPocketTools.utils.toast

class CuiMingExploreToggle(
    private val cuiExploreBool: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        writeCuiExploreBool(cuiExploreBool, !readCuiExploreBool(cuiExploreBool))
        // The state is read again after the write, so a false value becomes true and true is what
        // reaches saveBoolean.
        saveBoolean("cuiExploreBool", readCuiExploreBool(cuiExploreBool))
        toast(getString(R.string.SettingSuccess))
    }
}
