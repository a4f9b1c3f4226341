package com.fenvovik.YSPocketTools.ui

import androidx.compose.runtime.MutableState

/** Text change handler of StokenCookieInputDialog2: stores the edited text in [cookie]. */
@Suppress("Filename")
internal fun StokenCookieUpdater(cookie: MutableState<String>): (String) -> Unit =
    { cookie.value = it }
