/*
 * Draws the resin icon as a square of 24*zoom dp, for example 36dp at zoom 1.5. FillBounds
 * stretches the drawable to fill that square, and implementing a composable function type lets
 * callers invoke the icon like a lambda.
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

class HorizontalResinIcon(
    private val zoom: Float
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Image(
            ImageProvider(R.drawable.icon_resin),
            "",
            GlanceModifier.size((zoom * 24).dp),
            ContentScale.FillBounds
        )
    }
}
