/*
 * Draws a resin bar image whose width is fixed at 40dp times zoom; the height is left to the
 * surrounding layout.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import androidx.glance.layout.width

class ResinBar(
    private val resinBar: Int,
    private val zoom: Float
) {
    @Composable
    fun Content() {
        // FillBounds stretches the drawable to fill the scaled width, so at zoom 2 the bar is 80dp
        // wide.
        Image(
            provider = ImageProvider(resinBar),
            contentDescription = "",
            modifier = GlanceModifier.width(40.dp * zoom),
            contentScale = ContentScale.FillBounds
        )
    }
}
