/*
 * Emits three pieces in sequence: the current resin value in large bold text, a line image, and
 * the maximum value in small bold text. Both texts use titleColorMajor, and all sizes scale with
 * zoom. Their final arrangement depends on the container the caller places them in.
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

class ResinCount(
    private val current: String,
    private val titleColorMajor: Color,
    private val zoom: Float,
    private val dirty: Int,
    private val maxResin: String,
    private val line: Int
) {
    @Composable
    fun Content() {
        // The current value is drawn at 21sp times zoom, roughly twice the size of the maximum
        // text.
        Text(
            text = current, style = TextStyle(
                color = ColorProvider(titleColorMajor),
                fontSize = 21.sp * zoom,
                fontWeight = FontWeight.Bold
            )
        )
        // The box is 30dp tall and has 25dp of top padding, which leaves about 5dp times zoom for
        // the stretched line image; at zoom 1 the box is 28 by 30dp.
        Box(
            GlanceModifier.size(width = 28.dp * zoom, height = 30.dp * zoom)
                .padding(top = 25.dp * zoom),
            contentAlignment = Alignment.TopCenter,
            content = {
                Image(
                    provider = ImageProvider(line),
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds
                )
            }
        )
        // The 32dp top padding pushes the maximum value below the line image's box, whose height
        // is 30dp times zoom.
        Text(
            text = maxResin,
            modifier = GlanceModifier.padding(top = 32.dp * zoom),
            style = TextStyle(
                color = ColorProvider(titleColorMajor),
                fontSize = 10.sp * zoom,
                fontWeight = FontWeight.Bold
            )
        )
    }
}
