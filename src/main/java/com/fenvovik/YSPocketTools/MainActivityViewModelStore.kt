/*
 * Turns an activity into a no-argument function that returns its ViewModelStore on each call.
 */
package com.fenvovik.YSPocketTools

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityViewModelStore(
    private val activity: ComponentActivity
):
    () -> ViewModelStore {
    override fun invoke(
    ): ViewModelStore {
        return activity.viewModelStore
    }
}
