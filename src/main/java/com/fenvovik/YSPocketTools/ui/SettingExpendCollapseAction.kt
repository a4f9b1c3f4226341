/*
 * Callback that collapses the settings area by setting settingExpendState to false.
 */
package com.fenvovik.YSPocketTools.ui

import com.fenvovik.YSPocketTools.MainViewModel

//收起设置的展开区域
private class SettingExpendCollapseAction (private val viewModel: MainViewModel): Function0<Unit>{
    override fun invoke() {
        viewModel.settingExpendState = false
    }
}
