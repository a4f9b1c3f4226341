/*
 * Generic reply wrapper that pairs a payload with a message and return code, which default to
 * empty and zero.
 */
package com.fenvovik.YSPocketTools.webview

data class JsCallback<T>(
    val message: String = "",
    val retcode: Int = 0,
    val data: T
)
