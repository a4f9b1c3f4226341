/*
 * Function object that reads and returns the activity's viewModelStore each time it is invoked.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class WishViewModelStoreGetter2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
