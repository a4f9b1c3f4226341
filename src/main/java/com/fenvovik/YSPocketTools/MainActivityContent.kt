/*
 * Builds the activity's whole screen: a splash view, or the main page with overlays over it. Each
 * overlay is tied to one boolean on the view model, so opening or closing a panel means setting
 * that flag. These functions run with the activity as receiver, so the view model, context and the
 * various content functions all come from the activity.
 */
package com.fenvovik.YSPocketTools

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable

import com.fenvovik.YSPocketTools.ui.MainPage
import com.fenvovik.test.ui.settingDialog

class MainActivityContent(
    private val activity: MainActivity
) {
    @Composable
    operator fun invoke(
    ) {
        with(activity) {
            // While kaipingAD is true, only the splash is composed, and the main page and overlays
            // are not composed until it turns false.
            if (viewModel.kaipingAD) {
                androidviewSplash()
            } else {
                MainPage(context, viewModel, activity)
                // AnimatedVisibility animates this overlay in and out as seniorLoginSelectState
                // changes.
                AnimatedVisibility(
                    visible = viewModel.seniorLoginSelectState,
                    content = {
                        seniorLoginSelectContent()
                    }
                )
                AnimatedVisibility(
                    visible = viewModel.supportDialogState,
                    content = {
                        supportDialogContent()
                    }
                )

                AnimatedVisibility(
                    visible = viewModel.loginState,
                    content = {
                        loginContent()
                    }
                )
                AnimatedVisibility(
                    visible = viewModel.cookieBoxState,
                    content = {
                        cookieBoxContent()
                    }
                )
                // This dialog has no AnimatedVisibility, so it appears and vanishes at once; its
                // dismiss and confirm go to the activity's handlers.
                if (viewModel.settingBoxState) {
                    settingDialog(
                        viewModel,
                        activity,
                        { settingBoxDismiss() },
                        { settingBoxConfirm() }
                    )
                }
                AnimatedVisibility(
                    visible = viewModel.signMessageState,
                    content = {
                        signMessageContent()
                    }
                )
                // Inside content, run makes the new wrapper the dispatch receiver, so its invoke
                // can be called on this AnimatedVisibilityScope.
                AnimatedVisibility(
                    visible = viewModel.pageLoadingState,
                    content = {
                        PageLoadingContent(activity).run { invoke() }
                    }
                )
                AnimatedVisibility(
                    visible = viewModel.fixBottomInputSelectState,
                    content = {
                        FixBottomInputSelectContent(activity).run { invoke() }
                    }
                )
            }
        }
    }
}
