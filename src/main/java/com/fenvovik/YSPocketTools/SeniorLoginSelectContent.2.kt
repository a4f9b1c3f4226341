package com.fenvovik.YSPocketTools

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

class SeniorLoginSelectContent(private val activity: MainActivity) {
    @Composable
    operator fun invoke(p1: AnimatedVisibilityScope) {
        // A new SeniorLoginDismiss is built on each recomposition; it holds only the activity.
        activity.SeniorLoginSelect(
            activity.context, SeniorLoginDismiss(activity)
        )
    }
}
