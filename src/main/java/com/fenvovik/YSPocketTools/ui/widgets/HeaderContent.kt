/*
 * Draws the lower band of the column: a background image stretched over the band, with a title row
 * and a row built from five role bitmaps laid over it. Content() emits its three children straight
 * into the caller's container. Inside ColumnContent's Box they overlap, so only their top paddings
 * keep the two rows apart.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding

class HeaderContent(
    private val mainLong: Int,
    private val zoom: Float,
    private val titleColorMajor: Color,
    private val expRemain: String,
    private val imagesandClockFull: Int,
    private val imagesandClockEmpty: Int,
    private val resinText: Color,
    private val role1: Bitmap?,
    private val role2: Bitmap?,
    private val role3: Bitmap?,
    private val role4: Bitmap?,
    private val role5: Bitmap?,
    private val widget: GlanceWidgetUI4_2_complex,
    private val circlePb1: Int,
    private val dirty: Int,
    private val circlePb2: Int,
    private val circlePb3: Int,
    private val circlePb4: Int,
    private val circlePb5: Int,
) {
    @Composable
    fun Content() {
        // Emitted first, so it sits beneath both rows in a Box. FillBounds stretches the mainLong
        // drawable to the band's size without keeping its aspect ratio.
        Image(
            provider = ImageProvider(mainLong),
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
        )
        Row(
            modifier = GlanceModifier
                .fillMaxWidth()
                .padding(top = (2 * zoom).dp, start = (5 * zoom).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ExpTitleRowContent(zoom, titleColorMajor, expRemain, imagesandClockFull, imagesandClockEmpty, resinText)(this)
        }
        // Both rows start at the top of the Box, so this 20 * zoom padding is what moves the role
        // row below the title row. At zoom 1 the title row starts at 2dp and this row starts at
        // 20dp.
        Row(
            modifier = GlanceModifier
                .padding(top = (20 * zoom).dp, start = (2 * zoom).dp, end = (2 * zoom).dp)
                .fillMaxWidth(),
        ) {
            RoleRowContent(role1, role2, role3, role4, role5, widget, zoom, circlePb1, circlePb2, circlePb3, circlePb4, circlePb5)(this)
        }
    }
}
