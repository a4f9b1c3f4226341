/*
 * Wraps an activity so its ViewModelStore is read only at the moment this function is invoked.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SpecialViewModelStore(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
