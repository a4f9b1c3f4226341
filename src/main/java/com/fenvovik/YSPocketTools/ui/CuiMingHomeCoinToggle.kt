/*
 * Flips cuiHomeCoinBool with no argument: it reads the current value, writes the negation, saves
 * the flipped result under "cuiHomeCoinBool", then toasts SettingSuccess.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.compose.runtime.MutableState
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.saveBoolean
import com.fenvovik.YSPocketTools.utils.toast

class CuiMingHomeCoinToggle(
    private val cuiHomeCoinBool: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        writeCuiHomeCoinBool(cuiHomeCoinBool, !readCuiHomeCoinBool(cuiHomeCoinBool))
        // The state is re-read only after the write, so for a starting value of true, false is
        // what gets saved.
        saveBoolean("cuiHomeCoinBool", readCuiHomeCoinBool(cuiHomeCoinBool))
        toast(getString(R.string.SettingSuccess))
    }
}
