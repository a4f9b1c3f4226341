/*
 * Shows FixBottomInputSelect in an animated visibility scope, using the activity's view model.
 */
package com.fenvovik.YSPocketTools

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.fenvovik.YSPocketTools.ui.layoutItem.FixBottomInputSelect

class FixBottomInputSelectContent(
    private val activity: MainActivity
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke(
    ) {
        with(activity) {
            FixBottomInputSelect(activity) {
                // Clearing this flag makes MainActivityContent hide the selector again.
                viewModel.fixBottomInputSelectState = false
            }
        }
    }
}
