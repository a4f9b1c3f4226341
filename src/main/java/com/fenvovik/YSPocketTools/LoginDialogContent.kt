/*
 * Composable wrapper that renders LoginDialog with the activity's view model and six callbacks
 * built from the same activity: dismiss, logout, UID select, UID add, turnToLogWeb and opening the
 * cookie box.
 */
package com.fenvovik.YSPocketTools

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.fenvovik.YSPocketTools.ui.LoginDialog

class LoginDialogContent(private val activity: MainActivity) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        LoginDialog(
            activity.viewModel,
            LoginDismiss(activity),
            LogoutAction(activity),
            UidSelect(activity),
            UidAdd(activity),
            TurnToLogWebClick(activity),
            CookieBoxShow(activity)
        )
    }
}
