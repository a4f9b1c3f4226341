/*
 * Callback taking no arguments that passes theme and the literal "Light" to
 * widgetSettingActivity.setTheme.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.MutableState

internal class ThemeLight(
	private val theme: MutableState<String>
) : Function0<Unit> {
	override fun invoke() {
		widgetSettingActivity.setTheme(theme, "Light")
	}
}
