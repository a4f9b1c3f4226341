/*
 * Composable wrapper that renders signDialog with the activity's view model and a HideSignMessage
 * action, which clears signMessageState to close the dialog.
 */
package com.fenvovik.YSPocketTools

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.fenvovik.YSPocketTools.ui.signDialog

class SignDialogContent(private val activity: MainActivity) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        signDialog(
            activity.viewModel,
            HideSignMessage(activity)
        )
    }
}
