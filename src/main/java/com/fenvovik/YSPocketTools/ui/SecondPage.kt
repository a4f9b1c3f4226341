package com.fenvovik.YSPocketTools.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.YSComposeTheme

/** The data tab: the main account's profile header. */
@Composable
fun secondPage(activity: Activity, viewModel: MainViewModel) {
    Column(modifier = Modifier.fillMaxSize().background(YSComposeTheme.colors.background)) {
        dataTitlebar(viewModel)
    }
}
