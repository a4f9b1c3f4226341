/*
 * Behaves like TimeShowOff: each invocation writes false into the shared Boolean state it holds.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.MutableState

internal class TimeShowOff2(
    private val timeShowDelegate: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        timeShowDelegate.value = false
    }
}
