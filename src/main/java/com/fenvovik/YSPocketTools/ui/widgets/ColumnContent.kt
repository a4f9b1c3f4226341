/*
 * Lays out a two-band column for a Glance widget in which every height and padding scales from one
 * zoom factor: a task row on top and an image-backed block below it. ColumnContent and
 * Widget42Column2 produce the same layout with the same sizes. ColumnContent draws into a caller's
 * ColumnScope and fills the lower band with HeaderContent. Widget42Column2 is a plain composable
 * that takes a GlanceWidgetUI4_2_complex_horizontal and fills the lower band with ImageRowContent.
 * Both classes only hold values. Apart from zoom, which also sets the dp sizes, every constructor
 * value is handed on unchanged to DailyTaskRowContent or to the lower band's renderer.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Box
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.compose.ui.unit.Dp

/**
 * Holds the values for the column in the GlanceWidgetUI4_2_complex layout. The first nineteen
 * parameters, from zoom to transviable, go to the task row, and the rest go to HeaderContent, with
 * zoom and titleColorMajor going to both. Changing a parameter here means changing the matching
 * argument in RowContent too, since that is where this class is built.
 */
class ColumnContent(
    private val zoom: Float,
    private val mainShort: Int,
    private val titleColorSub: Color,
    private val dailyTaskSubmit: String,
    private val titleColorMajor: Color,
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
    /**
     * Declared as a ColumnScope extension, so it can only be called with a column receiver, as
     * RowContent does through with(...). Its Row and Box are therefore stacked vertically by that
     * column.
     */
    @Composable
    fun ColumnScope.Content() {
        // The task band has a fixed height of 57 * zoom; for example, at zoom 1.5 it is 85.5dp
        // tall whatever its contents need.
        Row(
            modifier = GlanceModifier
                .height((57 * zoom).dp),
        ) {
            // The object is built and then called with the Row's scope as its argument, so the
            // task row's children are placed inside this Row.
            DailyTaskRowContent(
                zoom           =zoom,
                mainShort      =mainShort,
                titleColorSub  =titleColorSub,
                dailyTaskSubmit=dailyTaskSubmit,
                titleColorMajor=titleColorMajor,
                remainTask     =remainTask,
                dailyTask1     =dailyTask1,
                pointOn        =pointOn,
                pointOff       =pointOff,
                dailyTask2     =dailyTask2,
                dailyTask3     =dailyTask3,
                dailyTask4     =dailyTask4,
                weeklyStr      =weeklyStr,
                weekly         =weekly,
                weekly3        =weekly3,
                weekly2        =weekly2,
                weekly1        =weekly1,
                transday       =transday,
                transviable    =transviable
            )(this)
        }
        // The lower band is 62 * zoom tall, with a top padding of 6 * zoom taken from inside that
        // height. At zoom 1 this leaves 56dp for HeaderContent and gives a total column height of
        // 119dp.
        Box(
            modifier = GlanceModifier
                .height((62 * zoom).dp)
                .padding(top = (6 * zoom).dp),
        ) {
            // Everything HeaderContent draws goes into this Box, so the children it emits overlap
            // rather than line up.
            HeaderContent(
                mainLong          = mainLong,
                zoom              = zoom,
                titleColorMajor   = titleColorMajor,
                expRemain         = expRemain,
                imagesandClockFull   = imagesandClockFull,
                imagesandClockEmpty    = imagesandClockEmpty,
                resinText         = resinText,
                role1             = role1,
                role2             = role2,
                role3             = role3,
                role4             = role4,
                role5             = role5,
                widget            = widget,
                circlePb1         = circlePb1,
                dirty             = dirty,
                circlePb2         = circlePb2,
                circlePb3         = circlePb3,
                circlePb4         = circlePb4,
                circlePb5         = circlePb5,
            ).Content()
        }
    }
}

/**
 * Same two-band layout and sizes as ColumnContent, but Content() is not a scope extension. Its Row
 * and Box are emitted into whatever container the caller provides, and the lower band is drawn by
 * ImageRowContent with a horizontal-variant parent.
 */
class Widget42Column2(
    private val zoom: Float,
    private val mainShort: Int,
    private val titleColorSub: Color,
    private val dailyTaskSubmit: String,
    private val titleColorMajor: Color,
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
    private val resinText: Color,
    private val role1: Bitmap?,
    private val role2: Bitmap?,
    private val role3: Bitmap?,
    private val role4: Bitmap?,
    private val role5: Bitmap?,
    private val parent: GlanceWidgetUI4_2_complex_horizontal,
    private val circlePb1: Int,
    private val dirty: Int,
    private val circlePb2: Int,
    private val circlePb3: Int,
    private val circlePb4: Int,
    private val circlePb5: Int,
) {
    @Composable
    fun Content() {
        // Dp(57 * zoom) gives the same value as (57 * zoom).dp in ColumnContent, so both variants
        // have equal band heights for the same zoom.
        Row(modifier = GlanceModifier.height(Dp((57 * zoom)))) {
            DailyTaskRowContent(
                zoom = zoom,
                mainShort = mainShort,
                titleColorSub = titleColorSub,
                dailyTaskSubmit = dailyTaskSubmit,
                titleColorMajor = titleColorMajor,
                remainTask = remainTask,
                dailyTask1 = dailyTask1,
                pointOn = pointOn,
                pointOff = pointOff,
                dailyTask2 = dailyTask2,
                dailyTask3 = dailyTask3,
                dailyTask4 = dailyTask4,
                weeklyStr = weeklyStr,
                weekly = weekly,
                weekly3 = weekly3,
                weekly2 = weekly2,
                weekly1 = weekly1,
                transday = transday,
                transviable = transviable
            )(this)
        }
        // Height 62 * zoom with a top padding of 6 * zoom, as in ColumnContent; changing one
        // class's sizes without the other makes the two variants differ.
        Box(
            modifier = GlanceModifier.height(Dp((62 * zoom)))
            .padding(top = Dp((6 * zoom)))) {
            // The same zoom is passed on here, so every nested row scales from one value.
            ImageRowContent(
                mainLong = mainLong,
                zoom = zoom,
                titleColorMajor = titleColorMajor,
                expRemain = expRemain,
                imagesandClockFull = imagesandClockFull,
                imagesandClockEmpty = imagesandClockEmpty,
                resinText = resinText,
                role1 = role1,
                role2 = role2,
                role3 = role3,
                role4 = role4,
                role5 = role5,
                parent = parent,
                circlePb1 = circlePb1,
                dirty = dirty,
                circlePb2 = circlePb2,
                circlePb3 = circlePb3,
                circlePb4 = circlePb4,
                circlePb5 = circlePb5,
            ).Content()
        }
    }
}
