/*
 * Shows the data tab as a full-screen column on the theme background that holds the title bar, and
 * refreshes the main account's record off the main thread.
 */
package com.fenvovik.YSPocketTools.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.fenvovik.YSPocketTools.AndroidTools.refreshRecord
import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.YSComposeTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The data tab: the main account's profile header. */
@Composable
fun secondPage(activity: Activity, viewModel: MainViewModel) {
    // Keyed on mainUID, so refreshRecord runs once on entry and again whenever the main UID
    // changes, cancelling any run still going; withContext moves the work onto the IO pool.
    LaunchedEffect(viewModel.mainUID) { withContext(Dispatchers.IO) { refreshRecord(viewModel) } }
    Column(modifier = Modifier.fillMaxSize().background(YSComposeTheme.colors.background)) {
        dataTitlebar(viewModel)
    }
}
