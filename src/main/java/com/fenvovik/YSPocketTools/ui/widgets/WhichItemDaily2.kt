/*
 * Callback taking no arguments that hands whichItem and the exact key "daily" to
 * widgetSettingActivity.setWhichItem.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.MutableState

internal class WhichItemDaily2(
	private val whichItem: MutableState<String>
) : Function0<Unit> {
	override fun invoke() {
		widgetSettingActivity.setWhichItem(whichItem,"daily")
	}
}
