/*
 * Builds resin and home-coin column layouts for a Glance widget, with every size scaled by zoom.
 * Widget42Column1 stacks a fixed-height resin row, a gap and then the home-coin block.
 * ResinColumnContent stacks an icon, a localized title, the count, an aim row and a bar, in that
 * order. Both are invoked with a ColumnScope and pass their fields on to other builders, so
 * callers construct them with the current values and invoke them during composition.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import androidx.compose.ui.unit.sp
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.R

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
        // The height is fixed at 57*zoom dp, so zoom 1.5 gives 85.5 dp for the resin block. The
        // home-coin block below sits outside any fixed-height Row.
        Row(modifier = GlanceModifier.height((57*zoom).dp))
        {
            widgetUI_item.resinWidget_4_2_horizontal(zoom, mainLong, titleColorSub, currentResin, titleColorMajor, resinPoint, maxResin, resinAim, resinText, pointOn, pointOff)
        }
        // The gap between the two blocks also scales with zoom: it is 6 dp at zoom 1 and 9 dp at
        // zoom 1.5.
        Spacer(modifier = GlanceModifier.height((6*zoom).dp))
        widgetUI_item.homeCoinWidget_4_2_horizontal(zoom, mainLong, titleColorSub, currentHomeCoin, titleColorMajor, homeCoinPoint, maxHomeCoin, homeCoinAim, homeCoinText, pointOn, pointOff)
    }
}

class ResinColumnContent(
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
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Box(
            GlanceModifier.padding(top = (3 * zoom).dp)
        ) {
            ResinIcon(zoom).Content()
        }
        // The font size follows zoom too, so zoom 1.25 gives 10 sp. Every spacing in this column
        // uses the same factor, which keeps the proportions at any widget size.
        Text(
            text = getString(R.string.resinTitle),
            modifier = GlanceModifier.padding(top = (2 * zoom).dp),
            style = TextStyle(
                color = ColorProvider(titleColorSub),
                fontSize = (8 * zoom).sp
            )
        )

        Box(
            GlanceModifier.padding(top = (2 * zoom).dp),
            Alignment.TopCenter
        ) {
            ResinCount(currentResin, titleColorMajor, zoom, 0, maxResin, line).Content()
        }
        Row(
            GlanceModifier.fillMaxWidth().padding(top = (7f * zoom).dp),
            Alignment.CenterHorizontally,
            Alignment.CenterVertically
        ) {

            // with makes the new ResinAimRow the receiver, so Content() resolves on it while the
            // Row's scope stays reachable as an outer receiver.
            with(ResinAimRow(imageResinsandClock, zoom, currentResin, maxResin, resinAim, resinText)) { Content() }
        }

        // The box is 48*zoom by 7*zoom dp, for example 96 by 14 dp at zoom 2. ResinBar renders its
        // content inside this box using the resinBar value.
        Box(
            GlanceModifier.size(width = (48 * zoom).dp, height = (7 * zoom).dp)
                .padding(top = (4 * zoom).dp),
            Alignment.TopCenter
        ) {
            ResinBar(resinBar, zoom).Content()
        }

    }
}
