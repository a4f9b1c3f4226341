/*
 * Draws the title strip of a 4x2 Glance widget as one row of three fixed-width boxes, each
 * layering bold text over a background image stretched to fill the box. Every dp and sp value is a
 * base number times Zoom, so the whole strip scales as one. All three texts share titleColorMajor;
 * the boxes hold, in order, a timer label, the user nickname and the level.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.loadString

object widgetUI_title {


    /**
     * The three Int parameters go straight to ImageProvider as drawable resource ids, one per box:
     * title_long for the 89-wide box, title_middle for the 150-wide box and title_short for the
     * 54-wide box.
     */
    @Composable
    fun widget_4_2_Title(
        Zoom: Float,
        title_long: Int,
        titleColorMajor: Color,
        title_middle: Int,
        usernickname: String,
        level: String,
        title_short: Int,
    ) {
        // The content width is 12 + 89 + 2 + 150 + 2 + 54 = 309 base units, so at Zoom 1.5 the row
        // needs 463.5 dp.
        Row(
            modifier = GlanceModifier
                .fillMaxWidth()
                .height(Dp(22 * Zoom))
                .padding(start = Dp(12 * Zoom), top = Dp(8 * Zoom)),
            horizontalAlignment = Alignment.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = GlanceModifier.width(Dp(89 * Zoom)),
                contentAlignment = Alignment.Center
            ) {
                // The Image comes before the Text, so the Box draws the text on top of it.
                // FillBounds stretches the image to the box and ignores its aspect ratio.
                Image(
                    provider = ImageProvider(title_long),
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds
                )
                // The label joins R.string.timer with the value loadString returns for the key
                // "time", called with R.string.timer2 as its second argument.
                Text(
                    getString(R.string.timer) + loadString(
                        "time",
                        getString(R.string.timer2)
                    ),
                    style = TextStyle(
                        color = ColorProvider(titleColorMajor),
                        fontSize = (7 * Zoom).sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
            // The 2*Zoom padding on each side spaces this box from its neighbours.
            Box(
                modifier = GlanceModifier.padding(start = Dp(2f * Zoom), end = Dp(2f * Zoom))
                    .width(Dp(150 * Zoom)),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    provider = ImageProvider(title_middle),
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds
                )
                Text(
                    usernickname,
                    style = TextStyle(
                        color = ColorProvider(titleColorMajor),
                        fontSize = (8 * Zoom).sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
            Box(
                modifier = GlanceModifier.width(Dp(54 * Zoom)),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    provider = ImageProvider(title_short),
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds
                )
                // The level string comes first and the R.string.level text is appended after it.
                Text(
                    level + getString(R.string.level),
                    style = TextStyle(
                        color = ColorProvider(titleColorMajor),
                        fontSize = (8 * Zoom).sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }

        }
    }
}
