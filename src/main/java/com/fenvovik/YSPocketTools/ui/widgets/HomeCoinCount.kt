/*
 * Draws a current-over-maximum readout with Glance: the current value in large bold text, a
 * divider image, and the maximum value in smaller bold text. Every font size, box size and offset
 * scales by zoom.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ContentScale
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

/**
 * currentHomeCoin and maxHomeCoin are displayed verbatim as strings. line is a drawable resource
 * id for the divider.
 */
class HomeCoinCount(
    private val currentHomeCoin: String,
    private val titleColorMajor: Color,
    private val zoom: Float,
    private val maxHomeCoin: String,
    private val line: Int,
) {
    /**
     * Emits three siblings without a container. The top paddings of 25*zoom and 32*zoom dp place
     * the divider and the maximum below the current value only when the caller stacks them in one
     * box. At zoom 1 these are 25 dp and 32 dp from the top.
     */
    @Composable
    fun Content() {
        Text(
            text = currentHomeCoin,
            style = TextStyle(
                color = ColorProvider(titleColorMajor),
                fontSize = (21 * zoom).sp,
                fontWeight = FontWeight.Bold
            ),
        )
        // The box is 28 by 30 zoom-scaled dp and carries the divider's 25*zoom dp top offset. The
        // image inside fills the box with FillBounds, which ignores its aspect ratio.
        Box(
            modifier = GlanceModifier.size(width = (28 * zoom).dp, height = (30 * zoom).dp).padding(top = (25 * zoom).dp),
            contentAlignment = Alignment.TopCenter
        ) {
            Image(
                provider = ImageProvider(line),
                contentDescription = "",
                contentScale = ContentScale.FillBounds
            )
        }

        Text(
            text = maxHomeCoin,
            style = TextStyle(
                color = ColorProvider(titleColorMajor),
                fontSize = (10 * zoom).sp,
                fontWeight = FontWeight.Bold
            ),
            modifier = GlanceModifier.padding(top = (32 * zoom).dp)
        )
    }
}
