package com.fenvovik.YSPocketTools.ui.widgets

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.size
import kotlin.jvm.internal.Ref

// Outer frame of the 4x2 horizontal widget, scaled by the zoom factor.
internal class GlanceWidgetUI4_2_complex_horizontal_Widget4_2_1(
    private val zoom: Ref.FloatRef,
    private val background: Ref.IntRef,
    private val title_long: Ref.IntRef,
    private val titleColorMajor: Ref.LongRef,
    private val title_middle: Ref.IntRef,
    private val usernickname: String,
    private val level: String,
    private val title_short: Ref.IntRef,
    private val main_long: Ref.IntRef,
    private val titleColorSub: Ref.LongRef,
    private val current_home_coin: String,
    private val homeCoinPoint: Ref.ObjectRef<String>,
    private val max_home_coin: String,
    private val homeCoinAim: String,
    private val homeCoinText: Ref.LongRef,
    private val pointOn: Ref.IntRef,
    private val pointOff: Ref.IntRef,
    private val current_Resin: String,
    private val resinPoint: Ref.ObjectRef<String>,
    private val max_resin: String,
    private val resinAim: String,
    private val resinText: Ref.LongRef,
    private val main_short: Ref.IntRef,
    private val dailyTaskSubmit: String,
    private val remainTask: String,
    private val dailyTask1: Boolean,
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
    private val ExpRemain: String,
    private val imagesandClockFull: Ref.IntRef,
    private val imagesandClockEmpty: Ref.IntRef,
    private val role1: Bitmap,
    private val role2: Bitmap,
    private val role3: Bitmap,
    private val role4: Bitmap,
    private val role5: Ref.ObjectRef<Bitmap>,
    private val outer: GlanceWidgetUI4_2_complex_horizontal,
    private val circlePb1: Ref.IntRef,
    private val dirty: Int,
    private val circlePb2: Ref.IntRef,
    private val circlePb3: Ref.IntRef,
    private val circlePb4: Ref.IntRef,
    private val circlePb5: Ref.IntRef
) {
    // Reads zoom.element on each composition, so the frame follows whatever value the shared
    // holder carries at that time. With zoom 1.5 the box is 480 x 237 dp.
    @Composable
    operator fun invoke() {
        // The base size is 320 x 158 dp. Children anchor to the top-left corner, so content
        // smaller than the box leaves empty space on the right and bottom.
        Box(
            GlanceModifier.size(320.dp * zoom.element, 158.dp * zoom.element),
            contentAlignment = Alignment.TopStart
        ) {
            // Arguments are positional, so this order must match the child's constructor, which
            // takes background before zoom, unlike this class. The Ref holders are passed through
            // as the same objects, so the child reads the same zoom, colours and resource ids as
            // this frame.
            GlanceWidgetUI4_2_complex_horizontal_Widget4_2_1_1(
                background,
                zoom,
                title_long,
                titleColorMajor,
                title_middle,
                usernickname,
                level,
                title_short,
                main_long,
                titleColorSub,
                current_home_coin,
                homeCoinPoint,
                max_home_coin,
                homeCoinAim,
                homeCoinText,
                pointOn,
                pointOff,
                current_Resin,
                resinPoint,
                max_resin,
                resinAim,
                resinText,
                main_short,
                dailyTaskSubmit,
                remainTask,
                dailyTask1,
                dailyTask2,
                dailyTask3,
                dailyTask4,
                weeklyStr,
                weekly,
                weekly3,
                weekly2,
                weekly1,
                transday,
                transviable,
                ExpRemain,
                imagesandClockFull,
                imagesandClockEmpty,
                role1,
                role2,
                role3,
                role4,
                role5,
                outer,
                circlePb1,
                dirty,
                circlePb2,
                circlePb3,
                circlePb4,
                circlePb5
            )()
        }
    }
}
