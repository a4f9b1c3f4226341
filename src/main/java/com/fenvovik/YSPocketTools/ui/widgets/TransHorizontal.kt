/*
 * Draws the transformer widget as a stretched background from the drawable id mainShort, then a
 * full-size, horizontally centred column. TransHorizontalColumn fills that column with the icon,
 * title, days and status point. Only mainShort is consumed here; the other arguments pass through
 * unchanged.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxSize

@Composable
internal fun TransHorizontal(
    mainShort: Int,
    zoom: Float,
    titleColorSub: Color,
    transViable: Boolean,
    titleColorMajor: Color,
    transDay: String,
    dirty: Int,
    pointOn: Int,
    pointOff: Int
) {
    //背景
    Image(
        provider = ImageProvider(mainShort),
        contentDescription = "",
        contentScale = ContentScale.FillBounds,
    )
    //内容
    Column(
        modifier = GlanceModifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The horizontal centring here lines up the icon, title, days row and point row on one
        // vertical axis.
        TransHorizontalColumn(
            zoom = zoom,
            titleColorSub = titleColorSub,
            transViable = transViable,
            titleColorMajor = titleColorMajor,
            transDay = transDay,
            dirty = dirty,
            pointOn = pointOn,
            pointOff = pointOff
        )
    }
}
