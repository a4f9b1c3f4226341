/*
 * Supplies the activity's ViewModelStore each time it is invoked, reading it at call time rather
 * than construction.
 */
package com.fenvovik.YSPocketTools.ui.avatar

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
