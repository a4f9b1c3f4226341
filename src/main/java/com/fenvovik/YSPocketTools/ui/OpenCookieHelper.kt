package com.fenvovik.YSPocketTools.ui

import com.fenvovik.YSPocketTools.AndroidTools.toCookieHelperUrl

/**
 * 无捕获的"打开Cookie获取页"函数对象，用于 StokenCookieInputDialog2。
 *
 * 调用 `toCookieHelperUrl()` 打开 Cookie 获取页。
 */
internal object OpenCookieHelper : () -> Unit {
    /**
     * Stateless singleton with no captured values, so one shared instance serves every dialog.
     */
    override fun invoke() = toCookieHelperUrl()
}
