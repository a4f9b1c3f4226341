/*
 * Draws the horizontal resin widget as a stretched background image followed by a full-size row of
 * content. The drawable id in mainLong is used only here, for the background. Every other argument
 * goes unchanged to ResinWidgetHorizontalRow, which lays out the icon, the resin counts and the
 * points.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize

/**
 * Both children are emitted into the caller's container in order, image first and row second.
 * ContentScale.FillBounds stretches the drawable to the available bounds without keeping its
 * aspect ratio.
 */
@Composable
internal fun ResinWidgetHorizontal(
    mainLong: Int,
    zoom: Float,
    titleColorSub: Color,
    resinAim: String,
    resinText: Color,
    dirty: Int,
    currentResin: String,
    titleColorMajor: Color,
    maxResin: String,
    point1: Boolean,
    pointOn: Int,
    pointOff: Int,
    point2: Boolean,
    point3: Boolean,
    point4: Boolean,
    point5: Boolean
) {
    //背景部分
    Image(
        provider = ImageProvider(mainLong),
        contentDescription = "",
        contentScale = ContentScale.FillBounds,
    )
    //内容部分
    Row(
        modifier = GlanceModifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Because the row is centred vertically, the icon, count column and points share one
        // centre line whatever the widget height.
        ResinWidgetHorizontalRow(
            zoom = zoom,
            titleColorSub = titleColorSub,
            resinAim = resinAim,
            resinText = resinText,
            dirty = dirty,
            currentResin = currentResin,
            titleColorMajor = titleColorMajor,
            maxResin = maxResin,
            point1 = point1,
            pointOn = pointOn,
            pointOff = pointOff,
            point2 = point2,
            point3 = point3,
            point4 = point4,
            point5 = point5
        )
    }
}
