package com.fenvovik.YSPocketTools

// Closes the fixed bottom input selector.
class FirstStartHideBottomInputAction(private val activity: MainActivity) :
    () -> Unit {
    /**
     * Implementing the function type lets an instance be passed directly as a callback.
     */
    override operator fun invoke() {
        activity.viewModel.fixBottomInputSelectState = false
    }
}
