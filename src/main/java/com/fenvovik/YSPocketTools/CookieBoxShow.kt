/*
 * Sets cookieBoxState on the activity's view model to true each time it is invoked.
 */
package com.fenvovik.YSPocketTools

class CookieBoxShow(private val activity: MainActivity): () -> Unit {
    override fun invoke() {
        activity.viewModel.cookieBoxState = true
    }
}
