/*
 * Shows the avatar screen's loading state by drawing the shared LoadingView from the activity's
 * view model with a callback that does nothing.
 */
package com.fenvovik.YSPocketTools.ui.avatar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable

import com.fenvovik.YSPocketTools.ui.plugin.LoadingView

internal class AvatarLoadingVisibilityContent(
    private val activity: avatarTotalActivity,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        LoadingView(activity.viewModel, LoadingViewEmptyAction)
    }
}
