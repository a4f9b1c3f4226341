/*
 * Supplies the activity's default ViewModelProvider factory each time it is invoked, reading the
 * property at call time rather than at construction.
 */
package com.fenvovik.YSPocketTools.ui.avatar

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryGetter1(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
