/*
 * Shows FixBottomInputSelect inside an animated-visibility scope and gives it
 * FirstStartHideBottomInputAction, which closes it by clearing the view model's flag.
 */
package com.fenvovik.YSPocketTools

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.fenvovik.YSPocketTools.ui.layoutItem.FixBottomInputSelect

@Composable
fun AnimatedVisibilityScope.FirstStartFixBottomInput(activity: MainActivity) {
    FixBottomInputSelect(
        activity,
        FirstStartHideBottomInputAction(activity)
    )
}
