/*
 * Zero-argument callback that sets the view model's settingExpendState flag to false.
 */
package com.fenvovik.YSPocketTools.ui

import com.fenvovik.YSPocketTools.MainViewModel

class CloseSettingExpend(private val viewModel: MainViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.settingExpendState = false
    }
}
