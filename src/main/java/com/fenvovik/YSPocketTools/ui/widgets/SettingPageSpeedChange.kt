/*
 * Slider handler that stores each new speed through setSpeed and logs it.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.util.Log
import androidx.compose.runtime.MutableState

internal class SettingPageSpeedChange(private val speedState: MutableState<Float>) : (Float) -> Unit {
    override fun invoke(value: Float) {
        setSpeed(speedState, value)
        Log.i("hsik", "onValueChange = $value")
        // Logs 1000 divided by the stored speed and truncated to an Int; for example, 2.0 gives
        // 500.
        Log.i("hsik", "onValueChange = ${(1000 / speedState.value).toInt()}")
    }
}
