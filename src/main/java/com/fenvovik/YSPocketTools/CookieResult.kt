/*
 * Handles the cookie string from the input dialog. When checkToken accepts it, the handler shows a
 * success toast, restarts the basic service, hides the cookie box and recreates the activity.
 * Otherwise it only shows a failure toast.
 */
package com.fenvovik.YSPocketTools

import com.fenvovik.YSPocketTools.AndroidTools.startService
import com.fenvovik.YSPocketTools.utils.toast
import com.fenvovik.YSPocketTools.webview.checkToken

class CookieResult(private val activity: MainActivity): (String) -> Unit {
    override fun invoke(cookieRes: String) {
        if (checkToken(cookieRes)) {
            toast(R.string.get_cookie_success)
            startService.reStartBasicService(activity.application)
            // The box closes; its flag would outlive recreate() in the ViewModel.
            CookieBoxHide(activity).invoke()
            activity.recreate()
        } else {
            toast(R.string.get_cookie_failed)
        }
    }
}
