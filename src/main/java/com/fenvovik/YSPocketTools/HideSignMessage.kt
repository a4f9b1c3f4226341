/*
 * Sets signMessageState on the activity's view model to false each time it is invoked.
 */
package com.fenvovik.YSPocketTools

class HideSignMessage(private val activity: MainActivity): () -> Unit {
    override fun invoke() {
        activity.viewModel.signMessageState = false
    }
}
