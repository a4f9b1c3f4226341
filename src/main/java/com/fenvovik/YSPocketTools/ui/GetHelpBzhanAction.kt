/*
 * Calls OpenApp.Guanzhubzhan with the context and viewModel.bzhan, which is read on each invoke,
 * not captured at construction.
 */
package com.fenvovik.YSPocketTools.ui

import android.content.Context
import com.fenvovik.YSPocketTools.AndroidTools.OpenApp
import com.fenvovik.YSPocketTools.MainViewModel

class GetHelpBzhanAction(
    private val context: Context,
    private val viewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        OpenApp.Guanzhubzhan(context, viewModel.bzhan)
    }
}
