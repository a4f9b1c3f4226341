/*
 * Builds the full resin widget body: a background image from the mainThin drawable, then a
 * full-size, horizontally centered column that passes the remaining constructor values to
 * ResinColumnContent. invoke opens no container of its own, so the image and the column are
 * emitted as siblings into whatever layout the caller provides.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Column
import androidx.glance.layout.Alignment
import androidx.glance.layout.fillMaxSize

class ResinWidgetContent(
    private val mainThin: Int,
    private val zoom: Float,
    private val titleColorSub: Color,
    private val currentResin: String,
    private val titleColorMajor: Color,
    private val maxResin: String,
    private val line: Int,
    private val imageResinsandClock: Int,
    private val resinAim: String,
    private val resinText: Color,
    private val resinBar: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // No size modifier is set here, and FillBounds stretches the drawable to the bounds the
        // parent gives it, ignoring its aspect ratio.
        Image(
            provider = ImageProvider(mainThin),
            contentDescription = "",
            contentScale = ContentScale.FillBounds
        )
        Column(
            GlanceModifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only mainThin is used in this class; the other ten constructor values pass through
            // unchanged.
            ResinColumnContent(
                zoom = zoom,
                titleColorSub = titleColorSub,
                currentResin = currentResin,
                titleColorMajor = titleColorMajor,
                maxResin = maxResin,
                line = line,
                imageResinsandClock = imageResinsandClock,
                resinAim = resinAim,
                resinText = resinText,
                resinBar = resinBar
            ).invoke(this)
        }
    }
}
