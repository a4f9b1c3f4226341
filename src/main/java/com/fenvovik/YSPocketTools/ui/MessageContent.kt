/*
 * Shows messageContentText in a rounded, scrollable card centred on a dimmed layer that fills the
 * screen. A tap on the layer clears messageExpendState. The panel never reads that flag itself, so
 * whether it is drawn depends on the caller.
 */
package com.fenvovik.YSPocketTools.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.YSComposeTheme

/**
 * The message panel over the home tab: the log of the running task (messageContentText). A tap
 * outside the text closes it.
 */
@Composable
fun messageContent(activity: Activity, viewModel: MainViewModel) {
    // At alpha 0.4 the black layer darkens the tab beneath without hiding it, and it takes the
    // taps.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.4f))
            .clickable { viewModel.messageExpendState = false },
        contentAlignment = Alignment.Center
    ) {
        // The 24dp padding before the background is a margin outside the card, and the 16dp after
        // it is an inset inside it. Text longer than the card scrolls within it. The text has no
        // click handler of its own, so a tap on the card also reaches the box and closes the
        // panel.
        Text(
            text = viewModel.messageContentText,
            modifier = Modifier
                .padding(24.dp)
                .fillMaxWidth()
                .background(YSComposeTheme.colors.background, RoundedCornerShape(12.dp))
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            color = YSComposeTheme.colors.textBold,
            fontSize = 14.sp
        )
    }
}
