/*
 * Shows one status dot for the transformer: the pointOn drawable when transViable is true,
 * otherwise pointOff.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import androidx.glance.layout.RowScope
import androidx.glance.layout.padding
import androidx.glance.layout.size

@Composable
internal fun RowScope.TransHorizontalPoints(
    transViable: Boolean,
    pointOn: Int,
    pointOff: Int,
    zoom: Float
) {
    // Size and horizontal padding both scale with zoom, so zoom 2 gives a 16dp dot with 2dp of
    // padding on each side.
    Image(
        provider = ImageProvider(if (transViable) pointOn else pointOff),
        contentDescription = "",
        modifier = GlanceModifier
            .size((8 * zoom).dp)
            .padding(horizontal = (1 * zoom).dp, vertical = 0.dp),
        contentScale = ContentScale.Fit
    )
}
