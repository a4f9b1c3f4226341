/*
 * Sets loginState on the activity's view model to false each time it is invoked.
 */
package com.fenvovik.YSPocketTools

class LoginDismiss(private val activity: MainActivity): () -> Unit {
    override fun invoke() {
        activity.viewModel.loginState = false
    }
}
