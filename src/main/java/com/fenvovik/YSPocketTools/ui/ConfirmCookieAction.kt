package com.fenvovik.YSPocketTools.ui

import androidx.compose.runtime.MutableState

/**
 * 用户确认输入的 Cookie 字符串，用于 StokenCookieInputDialog2。
 *
 * 闭包捕获 [cookie] state，去掉换行后交给 onConfirm。
 */
internal class ConfirmCookieAction(
    private val cookie: MutableState<String>,
    private val onConfirm: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Reads the state at click time and strips only \n; spaces and \r remain.
        onConfirm(cookie.value.replace("\n", ""))
    }
}
