/*
 * Renders five status dots stacked in the caller's column, using five independent flags to pick
 * one of two drawable resources for each dot. The flags are separate constructor parameters rather
 * than a collection, so the count is fixed at five. The images are emitted in order from point1 to
 * point5.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.ContentScale
import androidx.glance.layout.padding
import androidx.glance.layout.size

/**
 * Draws five indicator dots in a column. Each dot shows pointOn when its flag is true and pointOff
 * otherwise.
 */
class HorizontalResinPoints(
    private val point1: Boolean,
    private val pointOn: Int,
    private val pointOff: Int,
    private val zoom: Float,
    private val point2: Boolean,
    private val point3: Boolean,
    private val point4: Boolean,
    private val point5: Boolean
) {

    /**
     * Each flag picks pointOn (true) or pointOff for its point.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Each dot is 8*zoom dp square with zoom dp of vertical padding, so at zoom 1.5 a dot is
        // 12dp with 1.5dp above and below. The other four images repeat these same values, so any
        // size change must be made in all five.
        Image(
            ImageProvider(if (point1) pointOn else pointOff),
            "",
            GlanceModifier.size((8 * zoom).dp).padding(vertical = (zoom * 1).dp),
            ContentScale.Fit
        )
        Image(
            ImageProvider(if (point2) pointOn else pointOff),
            "",
            GlanceModifier.size((8 * zoom).dp).padding(vertical = (zoom * 1).dp),
            ContentScale.Fit
        )
        Image(
            ImageProvider(if (point3) pointOn else pointOff),
            "",
            GlanceModifier.size((8 * zoom).dp).padding(vertical = (zoom * 1).dp),
            ContentScale.Fit
        )
        Image(
            ImageProvider(if (point4) pointOn else pointOff),
            "",
            GlanceModifier.size((8 * zoom).dp).padding(vertical = (zoom * 1).dp),
            ContentScale.Fit
        )
        Image(
            ImageProvider(if (point5) pointOn else pointOff),
            "",
            GlanceModifier.size((8 * zoom).dp).padding(vertical = (zoom * 1).dp),
            ContentScale.Fit
        )
    }
}
