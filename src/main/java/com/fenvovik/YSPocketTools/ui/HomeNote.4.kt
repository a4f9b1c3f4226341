package com.fenvovik.YSPocketTools.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.fenvovik.YSPocketTools.MainViewModel

// Lays out two weighted boxes side by side, each with a background and one of the home cards.
@Composable
private fun main2Col1(top: Dp, viewModel: MainViewModel) {
    // Height precedes fillMaxSize, so the row stays zoom * 80 dp tall and fills only the width.
    Row(
        modifier = Modifier
            .padding(top = top)
            .height((zoom * 80).dp)
            .fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val modifier = Modifier.weight(1f)
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            // Box stacks children in order, so the background stays behind the card.
            main2Background()
            resinBox(viewModel)
        }
        // The start padding comes out of this box's equal half, leaving this card slightly
        // narrower.
        Box(
            modifier = Modifier
                .weight(1f).padding(start = (zoom * 8).dp),
            contentAlignment = Alignment.TopStart
        ) {
            main2Background()
            homeCoinBox(viewModel)
        }
    }
}
