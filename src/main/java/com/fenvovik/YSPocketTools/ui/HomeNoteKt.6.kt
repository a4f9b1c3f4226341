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

// Row of two equal columns: daily tasks on the left, exploration on the right,
// each drawn over its own background.
@Composable
private fun main2Col2(f: Dp, model: MainViewModel) {
    // Padding comes before height, so the row spans f plus zoom*80 dp; fillMaxSize after height
    // keeps that height.
    Row(
        modifier = Modifier
            .padding(top = f)
            .height((zoom * 80).dp)
            .fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Box stacks children in order, so the background goes first to stay beneath the
            // content.
            main2Background()
            dailyTaskBox(model)
        }
        // The start gap comes out of this column's weighted half, leaving its content zoom*8 dp
        // narrower.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(start = (zoom * 8).dp),
            contentAlignment = Alignment.TopStart
        ) {
            main2Background()
            exploreBox(model)
        }
    }
}
