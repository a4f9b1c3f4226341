/*
 * Takes a new Boolean for ifbottomBar, writes it with writeIfBottomBar, passes the same value to
 * saveBoolean under the key "ifbottomBar", then toasts SettingSuccess.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.compose.runtime.MutableState
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.saveBoolean
import com.fenvovik.YSPocketTools.utils.toast

class IfBottomBarSwitch(
    private val ifbottomBar: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        writeIfBottomBar(ifbottomBar, value)
        // The argument is saved directly, not re-read from the state.
        saveBoolean("ifbottomBar", value)
        toast(getString(R.string.SettingSuccess))
    }
}
