/*
 * A reusable callback that clears fixboxSelectState on the activity's view model.
 */
package com.fenvovik.YSPocketTools.ui

internal class FixboxSelectHide(
    private val activity: wishAnalyzeActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.fixboxSelectState = false
    }
}
