/*
 * A plain callback that hides the settings box by setting the view model's flag to false.
 */
package com.fenvovik.YSPocketTools.ui.avatar

internal class CloseSettingBoxAction(
    private val activity: avatarTotalActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.settingBoxState = false
    }
}
