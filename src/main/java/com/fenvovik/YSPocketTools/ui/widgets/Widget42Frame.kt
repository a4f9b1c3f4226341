/*
 * Holds a horizontal widget's display values as constructor properties and, when invoked during
 * composition, wraps Widget42Content in a fixed-size box. Apart from the box size, the class
 * computes nothing. Text strings, colours, drawable resource ids, task flags, the five nullable
 * role bitmaps and the outer widget instance are passed on unchanged to Widget42Content. Callers
 * therefore construct it with every value already resolved and then call it as a function, the
 * same way the trailing () below does for the child. The child call is positional, so adding,
 * removing or reordering a property here means editing the argument list below to match.
 * Otherwise, values of the same type can land silently in the wrong slot, because the compiler
 * only checks types.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.size

// Outer frame of the 4x2 horizontal widget, scaled by the zoom factor.
internal class Widget42Frame(
    private val zoom: Float,
    private val background: Int,
    private val title_long: Int,
    private val titleColorMajor: Color,
    private val title_middle: Int,
    private val usernickname: String,
    private val level: String,
    private val title_short: Int,
    private val main_long: Int,
    private val titleColorSub: Color,
    private val current_home_coin: String,
    private val homeCoinPoint: String,
    private val max_home_coin: String,
    private val homeCoinAim: String,
    private val homeCoinText: Color,
    private val pointOn: Int,
    private val pointOff: Int,
    private val current_Resin: String,
    private val resinPoint: String,
    private val max_resin: String,
    private val resinAim: String,
    private val resinText: Color,
    private val main_short: Int,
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
    private val imagesandClockFull: Int,
    private val imagesandClockEmpty: Int,
    private val role1: Bitmap?,
    private val role2: Bitmap?,
    private val role3: Bitmap?,
    private val role4: Bitmap?,
    private val role5: Bitmap?,
    private val outer: GlanceWidgetUI4_2_complex_horizontal,
    private val circlePb1: Int,
    private val dirty: Int,
    private val circlePb2: Int,
    private val circlePb3: Int,
    private val circlePb4: Int,
    private val circlePb5: Int
) {
    // Reads zoom on each composition, so the frame follows whatever value the shared
    // holder carries at that time. With zoom 1.5 the box is 480 x 237 dp.
    @Composable
    operator fun invoke() {
        // Both sides scale by the same zoom, so the 320:158 proportions hold: zoom 0.5 gives 160 x
        // 79 dp. The child is built and invoked in one expression, which makes its content the
        // box's only child, placed from the top-left corner.
        Box(
            GlanceModifier.size(320.dp * zoom, 158.dp * zoom),
            contentAlignment = Alignment.TopStart
        ) {
            // Arguments are positional, so this order must match the child's constructor, which
            // takes background before zoom, unlike this class.
            Widget42Content(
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
                circlePb2,
                circlePb3,
                circlePb4,
                circlePb5
            )()
        }
    }
}
