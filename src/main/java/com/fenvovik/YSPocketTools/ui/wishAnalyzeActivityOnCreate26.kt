package com.fenvovik.YSPocketTools.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.fenvovik.YSPocketTools.ui.wishUI.FixboxStateInputSelect

internal class wishAnalyzeActivityOnCreate26(
    private val table: wishAnalyzeActivity
) {
    @Composable
    operator fun invoke(
        it: AnimatedVisibilityScope
    ) {
        // The selection dialog's dismiss callback clears fixboxSelectState and hides it.
        FixboxStateInputSelect(table.viewModel, { 
            table.viewModel.fixboxSelectState = false
        })
    }
}
