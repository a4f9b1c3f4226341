/*
 * Hands out the activity's default ViewModelProvider.Factory each time it is invoked, as a
 * no-argument function object.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryLambda(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
