/*
 * Returns activity.defaultViewModelProviderFactory on every call; its body matches
 * WishViewModelFactoryGetter1 line for line.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class WishViewModelFactoryGetter3(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
