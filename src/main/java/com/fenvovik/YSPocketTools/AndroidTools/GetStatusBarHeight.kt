/*
 * Two ways to get the status bar height in pixels: a public resource lookup, or reflection on the
 * internal dimen class. Each returns 0 when the value cannot be found.
 */
package com.fenvovik.YSPocketTools.AndroidTools

import com.fenvovik.YSPocketTools.utils.application

//用于获取状态栏的高度
//获取状态栏高度——方法1
fun getStatusBarHeight(): Int {
    var result = 0
    val resourceId =
        application.resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        result = application.resources.getDimensionPixelSize(resourceId)
    }
    return result
}

//获取状态栏高度——方法2
fun getStatusBarHeightByReflection(): Int {
    var statusBarHeight = 0
    try {
        val c = Class.forName("com.android.internal.R\$dimen")
        val o = c.newInstance()
        val field = c.getField("status_bar_height")
        // The field holds a resource ID, which is then resolved to pixels.
        val x = field[o] as Int
        statusBarHeight = application.resources.getDimensionPixelSize(x)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    return statusBarHeight
}
