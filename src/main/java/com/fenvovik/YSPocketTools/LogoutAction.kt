/*
 * Logs out by deleting the main UID, clearing loginState and ifLogin, restarting the basic
 * service, and finally recreating the activity.
 */
package com.fenvovik.YSPocketTools

import com.fenvovik.YSPocketTools.AndroidTools.startService

class LogoutAction(private val activity: MainActivity): () -> Unit {
    override fun invoke() {
        activity.deleteMainUid()
        activity.viewModel.loginState = false
        activity.viewModel.ifLogin = false
        startService.reStartBasicService(activity.application)
        activity.recreate()
    }
}
