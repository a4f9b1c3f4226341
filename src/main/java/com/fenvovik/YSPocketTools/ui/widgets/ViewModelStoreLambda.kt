/*
 * Returns the activity's ViewModelStore on each call, wrapped as a no-argument function object.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
