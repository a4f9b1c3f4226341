package com.fenvovik.YSPocketTools.ui

/**
 * Dismiss callback that only clears fixboxSelectState.
 */
internal class FixboxSelectHide(
    private val table: wishAnalyzeActivity
) : () -> Unit {
    override fun invoke() {
        table.viewModel.fixboxSelectState = false
    }
}
