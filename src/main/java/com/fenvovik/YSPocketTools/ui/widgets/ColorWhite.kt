/*
 * Click callback taking no arguments: selects white by passing "white" for colorText and 1f for
 * the red, green and blue draw channels; alpha is left unchanged.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.MutableState

internal class ColorWhite(
	private val colorText: MutableState<String>,
	private val drawColorR: MutableState<Float>,
	private val drawColorG: MutableState<Float>,
	private val drawColorB: MutableState<Float>
) : Function0<Unit> {
	override fun invoke() {
		widgetSettingActivity.setColorText(colorText,"white")
		widgetSettingActivity.setDrawColorR(drawColorR, 1f)
		widgetSettingActivity.setDrawColorG(drawColorG, 1f)
		widgetSettingActivity.setDrawColorB(drawColorB, 1f)
	}
}
