/*
 * A callback that shows the settings box by setting the view model's flag to true;
 * CloseSettingBoxAction clears it.
 */
package com.fenvovik.YSPocketTools.ui.avatar

internal class OpenSettingBoxAction(
    private val activity: avatarTotalActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.settingBoxState = true
    }
}
