/*
 * Gives back the given activity's viewModelStore whenever invoked, as a no-argument function
 * returning the store.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambdaB(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
