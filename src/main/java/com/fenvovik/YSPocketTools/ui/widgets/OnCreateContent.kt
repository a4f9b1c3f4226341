/*
 * Builds the settings screen as a composable function object. It lays out a full-size column with
 * the top bar above the activity's settings page, and both parts read from the activity passed in.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenvovik.YSPocketTools.R
import com.fenvovik.test.ui.YSTopBar

internal class OnCreateContent(private val activity: widgetSettingActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            YSTopBar(false, activity.getString(R.string.app_name)) {
                // The top bar's trailing lambda only sets the view model's settingBoxState to
                // true; nothing here sets it back.
                activity.viewModel.settingBoxState = true
            }
            activity.settingPage()
        }
    }
}
