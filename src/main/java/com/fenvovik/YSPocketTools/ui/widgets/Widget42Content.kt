/*
 * Draws a two-column home widget layout with Glance from values supplied at construction. Invoking
 * the object emits a full-size clickable background image and then a column holding the title and
 * one row. The row splits into a left column built by Widget42Column1 and a fixed-width right
 * column built by Widget42Column2. Every size is a base dp value multiplied by Zoom, so one Zoom
 * factor scales the whole layout together.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.annotation.SuppressLint
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width

/**
 * Holds every value the 4x2 widget shows and renders them when invoked. All
 * values are passed through unchanged to the title and the two column builders.
 */
class Widget42Content(
    private val background: Int,
    private val Zoom: Float,
    private val title_long: Int,
    private val titleColorMajor: Color,
    private val title_middle: Int,
    private val usernickname : String,
    private val level : String,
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
    private val weekly1 :Boolean,
    private val transday : String,
    private val transviable : Boolean,
    private val ExpRemain: String,
    private val imagesandClockFull: Int,
    private val imagesandClockEmpty: Int,
    private val role1: Bitmap?,
    private val role2: Bitmap?,
    private val role3: Bitmap?,
    private val role4: Bitmap?,
    private val role5: Bitmap?,
    private val widget: GlanceWidgetUI4_2_complex_horizontal,
    private val circlePb1: Int,
    private val circlePb2: Int,
    private val circlePb3: Int,
    private val circlePb4: Int,
    private val circlePb5: Int,

) {
    // The lint suppression covers restricted-API warnings raised inside this composable; the
    // rendering itself does not depend on it.
    @SuppressLint("RestrictedApi")
    @Composable
    operator fun invoke() {
        // run only executes its lambda at once, so everything inside is emitted directly into
        // whatever Glance container calls invoke.
        run {


//            Background
            Image(
                provider = ImageProvider(background), // 使用 ImageProvider 设置背景
                contentDescription = "",
                modifier = GlanceModifier
                    .clickable(actionRunCallback<ResetAction>(actionParametersOf())),
                contentScale = ContentScale.FillBounds
            )

            // The background Image above is emitted before this Column, so the title and row
            // content come after it in the caller's container.
            Column {
                // The title gets the shared Zoom plus the long, middle and short title sizes, the
                // major title color, the nickname and the level string in this order.
                widgetUI_title.widget_4_2_Title(
                    Zoom,
                    title_long,
                    titleColorMajor,
                    title_middle,
                    usernickname,
                    level,
                    title_short
                )
                // Row
                val PaddingStartRow = 10 * Zoom
                // These two values already include Zoom, unlike the base values below, which are
                // multiplied where they are used; at Zoom 1.5 the row is padded 15 dp at the start
                // and 7.5 dp at the top.
                val PaddingTopRow = 5 * Zoom
                // The row height. At Zoom 1.5 the row is 124 × 1.5 = 186 dp high.
                val RowHeightRow = 124f

                // These two values are base widths for the right column, still unscaled here; at
                // Zoom 1.5 the column is 243 dp wide with a 9 dp start padding.
                val RowWidth2 = 162f
                val paddingStartRow2 = 6f

                // The row's height is fixed by Zoom alone, so content in either column that is
                // taller than the row has no extra room to grow.
                Row(
                    modifier = GlanceModifier
                        .padding(
                            start = PaddingStartRow.dp,
                            top = PaddingTopRow.dp,
                        )
                        .height((RowHeightRow * Zoom).dp)
                        .background(Color.Unspecified)
                ) {
                    // The left column has no width modifier and takes the width its content needs.
                    Column {
                        // The builder is constructed with the home-coin and resin values and then
                        // invoked with this ColumnScope as its receiver, so its items are placed
                        // directly inside this column.
                        Widget42Column1(
                            Zoom,
                            main_long,
                            titleColorSub,
                            current_home_coin,
                            titleColorMajor,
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
                            resinText
                        )(this)

                    }

                    // The right column takes a fixed width plus a start padding, which keeps it a
                    // set distance from the left column at every Zoom.
                    Column(
                        modifier = GlanceModifier
                            .width((RowWidth2 * Zoom).dp)
                            .padding(
                                start = (paddingStartRow2 * Zoom).dp
                            ),
                   ) {
                        // This builder is rendered through Content() rather than being invoked. It
                        // receives the daily, weekly and transformer values, the role bitmaps,
                        // which may be null, and the widget instance. A fixed 0 is passed between
                        // circlePb1 and circlePb2.
                        Widget42Column2(
                            Zoom,
                            main_short,
                            titleColorSub,
                            dailyTaskSubmit,
                            titleColorMajor,
                            remainTask,
                            dailyTask1,
                            pointOn,
                            pointOff,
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
                            main_long,
                            ExpRemain,
                            imagesandClockFull,
                            imagesandClockEmpty,
                            resinText,
                            role1,
                            role2,
                            role3,
                            role4,
                            role5,
                            widget,
                            circlePb1,
                            0,
                            circlePb2,
                            circlePb3,
                            circlePb4,
                            circlePb5
                        ).Content()
                    }
                }
            }




        }
    }
}
