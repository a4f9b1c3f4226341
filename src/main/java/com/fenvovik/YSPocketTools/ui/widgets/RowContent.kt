/*
 * Fills one widget row, from left to right, with a resin panel, a home-coin panel and a column
 * built by ColumnContent. RowContent receives every value those three pieces need and passes each
 * one down unchanged. zoom, mainThin, line and the two title colours are shared, so both panels
 * get the same styling, and resinText goes to both the resin panel and the column. The caller must
 * supply a RowScope, because Content() is an extension on it.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Column
import androidx.glance.layout.RowScope
import androidx.glance.layout.padding
import androidx.glance.layout.width

/**
 * Holds values for the GlanceWidgetUI4_2_complex layout only; the widget parameter's type ties it
 * to that widget rather than the horizontal variant. Any field added to ColumnContent or
 * HeaderContent has to be added here as well to reach them.
 */
class RowContent(
    private val zoom: Float,
    private val mainThin: Int,
    private val titleColorSub: Color,
    private val currentResin: String,
    private val titleColorMajor: Color,
    private val line: Int,
    private val maxResin: String,
    private val imageResinsandClock: Int,
    private val resinAim: String,
    private val resinText: Color,
    private val resinBar: Int,
    private val currentHomeCoin: String,
    private val maxHomeCoin: String,
    private val imageHomeCoinsandClock: Int,
    private val homeCoinAim: String,
    private val homeCoinText: Color,
    private val homecoinBar: Int,
    private val mainShort: Int,
    private val dailyTaskSubmit: String,
    private val remainTask: String,
    private val dailyTask1: Boolean,
    private val pointOn: Int,
    private val pointOff: Int,
    private val dailyTask2: Boolean,
    private val dailyTask3: Boolean,
    private val dailyTask4: Boolean,
    private val weeklyStr: String,
    private val weekly: String,
    private val weekly3: Boolean,
    private val weekly2: Boolean,
    private val weekly1: Boolean,
    private val transday: String,
    private val transviable: Boolean,
    private val mainLong: Int,
    private val expRemain: String,
    private val imagesandClockFull: Int,
    private val imagesandClockEmpty: Int,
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
    // Emission order fixes the on-screen order in the Row: resin first, home coin second and the
    // column last, at the right.
    @Composable
    fun RowScope.Content() {
        // Takes resin values only; it shares mainThin, line and both title colours with the
        // home-coin call below, so the two panels match.
        widgetUI_item.resinWidget_4_2(
            zoom,
            mainThin,
            titleColorSub,
            currentResin,
            titleColorMajor,
            line,
            maxResin,
            imageResinsandClock,
            resinAim,
            resinText,
            resinBar,
        )
        // Same argument shape as the resin call, with the home-coin count, maximum, image, aim
        // text, colour and bar in place of the resin ones.
        widgetUI_item.homeCoinWidget_4_2(
            zoom,
            mainThin,
            titleColorSub,
            currentHomeCoin,
            titleColorMajor,
            line,
            maxHomeCoin,
            imageHomeCoinsandClock,
            homeCoinAim,
            homeCoinText,
            homecoinBar,
        )
        // Fixes the column's width at 162 * zoom, with a start padding of 6 * zoom taken from
        // inside that width. At zoom 1 this leaves 156dp for ColumnContent's task row and lower
        // band.
        Column(
            modifier = GlanceModifier
                .width((162 * zoom).dp)
                .padding(start = (6 * zoom).dp),
        ) {
            // Content() is a ColumnScope extension, so it needs the ColumnContent instance in scope
            with(ColumnContent(
                zoom          = zoom,
                mainShort     = mainShort,
                titleColorSub = titleColorSub,
                dailyTaskSubmit   = dailyTaskSubmit,
                titleColorMajor    = titleColorMajor,
                remainTask    = remainTask,
                dailyTask1    = dailyTask1,
                pointOn       = pointOn,
                pointOff      = pointOff,
                dailyTask2    = dailyTask2,
                dailyTask3    = dailyTask3,
                dailyTask4    = dailyTask4,
                weeklyStr     = weeklyStr,
                weekly        = weekly,
                weekly3       = weekly3,
                weekly2       = weekly2,
                weekly1       = weekly1,
                transday      = transday,
                transviable   = transviable,
                mainLong      = mainLong,
                expRemain     = expRemain,
                imagesandClockFull  = imagesandClockFull,
                imagesandClockEmpty   = imagesandClockEmpty,
                resinText     = resinText,
                role1         = role1,
                role2         = role2,
                role3         = role3,
                role4         = role4,
                role5         = role5,
                widget        = widget,
                circlePb1     = circlePb1,
                dirty         = dirty,
                circlePb2     = circlePb2,
                circlePb3     = circlePb3,
                circlePb4     = circlePb4,
                circlePb5     = circlePb5,
            )) { Content() }
        }
    }
}
