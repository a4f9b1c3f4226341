/*
 * Callback that hides the cookie input box by setting cookieBoxState2 to false.
 */
package com.fenvovik.YSPocketTools.ui

import com.fenvovik.YSPocketTools.MainViewModel

//关闭cookie输入框的事件
private class CookieBoxOffAction(private val viewModel: MainViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.cookieBoxState2 = false
    }
}
