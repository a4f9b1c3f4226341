/*
 * Turns an activity into a no-argument function that returns its default ViewModelProvider.Factory
 * on each call.
 */
package com.fenvovik.YSPocketTools

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityDefaultViewModelFactory(
    private val activity: ComponentActivity
):
    () -> ViewModelProvider.Factory {
    override fun invoke(
    ): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
