package com.fenvovik.YSPocketTools.ui

import android.content.Context
import com.fenvovik.YSPocketTools.AndroidTools.OpenApp
import com.fenvovik.YSPocketTools.MainViewModel

class GetHelpQqGroupAction(
    private val context: Context,
    private val viewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        // viewModel.addQQgroup is read on each call, not captured when the action is built.
        OpenApp.joinQQGroup(context, viewModel.addQQgroup)
    }
}
