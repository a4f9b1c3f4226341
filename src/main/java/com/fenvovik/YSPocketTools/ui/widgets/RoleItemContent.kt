/*
 * Draws two Glance images, a drawable resource by id and then a role bitmap, each padded by dp
 * values scaled by zoom.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import androidx.glance.layout.padding

/**
 * zoom multiplies every padding value; at zoom 1.5 the first image gets 4.5dp start, 10.5dp top
 * and 6dp end.
 */
class RoleItemContent(private val circlePb: Int, private val zoom: Float, private val role: Bitmap) {

    @Composable
    operator fun invoke() {
        Image(
            provider = ImageProvider(circlePb),
            contentDescription = "avatar",
            modifier = GlanceModifier.padding(start = 3 * zoom.dp, top = 7 * zoom.dp, end = 4 * zoom.dp),
            contentScale = ContentScale.Fit
        )
        // Uses even padding of 4 times zoom dp on every side, unlike the uneven padding of the
        // first image.
        Image(
            provider = ImageProvider(role),
            contentDescription = "avatar",
            modifier = GlanceModifier.padding(horizontal = 4 * zoom.dp, vertical = 4 * zoom.dp),
            contentScale = ContentScale.Fit
        )
    }

}
