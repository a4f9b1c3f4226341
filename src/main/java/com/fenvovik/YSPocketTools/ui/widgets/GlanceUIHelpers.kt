package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.ContentScale
import androidx.glance.layout.height
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

/** Most task/expedition points a widget row shows (dailyTask_4_2 indexes a 4-slot array with it). */
const val transmaxlimit: Int = 4

/** The Glance pieces the widget cards share (widgetUI_item). Font sizes are in sp. */
object globalUIModifiers {
    @Composable
    fun Text_Home_Coin_4_2_Normal(text: String, color: Color, fontSize: Int, modifier: GlanceModifier = GlanceModifier) {
        androidx.glance.text.Text(text, modifier, TextStyle(ColorProvider(color), fontSize.sp, FontWeight.Bold))
    }

    @Composable
    fun Text(text: String, fontSize: Int, color: Color, modifier: GlanceModifier = GlanceModifier) {
        androidx.glance.text.Text(text, modifier, TextStyle(ColorProvider(color), fontSize.sp))
    }

    @Composable
    fun Text_Small(text: String, modifier: GlanceModifier = GlanceModifier, color: Color, fontSize: Int = 6) {
        androidx.glance.text.Text(text, modifier, TextStyle(ColorProvider(color), fontSize.sp))
    }

    /** A line drawn with the given drawable, width long. */
    @Composable
    fun HorizontalDivider(width: Dp, drawableId: Int) {
        Image(ImageProvider(drawableId), "", GlanceModifier.width(width).height(Dp(1f)), contentScale = ContentScale.FillBounds)
    }

    @Composable
    fun Spacer(modifier: GlanceModifier = GlanceModifier) {
        androidx.glance.layout.Spacer(modifier)
    }
}

/** Draws this image at the given size. */
@Composable
fun ImageProvider.ImageWithText(width: Dp, height: Dp) {
    Image(this, "", GlanceModifier.size(width, height), contentScale = ContentScale.FillBounds)
}

/** Background from a hex colour written "#RRGGBB" or "#RRGGBBAA" (alpha last). */
fun GlanceModifier.background(hex: String): GlanceModifier {
    val v = hex.removePrefix("#").toLong(16)
    return if (hex.length > 7) background(Color(((v and 0xff) shl 24 or (v shr 8)).toInt()))
    else background(Color((0xff000000 or v).toInt()))
}
