/*
 * Writes each new string straight into the shared state it wraps.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.compose.runtime.MutableState

class StokenCookieInputDialogSetter(private val cookie: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        cookie.value = it
    }
}
