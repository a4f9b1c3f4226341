/*
 * Six string constants, each spelled the same as its own property name, grouped in one object.
 */
package com.fenvovik.YSPocketTools.webview

object JsMethod
{
    val getStatusBarHeight = "getStatusBarHeight" //获取状态栏高度

    val getHTTPRequestHeaders = "getHTTPRequestHeaders"

    val getCookieInfo = "getCookieInfo"

    val getDS = "getDS"

    val getDS2 = "getDS2"

    val closePage = "closePage"
}
