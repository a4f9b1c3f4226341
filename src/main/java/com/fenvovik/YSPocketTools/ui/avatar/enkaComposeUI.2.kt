package com.fenvovik.YSPocketTools.ui.avatar

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

object enkaComposeUI {
    // 绘制方框
    @Composable
    fun avatarEnkaBox(
        modifier: Modifier,
    ) {
        val screenWidthDp = LocalConfiguration.current.screenWidthDp

        Canvas(modifier = modifier) {
            // Converting with toPx inside the draw scope keeps the outline one dp thick at any
            // screen density.
            drawRect(color = Color.Gray, style = Stroke(width = 1.dp.toPx()))
        }
    }

    // Background inset by the given margin on every side
    @Composable
    fun avatarEnkaBg(
        modifier: Modifier,
        margin: Float
    ) {
        Canvas(modifier = modifier) {
            // Margin is in raw pixels, not dp. A 100px-wide canvas with margin 10 gets an
            // 80px-wide rect starting at x=10.
            drawRect(
                color = Color.Black,
                topLeft = Offset(margin, margin),
                size = Size(size.width - margin * 2, size.height - margin * 2)
            )
        }
    }
}
