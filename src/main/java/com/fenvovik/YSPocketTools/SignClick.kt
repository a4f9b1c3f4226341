package com.fenvovik.YSPocketTools

import com.fenvovik.YSPocketTools.AndroidTools.home_Sign
import com.fenvovik.YSPocketTools.AndroidTools.miyoubi
import com.fenvovik.YSPocketTools.utils.saveBoolean

class SignClick(private val activity: MainActivity): () -> Unit {
    override fun invoke() {
        // Settings close and loading shows before home_Sign runs.
        activity.viewModel.settingBoxState = false
        activity.viewModel.pageLoadingState = true
        // SignState is reset to false before signing starts.
        saveBoolean("SignState", false)
        activity.viewModel.loadingMassage = "正在签到"
        activity.viewModel.signMessageState = true
        home_Sign(activity.viewModel)
        // The coin tasks run with the manual check-in; their log shows in the home tab's message panel.
        miyoubi.getmiyoubi(activity.viewModel)
    }
}
