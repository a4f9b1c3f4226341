/*
 * Draws a role portrait as two images, the frame resource circlePb first and the role bitmap
 * second, each inset by zoom-scaled padding. Callers construct it and then invoke it inside their
 * own layout.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import androidx.glance.layout.padding

// Role avatar drawn over its circular frame.
internal class HorizontalRoleItemContent(
    private val circlePb: Int,
    private val zoom: Float,
    private val role: Bitmap
) {
    @Composable
    operator fun invoke() {
        // This image has no bottom padding: at zoom 2 the frame is inset 6, 14 and 8 dp at start,
        // top and end.
        Image(
            ImageProvider(circlePb),
            "avatar",
            GlanceModifier.padding(
                start = 3.dp * zoom,
                top = 7.dp * zoom,
                end = 4.dp * zoom
            ),
            contentScale = ContentScale.Fit
        )
        Image(
            ImageProvider(role),
            "avatar",
            GlanceModifier.padding(horizontal = 4.dp * zoom, vertical = 4.dp * zoom),
            contentScale = ContentScale.Fit
        )
    }
}
