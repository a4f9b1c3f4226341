/*
 * Callback taking no arguments that asks widgetSettingActivity.setTimeShow for true; nothing here
 * passes false.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.MutableState

internal class TimeShowOn(
	private val timeShow: MutableState<Boolean>
) : Function0<Unit> {
	override fun invoke() {
		widgetSettingActivity.setTimeShow(timeShow, true)
	}
}
