/*
 * Zero-argument callback that sets the view model's cookieBoxState2 flag to false.
 */
package com.fenvovik.YSPocketTools.ui

import com.fenvovik.YSPocketTools.MainViewModel

class ClearCookieBoxState(private val viewModel: MainViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.cookieBoxState2 = false
    }
}
