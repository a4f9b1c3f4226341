/*
 * Draws the home-coin drawable as a square Glance image, 24 dp times zoom on each side and
 * stretched with FillBounds, so zoom 1.5 gives a 36 dp icon.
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

class HomeCoinIcon(private val zoom: Float) {
    @Composable
    fun Content() {
        Image(
            provider = ImageProvider(R.drawable.icon_homecoin),
            contentDescription = "",
            modifier = GlanceModifier.size((24 * zoom).dp),
            contentScale = ContentScale.FillBounds
        )
    }
}
