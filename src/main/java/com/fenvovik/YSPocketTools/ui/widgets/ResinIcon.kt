/*
 * Draws the fixed resin drawable as a square icon whose size scales with zoom.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import androidx.glance.layout.size
import com.fenvovik.YSPocketTools.R

class ResinIcon(
    private val zoom: Float
) {
    @Composable
    fun Content() {
        // The icon is 24dp times zoom on each side, for example 36dp at zoom 1.5. FillBounds
        // stretches the drawable to fill that square.
        Image(
            provider = ImageProvider(R.drawable.icon_resin),
            contentDescription = "",
            modifier = GlanceModifier.size(24.dp * zoom),
            contentScale = ContentScale.FillBounds
        )
    }
}
