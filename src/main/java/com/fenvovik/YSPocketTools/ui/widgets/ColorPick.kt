/*
 * Callback that takes a Compose Color and copies its red, green, blue and alpha components into
 * the four draw-colour states. In the sRGB space each component is a float from 0 to 1. It then
 * marks colorText as "nu", all through widgetSettingActivity setters.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

internal class ColorPick(
	private val drawColorR: MutableState<Float>,
	private val drawColorG: MutableState<Float>,
	private val drawColorB: MutableState<Float>,
	private val drawColorA: MutableState<Float>,
	private val colorText: MutableState<String>
) : Function1<Color, Unit> {
	override fun invoke(color: Color) {
		widgetSettingActivity.setDrawColorR(drawColorR, color.red)
		widgetSettingActivity.setDrawColorG(drawColorG, color.green)
		widgetSettingActivity.setDrawColorB(drawColorB, color.blue)
		widgetSettingActivity.setDrawColorA(drawColorA, color.alpha)
		widgetSettingActivity.setColorText(colorText,"nu")
	}
}
