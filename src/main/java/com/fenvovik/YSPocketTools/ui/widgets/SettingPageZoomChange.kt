/*
 * Slider handler that passes each new zoom value to setZoom with zoomState and logs the raw value.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.util.Log
import androidx.compose.runtime.MutableState

internal class SettingPageZoomChange(private val zoomState: MutableState<Float>) : (Float) -> Unit {
    override fun invoke(value: Float) {
        setZoom(zoomState, value)
        Log.i("hsik", "onValueChange = $value")
    }
}
