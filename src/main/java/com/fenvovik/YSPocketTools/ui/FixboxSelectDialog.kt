/*
 * Shows FixboxStateInputSelect for the activity's view model and hands it a FixboxSelectHide,
 * whose call sets fixboxSelectState to false.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.compose.runtime.Composable
import com.fenvovik.YSPocketTools.ui.wishUI.FixboxStateInputSelect

internal class FixboxSelectDialog(
    private val activity: wishAnalyzeActivity
) {
    @Composable
    operator fun invoke() {
        FixboxStateInputSelect(activity.viewModel, FixboxSelectHide(activity))
    }
}

/** The pool choice that opens the fix dialog. */
@Composable
internal fun fixboxSelectContent(activity: wishAnalyzeActivity) = FixboxSelectDialog(activity)()
