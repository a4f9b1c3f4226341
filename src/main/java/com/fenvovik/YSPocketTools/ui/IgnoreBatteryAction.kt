/*
 * Callback that calls ignoreBatteryOptimization with no arguments.
 */
package com.fenvovik.YSPocketTools.ui

import com.fenvovik.YSPocketTools.AndroidTools.ignoreBatteryOptimization

object IgnoreBatteryAction : Function0<Unit> {
    override fun invoke() {
        ignoreBatteryOptimization()
    }
}
