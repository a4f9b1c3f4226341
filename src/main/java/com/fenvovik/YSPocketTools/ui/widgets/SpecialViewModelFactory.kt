/*
 * Wraps an activity so its default ViewModel factory is fetched only when this no-argument
 * function is invoked.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SpecialViewModelFactory(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
