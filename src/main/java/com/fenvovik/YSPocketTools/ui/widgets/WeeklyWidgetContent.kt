/*
 * Renders the body of a Glance home-screen widget about weekly items. It draws a background
 * drawable first, then a horizontally centred column holding a sword icon, a localized title, a
 * row built by WeeklyHorizontalDays and a row of three status dots. Every size, padding and font
 * size is multiplied by zoom, so one scale factor resizes the whole layout.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

import com.fenvovik.YSPocketTools.R

/**
 * The caller supplies all drawable ids and colors. For example, zoom 1.5 makes the icon 27dp and
 * the title 12sp. titleColorSub colors only the title, and titleColorMajor goes only to the day
 * row.
 */
@Composable
fun WeeklyWidgetContent(
    mainShort: Int,
    zoom: Float,
    titleColorSub: Color,
    weeklyStr: String,
    titleColorMajor: Color,
    weekly: String,
    weekly3: Boolean,
    pointOn: Int,
    pointOff: Int,
    weekly2: Boolean,
    weekly1: Boolean,
){
    // mainShort is used as a drawable resource id, and FillBounds stretches it without keeping its
    // aspect ratio.
    Image(
        provider = ImageProvider(mainShort),
        contentDescription = "",
        contentScale = ContentScale.FillBounds
    )

    Column(
        modifier = GlanceModifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            provider = ImageProvider(R.drawable.w_icon_sword),
            contentDescription = "",
            modifier = GlanceModifier.size((18 * zoom).dp),
            contentScale = ContentScale.Fit
        )

        Text(
            text = com.fenvovik.YSPocketTools.utils.getString(R.string.weeklyTitle),
            modifier = GlanceModifier.padding(top = (2 * zoom).dp),
            style = TextStyle(
                color = ColorProvider(titleColorSub),
                fontSize = (8 * zoom).sp
            )
        )

        Row {
            // weeklyStr, titleColorMajor, zoom, weekly and 0 are passed through unchanged, so the
            // content of this row is decided entirely inside WeeklyHorizontalDays.
            WeeklyHorizontalDays(weeklyStr, titleColorMajor, zoom, weekly, 0)
        }

        // One dot per weekly boss: "on" while it is still open, "off" once done
        Row(modifier = GlanceModifier.padding(top = (1 * zoom).dp)) {
            // Dots go left to right as weekly3, weekly2, weekly1. A false flag shows pointOn and a
            // true flag shows pointOff.
            Image(
                provider = ImageProvider(if (!weekly3) pointOn else pointOff),
                contentDescription = "",
                modifier = GlanceModifier.size((8 * zoom).dp)
                    .padding(horizontal = (1 * zoom).dp),
                contentScale = ContentScale.Fit
            )
            Image(
                provider = ImageProvider(if (!weekly2) pointOn else pointOff),
                contentDescription = "",
                modifier = GlanceModifier.size((8 * zoom).dp)
                    .padding(horizontal = (1 * zoom).dp),
                contentScale = ContentScale.Fit
            )
            Image(
                provider = ImageProvider(if (!weekly1) pointOn else pointOff),
                contentDescription = "",
                modifier = GlanceModifier.size((8 * zoom).dp)
                    .padding(horizontal = (1 * zoom).dp),
                contentScale = ContentScale.Fit
            )
        }
    }
}
