package com.fenvovik.YSPocketTools.ui.widgets

import android.util.Log
import androidx.compose.runtime.MutableState

/**
 * Slider callback that turns a percentage into an integer alpha state.
 */
internal class AlphaChange(
	private val alpha: MutableState<Int>
) : Function1<Float, Unit> {
	override fun invoke(percent: Float) {
		// Logs every slider change, so it fires repeatedly while dragging.
		Log.i("hsik", "onValueChange = " + percent)
		// scale the percentage value to the 0..255 alpha range
		widgetSettingActivity.setAlpha(alpha, (percent * 2.55f).toInt())
	}
}
