/*
 * Click callback that reads the UID at rowIndex from uidlist when invoked and passes it to the
 * view model's setUid.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.MutableState

class SelectUidAction(
    private val activity: widgetSettingSimpleActivity,
    private val rowIndex: Int,
    private val uidlist: MutableState<Array<String>>
) : () -> Unit {
    override fun invoke() = activity.viewModel.setUid(uidlist.value[rowIndex])
}
