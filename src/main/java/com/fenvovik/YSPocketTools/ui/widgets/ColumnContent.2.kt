package com.fenvovik.YSPocketTools.ui.widgets

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.height
import androidx.glance.layout.padding
import kotlin.jvm.internal.Ref

/**
 * Builds two bands: a main row 57*zoom dp tall, then an image box 62*zoom dp tall. At zoom 1 the
 * two bands need 119 dp in total.
 */
class ColumnContent(
    private val zoom: Ref.FloatRef,
    private val mainShort: Ref.IntRef,
    private val titleColorSub: Ref.LongRef,
    private val dailyTaskSubmit: String,
    private val titleColorMajor: Ref.LongRef,
    private val remainTask: String,
    private val dailyTask1: Boolean,
    private val pointOn: Ref.IntRef,
    private val pointOff: Ref.IntRef,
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
    private val mainLong: Ref.IntRef,
    private val expRemain: String,
    private val imagesandClockFull: Ref.IntRef,
    private val imagesandClockEmpty: Ref.IntRef,
    private val resinText: Ref.LongRef,
    private val role1: Bitmap?,
    private val role2: Bitmap?,
    private val role3: Bitmap?,
    private val role4: Bitmap?,
    private val role5: Ref.ObjectRef<Bitmap?>,
    private val parent: GlanceWidgetUI4_2_complex_horizontal,
    private val circlePb1: Ref.IntRef,
    private val `$dirty`: Int,
    private val circlePb2: Ref.IntRef,
    private val circlePb3: Ref.IntRef,
    private val circlePb4: Ref.IntRef,
    private val circlePb5: Ref.IntRef,
) {
    @Composable
    fun Content() {
        // The fixed height scales with zoom, so zoom 2 gives a 114 dp row. Content taller than
        // this is not given extra room.
        Row(modifier = GlanceModifier.height(Dp((57 * zoom.element)))) {
            MainRowContent(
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
            ).Content()
        }
        // Padding comes after height, so the 6*zoom dp top inset is taken out of the 62*zoom
        // height rather than added to it. At zoom 1 that leaves 56 dp for the image, resin row and
        // role boxes.
        Box(
            modifier = GlanceModifier.height(Dp((62 * zoom.element)))
            .padding(top = Dp((6 * zoom.element)))) {
            // The same zoom ref object is passed on here, so every nested row scales from one
            // shared value.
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
                `$dirty` = `$dirty`,
                circlePb2 = circlePb2,
                circlePb3 = circlePb3,
                circlePb4 = circlePb4,
                circlePb5 = circlePb5,
            ).Content()
        }
    }
}
