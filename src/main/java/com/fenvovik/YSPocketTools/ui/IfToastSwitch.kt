/*
 * Takes a new Boolean for ifToast, writes it with writeIfToast, passes the same value to
 * saveBoolean under the key "ifToast", then toasts SettingSuccess.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.compose.runtime.MutableState
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.saveBoolean
import com.fenvovik.YSPocketTools.utils.toast

class IfToastSwitch(
    private val ifToast: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        writeIfToast(ifToast, value)
        // The argument is saved directly, not re-read from the state.
        saveBoolean("ifToast", value)
        toast(getString(R.string.SettingSuccess))
    }
}
