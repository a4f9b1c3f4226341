/*
 * Click callback taking no arguments: selects black by passing "black" for colorText and 0f for
 * the red, green and blue draw channels; alpha is left unchanged.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.MutableState

internal class ColorBlack(
	private val colorText: MutableState<String>,
	private val drawColorR: MutableState<Float>,
	private val drawColorG: MutableState<Float>,
	private val drawColorB: MutableState<Float>
) : Function0<Unit> {
	override fun invoke() {
		widgetSettingActivity.setColorText(colorText,"black")
		widgetSettingActivity.setDrawColorR(drawColorR, 0f)
		widgetSettingActivity.setDrawColorG(drawColorG, 0f)
		widgetSettingActivity.setDrawColorB(drawColorB, 0f)
	}
}
