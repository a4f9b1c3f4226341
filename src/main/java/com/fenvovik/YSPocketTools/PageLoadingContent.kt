/*
 * Shows LoadingView in an animated visibility scope, using the activity's view model;
 * MainActivityContent composes it only while pageLoadingState is true.
 */
package com.fenvovik.YSPocketTools

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.fenvovik.YSPocketTools.ui.plugin.LoadingView

class PageLoadingContent(
    private val activity: MainActivity
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke(
    ) {
        with(activity) {
            LoadingView(viewModel) {
            }
        }
    }
}
