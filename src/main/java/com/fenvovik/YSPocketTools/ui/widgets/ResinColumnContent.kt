package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.height

/**
 * Column body for the resin row and the home coin item below it. Every size scales with zoom, e.g.
 * zoom 1.5 gives an 85.5dp resin row.
 */
class Widget42Column1(
    private val zoom:Float,
    private val mainLong:Int,
    private val titleColorSub:Color,
    private val currentHomeCoin: String,
    private val titleColorMajor:Color,
    private val homeCoinPoint:String,
    private val maxHomeCoin:String,
    private val homeCoinAim:String,
    private val homeCoinText:Color,
    private val pointOn:Int,
    private val pointOff:Int,
    private val currentResin: String,
    private val resinPoint:String,
    private val maxResin:String,
    private val resinAim:String,
    private val resinText:Color
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(modifier = GlanceModifier.height((57*zoom).dp))
        {
            widgetUI_item.resinWidget_4_2_horizontal(zoom, mainLong, titleColorSub, currentResin, titleColorMajor, resinPoint, maxResin, resinAim, resinText, pointOn, pointOff)
        }
        // The 6*zoom dp gap keeps resin above and home coin below. Both items share pointOn and
        // pointOff.
        Spacer(modifier = GlanceModifier.height((6*zoom).dp))
        widgetUI_item.homeCoinWidget_4_2_horizontal(zoom, mainLong, titleColorSub, currentHomeCoin, titleColorMajor, homeCoinPoint, maxHomeCoin, homeCoinAim, homeCoinText, pointOn, pointOff)
    }
}
