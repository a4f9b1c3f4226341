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

// Row of two equal-width boxes, each drawn over the shared background:
// the weekly box on the left and the trans box on the right.
@Composable
private fun main2Col3(top: Dp, viewModel: MainViewModel) {
    // Height comes before fillMaxSize, so only the width stretches; a zoom of 1.5 gives a 120 dp
    // row.
    Row(
        modifier = Modifier
            .padding(top = top)
            .height((zoom * 80).dp)
            .fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Box(
            modifier = Modifier.weight(1f)
        ) {
            // Box stacks later children on top, so the background must come first.
            main2Background()
            weeklyBox(viewModel)
        }


        // The gap sits inside the weighted half, so this content is zoom*8 dp narrower than the
        // left.
        Box(
            modifier = Modifier.weight(1f).padding(start = (zoom * 8).dp)
        ) {
            main2Background()
            transBox(viewModel)
        }

    }
}
