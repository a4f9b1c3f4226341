/*
 * Click handler that always passes "Light" to setTheme, whatever the theme state holds.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.MutableState

internal class SettingPageThemeClick(private val themeState: MutableState<String>) : () -> Unit {
    override fun invoke() {

        setTheme(themeState, "Light")
    }
}
