package com.fenvovik.YSPocketTools.ui

import androidx.compose.runtime.Composable
import com.fenvovik.YSPocketTools.ui.wishUI.FixboxStateInputSelect

internal class FixboxSelectDialog(
    private val table: wishAnalyzeActivity
) {
    @Composable
    operator fun invoke() {
        // The selection dialog's dismiss callback clears fixboxSelectState and hides it.
        FixboxStateInputSelect(table.viewModel, FixboxSelectHide(table))
    }
}

/** The pool choice that opens the fix dialog. */
@Composable
internal fun fixboxSelectContent(activity: wishAnalyzeActivity) = FixboxSelectDialog(activity)()
