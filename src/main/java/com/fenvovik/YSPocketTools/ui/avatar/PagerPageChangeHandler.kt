/*
 * Handles a page change by raising viewModel2's loading flag, then scrolling the pager in a
 * coroutine.
 */
package com.fenvovik.YSPocketTools.ui.avatar

import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PagerPageChangeHandler(
    private val activity: avatarTotalActivity,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        // The flag is set before launching so it stays up for the whole scroll.
        activity.viewModel2.pageLoadingState = true
        scope.launch {
            pagerState.scrollToPage(page)
            activity.viewModel2.pageLoadingState = false
        }
    }
}
