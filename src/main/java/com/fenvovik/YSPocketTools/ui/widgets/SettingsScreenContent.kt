/*
 * Composable body of the widget settings screen: a full-size column, top-aligned and
 * start-aligned, holding a top bar and then the activity's settingPage content beneath it. The
 * bar's settings click is the no-op EmptyTopBarAction.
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

class SettingsScreenContent(private val activity: widgetSettingSimpleActivity) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is the app name followed by the setting label, with no separator between
            // them.
            YSTopBar(
                false,
                activity.getString(R.string.app_name) + activity.getString(R.string.Widgetsetting),
                settingClick = EmptyTopBarAction
            )
            activity.settingPage()
        }
    }
}
