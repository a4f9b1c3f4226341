/*
 * Composable wrapper that renders supportDialog with the activity, its view model, a
 * SupportDialogDismiss action, and three support actions: ZhifubaoCopy, WeixinHelpCopy and the
 * AiFaDianHelpOpen singleton.
 */
package com.fenvovik.YSPocketTools

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.fenvovik.YSPocketTools.ui.layoutItem.supportDialog

class SupportDialogContent(private val activity: MainActivity) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        supportDialog(
            activity,
            activity.viewModel,
            SupportDialogDismiss(activity),
            ZhifubaoCopy(activity),
            WeixinHelpCopy(activity),
            AiFaDianHelpOpen
        )
    }
}
