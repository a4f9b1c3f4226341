/*
 * Draws a single coin icon with Glance, scaled by zoom and packaged as an object that can be
 * passed wherever a composable lambda is expected.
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

class HorizontalHomeCoinIcon(
    private val zoom: Float,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Image(
            provider = ImageProvider(R.drawable.icon_homecoin),
            contentDescription = "",
            modifier = GlanceModifier.size((24 * zoom).dp),
            contentScale = ContentScale.FillBounds
        )
    }
}
