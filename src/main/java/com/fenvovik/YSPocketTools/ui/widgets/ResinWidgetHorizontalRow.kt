/*
 * Lays out the resin row from left to right: icon, resin count column, a flexible gap, then the
 * points column held against the right edge.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.padding

/**
 * The function extends RowScope because defaultWeight on the spacer below is only available there.
 * Padding scales with zoom, so zoom 2 gives 10dp start and 6dp top padding around the icon.
 */
@Composable
internal fun RowScope.ResinWidgetHorizontalRow(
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
    //树脂图标
    Box(modifier = GlanceModifier.padding(start = (5 * zoom).dp, top = (3 * zoom).dp)) {
        HorizontalResinIcon(zoom)()
    }
    //树脂数量
    Column {
        // The column's own ColumnScope receiver is passed explicitly to the value that
        // HorizontalResinColumn returns.
        HorizontalResinColumn(zoom, titleColorSub, resinAim, resinText, currentResin, titleColorMajor, maxResin)(this)
    }
    //隔开两部分
    Spacer(modifier = GlanceModifier.defaultWeight())
    //点点
    Column(modifier = GlanceModifier.padding(end = (5 * zoom).dp)) {
        HorizontalResinPoints(point1, pointOn, pointOff, zoom, point2, point3, point4, point5)(this)
    }
}
