/*
 * Builds the tiles of a Glance home-screen widget. Each composable in the singleton takes values
 * already formatted as strings or booleans, plus drawable ids and colours, and lays them out as
 * one fixed-size tile. Every size is multiplied by the Zoom factor, so a caller can scale a whole
 * tile by changing one float: Zoom 1.5 turns a 72 dp width into 108 dp. Progress is drawn as rows
 * of on/off images, choosing pointOn or pointOff for each slot from a count string or from flags.
 * The functions share no state; every tile except the first registers a uidSetting callback with
 * empty parameters as a click action, and trans_4_2 and dailyTask_4_2 both size a slot row by the
 * same transmaxlimit value.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import com.fenvovik.YSPocketTools.R

/**
 * Holds no fields, so callers invoke the functions directly as widgetUI_item.name(...) from inside
 * a Glance composition, and each call depends only on its arguments.
 */
object widgetUI_item {

    /**
     * Draws a narrow home-coin tile: an icon beside the current value over the max value, with a
     * divider between them, then a bar image and a caption in a second stacked layer. Its
     * parameter order is the same as resinWidget_4_2, slot for slot. Unlike the other tiles, it
     * attaches no click action.
     */
    @Composable
    fun homeCoinWidget_4_2(
        Zoom: Float,
        main_thin: Int,
        titleColorSub: Color,
        current_home_coin: String,
        titleColorMajor: Color,
        line: Int,
        max_home_coin: String,
        imageHomeCoinsandClock: Int,
        homeCoinAim: String,
        homeCoinText: Color,
        homecoinBar: Int
    ) {
        //主布局
        Box(
            modifier = GlanceModifier.width((72 * Zoom).dp).padding(start = (6 * Zoom).dp),
        ) {
            // A Glance Box stacks its children at the same origin, so this Row and the background
            // Box further down overlap, and the later child is drawn over the earlier one.
            Row(
                modifier = GlanceModifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has a fixed 10 by 10 dp size at Zoom 1, so the text column beside it
                // gets whatever width is left.
                ImageProvider(imageHomeCoinsandClock).ImageWithText((10 * Zoom).dp, (10 * Zoom).dp)

                // defaultWeight lets this column take the row width the icon leaves. At Zoom 1 the
                // tile content is 72 − 6 = 66 dp, minus the 10 dp icon, which leaves about 56 dp
                // before the column's own padding. The height is fixed at 33·Zoom dp, so the two
                // inner rows must share it.
                Column(
                    modifier = GlanceModifier.defaultWeight()
                        .cornerRadius((2.5 * Zoom).dp)
                        .height((33 * Zoom).dp)
                        .fillMaxWidth()
                        .padding(
                            top = (1 * Zoom).dp,
                            start = (2.5 * Zoom).dp,
                            end = (2.5 * Zoom).dp,
                            bottom = (2.5 * Zoom).dp
                        ),
                ) {
                    // This weighted row takes all the column height left after the 1.5·Zoom dp row
                    // below, so the large current value is centred vertically in that space.
                    Row(
                        modifier = GlanceModifier.fillMaxWidth().defaultWeight(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        globalUIModifiers.Text_Home_Coin_4_2_Normal(
                            text = current_home_coin,
                            color = titleColorMajor,
                            fontSize = 13,
                            modifier = GlanceModifier.fillMaxWidth().defaultWeight()
                        )
                    }
                    // The row is only 1.5·Zoom dp tall, so the divider and the smaller max value
                    // form a thin line beneath the current value.
                    Row(
                        modifier = GlanceModifier.fillMaxWidth().height((1.5 * Zoom).dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The divider has a fixed width of 14·Zoom dp and is drawn from the line
                        // argument; the max value after it takes the rest of the row by weight.
                        globalUIModifiers.HorizontalDivider((14 * Zoom).dp, line)
                        globalUIModifiers.Text_Home_Coin_4_2_Normal(
                            text = max_home_coin,
                            color = titleColorSub,
                            fontSize = 8,
                            modifier = GlanceModifier.fillMaxWidth().defaultWeight()
                        )
                    }
                }
            }
            //后景
            Box(
                modifier = GlanceModifier.fillMaxWidth().height((15 * Zoom).dp).padding((2 * Zoom).dp),
                contentAlignment = Alignment.CenterEnd
            ) {
                //后景底
                globalUIModifiers.Spacer(
                    modifier = GlanceModifier.fillMaxWidth().cornerRadius((4 * Zoom).dp).background("#464646ab"),
                )
                //后景进度条
                Row(
                    modifier = GlanceModifier.fillMaxWidth()
                        .height((11 * Zoom).dp)
                        .padding(3.dp),
                ) {
                    // The tile only sizes this image, to 66 by 10 dp at Zoom 1. How far the bar
                    // looks filled depends entirely on which drawable id the caller passes in
                    // homecoinBar.
                    ImageProvider(homecoinBar)
                        .ImageWithText((66 * Zoom).dp, (10 * Zoom).dp)
                }
                //后景文字
                globalUIModifiers.Text(
                    text = "今日实时数据",
                    fontSize = 8,
                    color = homeCoinText,
                    modifier = GlanceModifier.fillMaxWidth()
                )
            }
        }
    }

    //树脂小组件
    @Composable
    fun resinWidget_4_2(
        Zoom: Float,
        main_thin: Int,
        titleColorSub: Color,
        current_Resin: String,
        titleColorMajor: Color,
        line: Int,
        max_resin: String,
        imageResinsandClock: Int,
        resinAim: String,
        resinText: Color,
        resinBar: Int
    ) {
        // Same layout as homeCoinWidget_4_2 but scaled down: 66·Zoom dp wide with no start inset,
        // a 7·Zoom dp icon, a 27·Zoom dp text block and a 60·Zoom dp bar. The whole tile is
        // clickable and fires the uidSetting callback with an empty parameter set.
        Box(
            modifier = GlanceModifier
                .width((66 * Zoom).dp)
                .clickable(
                    actionRunCallback<uidSetting>(
                        parameters = actionParametersOf()
                    ),
                ),
        ) {
            Row(
                modifier = GlanceModifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The fixed 7·Zoom dp icon leaves the rest of the row to the weighted column
                // beside it.
                ImageProvider(imageResinsandClock).ImageWithText((7 * Zoom).dp, (7 * Zoom).dp)

                Column(
                    modifier = GlanceModifier.defaultWeight()
                        .cornerRadius((2.5 * Zoom).dp)
                        .height((27 * Zoom).dp)
                        .fillMaxWidth(),
                ) {
                    // Alignment.Vertical.CenterVertically is the same value as the
                    // Alignment.CenterVertically used elsewhere. The text here has fillMaxWidth
                    // but no weight, so the row's own weight sets its height.
                    Row(
                        modifier = GlanceModifier.defaultWeight().fillMaxWidth(),
                        verticalAlignment = Alignment.Vertical.CenterVertically
                    ) {
                        globalUIModifiers.Text_Home_Coin_4_2_Normal(
                            text = current_Resin,
                            color = titleColorMajor,
                            fontSize = 12,
                            modifier = GlanceModifier.fillMaxWidth()

                        )
                    }
                    Row(
                        modifier = GlanceModifier.fillMaxWidth().height((1.5 * Zoom).dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // At 11·Zoom dp this divider is 3·Zoom dp shorter than the one in the
                        // home-coin tile, in step with the tile's narrower width.
                        globalUIModifiers.HorizontalDivider((11 * Zoom).dp, line)
                        globalUIModifiers.Text_Home_Coin_4_2_Normal(
                            text = max_resin,
                            color = titleColorSub,
                            fontSize = 8,
                            modifier = GlanceModifier.fillMaxWidth().defaultWeight()
                        )
                    }
                }
            }
            //后景
            Box(
                modifier = GlanceModifier.fillMaxWidth().height((15 * Zoom).dp).padding((2 * Zoom).dp),
                contentAlignment = Alignment.CenterEnd
            ) {
                //后景底
                globalUIModifiers.Spacer(
                    modifier = GlanceModifier.fillMaxWidth()
                        .cornerRadius((4 * Zoom).dp).background("#464646ab"),
                )
                //后景进度条
                Row(
                    modifier = GlanceModifier.fillMaxWidth()
                        .height((11 * Zoom).dp)
                        .padding(3.dp),
                ) {
                    // As in the home-coin tile, the fill level comes from the resinBar drawable
                    // the caller chooses; here it is sized to 60 by 10 dp at Zoom 1.
                    ImageProvider(resinBar)
                        .ImageWithText((60 * Zoom).dp, (10 * Zoom).dp)
                }
                //后景文字
                globalUIModifiers.Text(
                    text = "今日实时数据",
                    fontSize = 8,
                    color = resinText,
                    modifier = GlanceModifier.fillMaxWidth()
                )
            }
        }

    }

    //家园币横版小组件
    @Composable
    fun homeCoinWidget_4_2_horizontal(
        Zoom: Float,
        main_long: Int,
        titleColorSub: Color,
        current_home_coin: String,
        titleColorMajor: Color,
        homeCoinPoint: String,
        max_home_coin: String,
        homeCoinAim: String,
        homeCoinText: Color,
        pointOn: Int,
        pointOff: Int
    ) {

        // the first segments up to the given point are switched off
        var point1 = true
        // Every flag starts true, and any point string that matches no branch below leaves all
        // five in that state.
        var point2 = true
        var point3 = true
        var point4 = true
        var point5 = true
        // Maps the point string to a number of leading flags set to false, and a false flag later
        // renders pointOn. "0" clears all five, "1" four, "2" three, "3" two and "4" one. Any
        // other string, such as "5", "" or "10", matches no branch, so all five flags stay true
        // and every slot renders pointOff. Trace for "2": slots 0–2 show pointOn and slots 3–4
        // show pointOff.
        when (homeCoinPoint) {
            "0" -> {
                point1 = false
                point2 = false
                point3 = false
                point4 = false
                point5 = false
            }
            "1" -> {
                // Four leading flags are cleared, so only the last slot keeps true and shows
                // pointOff.
                point1 = false
                point2 = false
                point3 = false
                point4 = false
            }
            "2" -> {
                point1 = false
                point2 = false
                point3 = false
            }
            "3" -> {
                point1 = false
                point2 = false
            }
            "4" -> point1 = false
        }

        // At 138·Zoom dp this frame is about twice as wide as the vertical tiles. The whole frame
        // is clickable and fires uidSetting with no parameters.
        Box(
            modifier = GlanceModifier.width((138 * Zoom).dp).clickable(
                actionRunCallback<uidSetting>(
                    parameters = actionParametersOf()
                ),
            ),

            ) {
            Row(
                modifier = GlanceModifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The header icon is a fixed drawable, not a parameter, so every home-coin bar
                // shows the same icon whatever the caller passes.
                ImageProvider(resId = R.drawable.ic_mb_jiayuanbi)
                    .ImageWithText((9 * Zoom).dp, (9 * Zoom).dp)
                globalUIModifiers.Text_Home_Coin_4_2_Normal(
                    text = current_home_coin,
                    fontSize = 10,
                    color = titleColorMajor
                )

            }

            // The outer Box places all its children at the same origin, so this track relies on
            // its own 12·Zoom dp top padding, not on its position in the code, to sit lower than
            // the header. The sides get only 0.5 dp.
            Box(
                modifier = GlanceModifier.fillMaxWidth().height((11 * Zoom).dp)
                    .padding(.5.dp, (12 * Zoom).dp, .5.dp, 0.dp)
                    .background("#464646ab").cornerRadius((2.5 * Zoom).dp)
            ) {

                // Five equal-weight cells share the track width. At Zoom 1 that width is 138 − 1 −
                // 1 = 136 dp (0.5 dp of track padding and 0.5 dp of row padding on each side), so
                // each cell is 27.2 dp wide and holds a 25 by 9 dp image.
                Row(
                    modifier = GlanceModifier.fillMaxWidth().height((11 * Zoom).dp)
                        .padding(.5.dp),
                    verticalAlignment = Alignment.CenterVertically

                ) {
                    // index runs from 0 to 4 and selects the matching flag. The list below has
                    // exactly five entries, so the repeat count and the flag list must change
                    // together or indexing fails.
                    repeat(5) { index ->
                        Box(
                            modifier = GlanceModifier.defaultWeight()
                                .fillMaxHeight()
                                .padding(vertical = 0.dp)
                        ) {
                            // The test is negated: a flag cleared by the when above shows pointOn,
                            // and a flag left true shows pointOff.
                            if (!listOf(point1, point2, point3, point4, point5)[index]) {
                                ImageProvider(pointOn).ImageWithText((25 * Zoom).dp, (9 * Zoom).dp)
                            } else {
                                ImageProvider(pointOff).ImageWithText((25 * Zoom).dp, (9 * Zoom).dp)
                            }
                        }
                    }
                }
            }

            // Scale labels under the track, one for each segment. They share the row by equal
            // weight, the same five-way split as the cells, so each label sits over its own cell.
            // The numbers are fixed literals that step by 2000.
            Row(
                modifier = GlanceModifier.height((8 * Zoom).dp).fillMaxWidth()
                    .padding((1 * Zoom).dp, 0.dp, (1 * Zoom).dp, 0.dp),

                verticalAlignment = Alignment.CenterVertically
            ) {

                globalUIModifiers.Text_Home_Coin_4_2_Normal(
                    text = "0",
                    fontSize = 7,
                    color = titleColorSub,
                    modifier = GlanceModifier.defaultWeight()
                )
                globalUIModifiers.Text_Home_Coin_4_2_Normal(
                    text = "2000",
                    fontSize = 7,
                    color = titleColorSub,
                    modifier = GlanceModifier.defaultWeight()
                )
                globalUIModifiers.Text_Home_Coin_4_2_Normal(
                    text = "4000",
                    fontSize = 7,
                    color = titleColorSub,
                    modifier = GlanceModifier.defaultWeight()
                )
                globalUIModifiers.Text_Home_Coin_4_2_Normal(
                    text = "6000",
                    fontSize = 7,
                    color = titleColorSub,
                    modifier = GlanceModifier.defaultWeight()
                )
                globalUIModifiers.Text_Home_Coin_4_2_Normal(
                    text = "8000",
                    fontSize = 7,
                    color = titleColorSub,
                    modifier = GlanceModifier.defaultWeight()
                )


            }
            // This caption is the last of the stacked children, so it paints over anything that
            // shares its area. It uses smaller text and a 7·Zoom dp line, smaller than in the
            // vertical tiles.
            globalUIModifiers.Text(
                text = "今日实时数据",
                modifier = GlanceModifier.fillMaxWidth().height((7 * Zoom).dp),
                fontSize = 6,
                color = homeCoinText
            )
        }

    }

    //树脂横版小组件
    @Composable
    fun resinWidget_4_2_horizontal(
        Zoom: Float,
        main_long: Int,
        titleColorSub: Color,
        current_Resin: String,
        titleColorMajor: Color,
        resinPoint: String,
        max_resin: String,
        resinAim: String,
        resinText: Color,
        pointOn: Int,
        pointOff: Int
    ) {

        // the first segments up to the given point are switched off
        var point1 = true
        var point2 = true
        var point3 = true
        var point4 = true
        var point5 = true
        // Same mapping as for homeCoinPoint. "0" lights all five slots with pointOn, "4" lights
        // only slot 0, and any string outside "0" to "4" leaves every slot pointOff.
        when (resinPoint) {
            "0" -> {
                point1 = false
                point2 = false
                point3 = false
                point4 = false
                point5 = false
            }
            "1" -> {
                point1 = false
                point2 = false
                point3 = false
                point4 = false
            }
            "2" -> {
                point1 = false
                point2 = false
                point3 = false
            }
            "3" -> {
                point1 = false
                point2 = false
            }
            "4" -> point1 = false
        }
        // The same clickable 138·Zoom dp frame as the home-coin bar, firing uidSetting with an
        // empty parameter set.
        Box(
            modifier = GlanceModifier.width((138 * Zoom).dp).clickable(
                actionRunCallback<uidSetting>(
                    parameters = actionParametersOf()
                ),
            ),

            ) {
            // The header reads: current value, resin icon, then "/" and the max value. With
            // current "120" and max "160", the line shows 120, the icon, then /160.
            Row(
                modifier = GlanceModifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                globalUIModifiers.Text_Home_Coin_4_2_Normal(
                    text = current_Resin,
                    fontSize = 10,
                    color = titleColorMajor
                )
                ImageProvider(resId = R.drawable.ic_mb_zhi).ImageWithText(
                    (7 * Zoom).dp,
                    (7 * Zoom).dp
                )
                // The "/" is added here through the string template, so max_resin should be passed
                // without a separator.
                globalUIModifiers.Text_Home_Coin_4_2_Normal(
                    text = "/$max_resin",
                    fontSize = 10,
                    color = titleColorSub
                )
            }

            // This track matches the home-coin track except that vertical = 12·Zoom dp pads both
            // top and bottom, where the home-coin track pads only the top.
            Box(
                modifier = GlanceModifier.fillMaxWidth().height((11 * Zoom).dp)
                    .padding(horizontal = .5.dp, vertical = (12 * Zoom).dp)
                    .background("#464646ab").cornerRadius((2.5 * Zoom).dp)
            ) {

                Row(
                    modifier = GlanceModifier.fillMaxWidth().height((11 * Zoom).dp)
                        .padding(.5.dp),
                    verticalAlignment = Alignment.CenterVertically

                ) {
                    // The same five-cell row as the home-coin bar; at Zoom 1 each cell is again
                    // 27.2 dp wide and holds a 25 by 9 dp image.
                    repeat(5) { index ->
                        Box(
                            modifier = GlanceModifier.defaultWeight()
                                .fillMaxHeight()
                                .padding(vertical = 0.dp)
                        ) {
                            // A flag cleared by the resinPoint mapping shows pointOn, and a flag
                            // left true shows pointOff.
                            if (!listOf(point1, point2, point3, point4, point5)[index]) {
                                ImageProvider(pointOn).ImageWithText((25 * Zoom).dp, (9 * Zoom).dp)
                            } else {
                                ImageProvider(pointOff).ImageWithText((25 * Zoom).dp, (9 * Zoom).dp)
                            }
                        }
                    }
                }
            }

            // Resin scale labels step by 40 from 0 to 160. They are fixed literals with five equal
            // weights, lined up with the five cells.
            Row(
                modifier = GlanceModifier.height((8 * Zoom).dp).fillMaxWidth()
                    .padding((1 * Zoom).dp, 0.dp, (1 * Zoom).dp, 0.dp),

                verticalAlignment = Alignment.CenterVertically
            ) {

                globalUIModifiers.Text_Home_Coin_4_2_Normal(
                    text = "0",
                    fontSize = 7,
                    color = titleColorSub,
                    modifier = GlanceModifier.defaultWeight()
                )
                globalUIModifiers.Text_Home_Coin_4_2_Normal(
                    text = "40",
                    fontSize = 7,
                    color = titleColorSub,
                    modifier = GlanceModifier.defaultWeight()
                )
                globalUIModifiers.Text_Home_Coin_4_2_Normal(
                    text = "80",
                    fontSize = 7,
                    color = titleColorSub,
                    modifier = GlanceModifier.defaultWeight()
                )
                globalUIModifiers.Text_Home_Coin_4_2_Normal(
                    text = "120",
                    fontSize = 7,
                    color = titleColorSub,
                    modifier = GlanceModifier.defaultWeight()
                )
                globalUIModifiers.Text_Home_Coin_4_2_Normal(
                    text = "160",
                    fontSize = 7,
                    color = titleColorSub,
                    modifier = GlanceModifier.defaultWeight()
                )


            }
            // Drawn last in the stacked frame, so it paints over anything that shares its space.
            globalUIModifiers.Text(
                text = "今日实时数据",
                modifier = GlanceModifier.fillMaxWidth().height((7 * Zoom).dp),
                fontSize = 6,
                color = resinText
            )
        }

    }


    //委托任务小组件
    @Composable
    fun trans_4_2(
        Zoom: Float,
        main_short: Int,
        titleColorSub: Color,
        titleColorMajor: Color,
        transday: String,
        transviable: Boolean,
        pointOn: Int,
        pointOff: Int
    ) {
        // Commission tile, 53·Zoom dp wide after a 3·Zoom dp start inset. Both the label text and
        // the colour of the clickable strip switch on transviable.
        Box(
            modifier = GlanceModifier.padding(start = (3 * Zoom).dp).width((53 * Zoom).dp)
        ) {
            // Colour strings passed to the background call below: the first is used while
            // transviable is true and the second otherwise.
            val transingcolor = "#87debf"
            val transdonecolor = "#d9c35c"

            Row(
                modifier = GlanceModifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically

            ) {
                // The label switches between two fixed strings on transviable. defaultWeight lets
                // it take the width the slot images leave.
                globalUIModifiers.Text_Small(
                    text = if (transviable) "委托进行中：" else "委托已重置：",
                    modifier = GlanceModifier.fillMaxHeight().width((24 * Zoom).dp)
                        .defaultWeight(),
                    color = titleColorSub,
                    fontSize = 7,
                )
                // Draws one slot for each step up to transmaxlimit. transday is parsed with toInt
                // on every pass, so a non-numeric string throws NumberFormatException when the
                // first slot is drawn.
                repeat(transmaxlimit) { index ->
                    Box(
                        modifier = GlanceModifier.height((8 * Zoom).dp).width((6 * Zoom).dp)
                    ) {
                        // Slots below the parsed count show pointOn. With transday "2", indices 0
                        // and 1 light and the rest show pointOff. "0" or a negative value lights
                        // none, and any value at or above transmaxlimit lights all.
                        if (index < transday.toInt()) {
                            ImageProvider(pointOn).ImageWithText((6 * Zoom).dp, (8 * Zoom).dp)
                        } else {
                            ImageProvider(pointOff).ImageWithText((6 * Zoom).dp, (8 * Zoom).dp)
                        }
                    }
                }
            }
            // The strip is 12·Zoom dp tall with 9·Zoom dp of vertical padding. Only the Spacer
            // inside it is clickable, not the whole tile.
            Box(
                modifier = GlanceModifier.fillMaxWidth().height((12 * Zoom).dp)
                    .padding(horizontal = (0 * Zoom).dp, vertical = (9 * Zoom).dp)
            ) {
                // Chaining clickable, cornerRadius and background on one Spacer makes the coloured
                // rounded strip itself the tap target for uidSetting.
                globalUIModifiers.Spacer(
                    modifier = GlanceModifier.fillMaxWidth().clickable(
                        actionRunCallback<uidSetting>(
                            parameters = actionParametersOf()
                        ),
                    ).cornerRadius((1.5 * Zoom).dp)
                        .background(if (transviable) transingcolor else transdonecolor),
                )
            }

        }

    }


    //每周副本小组件
    @Composable
    fun weekly_4_2(
        Zoom: Float,
        main_short: Int,
        titleColorSub: Color,
        weeklyStr: String,
        titleColorMajor: Color,
        weekly: String,
        weekly3: Boolean,
        pointOn: Int,
        pointOff: Int,
        weekly2: Boolean,
        weekly1: Boolean
    ) {


        Box(
            modifier = GlanceModifier.padding(start = (3 * Zoom).dp).width((53 * Zoom).dp)
        ) {
            // This shadows the String parameter with its parsed Int. From here on, weekly is an
            // Int. Non-numeric text throws
            // NumberFormatException at this point.
            val weekly = weekly.toInt()
            // One slot for the first icon; repeat(1) runs a single time with i = 0.
            val weeklyNormalMaxlimit = 1
            // Icon, slot, icon, slot side by side in one Row with no weights, so each part keeps
            // its fixed 6·Zoom dp width.
            Row(
                modifier = GlanceModifier.fillMaxWidth(),
            ) {
                ImageProvider(resId = R.drawable.ic_mb_zhousijietouluoxuan)
                    .ImageWithText((6 * Zoom).dp, (6 * Zoom).dp)

                // Because i is 0, the slot lights only when the parsed weekly value is at least 1.
                // A value of 0 or below leaves it pointOff, and values above 1 still light only
                // this one slot.
                repeat(weeklyNormalMaxlimit) { i ->
                    Box(
                        modifier = GlanceModifier.height((8 * Zoom).dp).width((6 * Zoom).dp)
                    ) {
                        if (i < weekly) {
                            ImageProvider(pointOn).ImageWithText((6 * Zoom).dp, (8 * Zoom).dp)
                        } else {
                            ImageProvider(pointOff).ImageWithText((6 * Zoom).dp, (8 * Zoom).dp)
                        }
                    }
                }
                ImageProvider(resId = R.drawable.ic_mb_zhousimolong)
                    .ImageWithText((6 * Zoom).dp, (6 * Zoom).dp)
                // The second group also has a single slot, this time driven by a flag rather than
                // a parsed count.
                val spiralAbyssMaxlimit = 1

                repeat(spiralAbyssMaxlimit) { i ->
                    Box(
                        modifier = GlanceModifier.height((8 * Zoom).dp).width((6 * Zoom).dp)
                    ) {
                        // The flag becomes a count of 0 or 1 so that the same i < count test
                        // applies: weekly3 true lights the single slot.
                        if (i < (if (weekly3) 1 else 0)) {
                            ImageProvider(pointOn).ImageWithText((6 * Zoom).dp, (8 * Zoom).dp)
                        } else {
                            ImageProvider(pointOff).ImageWithText((6 * Zoom).dp, (8 * Zoom).dp)
                        }
                    }
                }


            }
            // Positional padding(horizontal, vertical) form: 0 at the sides and 9·Zoom dp at top
            // and bottom, the same strip geometry as trans_4_2.
            Box(
                modifier = GlanceModifier.fillMaxWidth().height((12 * Zoom).dp)
                    .padding((0 * Zoom).dp, (9 * Zoom).dp)
            ) {
                // The strip colour uses the first string only when both weekly1 and weekly2 are
                // false; if either flag is true, the second string is used. These are the same two
                // strings trans_4_2 uses for transviable true and false.
                globalUIModifiers.Spacer(
                    modifier = GlanceModifier.fillMaxWidth()
                        .clickable(
                            actionRunCallback<uidSetting>(
                                parameters = actionParametersOf()
                            ),
                        )
                        .cornerRadius((1.5 * Zoom).dp)
                        .background(if (!weekly1 && !weekly2) "#87debf" else "#d9c35c"),
                )
            }
        }

    }


    //每日副本小组件
    @Composable
    fun dailyTask_4_2(
        Zoom: Float,
        main_short: Int,
        titleColorSub: Color,
        dailyTaskSubmit: String,
        titleColorMajor: Color,
        remainTask: String,
        dailyTask1: Boolean,
        pointOn: Int,
        pointOff: Int,
        dailyTask2: Boolean,
        dailyTask3: Boolean,
        dailyTask4: Boolean
    ) {
        // A 50·Zoom dp tile with two bodies that exclude each other, chosen by dailyTaskSubmit.
        Box(
            modifier = GlanceModifier.width((50 * Zoom).dp)
        ) {
            // This is an exact, case-sensitive string compare. Only "false" shows the failure
            // body; any other value, including "False" or an empty string, falls through to the
            // task list.
            if (dailyTaskSubmit == "false") {
                // Failure body: a padded, rounded panel whose whole area fires uidSetting.
                Column(
                    modifier = GlanceModifier.fillMaxSize()
                        .background("#464646ab")
                        .padding(3.dp)
                        .clickable(
                            actionRunCallback<uidSetting>(
                                parameters = actionParametersOf()
                            ),
                        )
                        .cornerRadius((5 * Zoom).dp)
                ) {
                    Row(
                        modifier = GlanceModifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The first line of the failure panel is the fixed text "403", whatever
                        // the arguments are.
                        globalUIModifiers.Text_Small(
                            text = "403",
                            color = titleColorMajor,
                            modifier = GlanceModifier.defaultWeight(),
                        )
                    }

                    // Weighted spacers above and below the message split the leftover height
                    // evenly, which centres the message vertically between the header and the
                    // bottom.
                    globalUIModifiers.Spacer(modifier = GlanceModifier.defaultWeight())

                    Row(
                        modifier = GlanceModifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The message has its own click action: clickActionGlanceCallBack with one
                        // String parameter whose key name and value are both "daily". This is
                        // separate from the panel's uidSetting action.
                        globalUIModifiers.Text_Small(
                            text = "每日内容加载失败，请注意ck有效性和网络情况",
                            color = titleColorMajor,
                            modifier = GlanceModifier.defaultWeight()
                                .clickable(
                                    actionRunCallback<clickActionGlanceCallBack>(
                                        parameters = actionParametersOf(
                                            ActionParameters.Key<String>("daily") to "daily"
                                        )
                                    ),
                                ),
                        )
                    }

                    globalUIModifiers.Spacer(modifier = GlanceModifier.defaultWeight())

                }

            } else {
                // One flag for each commission slot, all false by default. A true entry marks a
                // slot that is still remaining and later renders pointOff.
                val taskSetting = arrayOf<Boolean>(false, false, false, false)
                // Starts true, so a remainTask that matches no branch, such as "5" or "", keeps
                // every slot false and gives the panel its done colour.
                var allTaskDone = true

                // remainTask is a count of remaining commissions. "3" marks slots 0–2 as
                // remaining, leaves slot 3 done and clears allTaskDone; "0" marks no slot and
                // keeps allTaskDone true.
                when (remainTask) {
                    "4" -> {
                        taskSetting[0] = true
                        taskSetting[1] = true
                        taskSetting[2] = true
                        taskSetting[3] = true
                        allTaskDone = false
                    }

                    "3" -> {
                        taskSetting[0] = true
                        taskSetting[1] = true
                        taskSetting[2] = true
                        taskSetting[3] = false
                        allTaskDone = false
                    }

                    "2" -> {
                        taskSetting[0] = true
                        taskSetting[1] = true
                        taskSetting[2] = false
                        taskSetting[3] = false
                        allTaskDone = false
                    }

                    "1" -> {
                        taskSetting[0] = true
                        taskSetting[1] = false
                        taskSetting[2] = false
                        taskSetting[3] = false
                        allTaskDone = false
                    }

                    "0" -> {
                        taskSetting[0] = false
                        taskSetting[1] = false
                        taskSetting[2] = false
                        taskSetting[3] = false
                        allTaskDone = true
                    }
                }

                // Panel colour: the first string when allTaskDone is true, otherwise "#79BBFF"
                // joined with "ab", which gives an eight-digit string of the same form as the
                // first.
                Column(
                    modifier = GlanceModifier.fillMaxSize()
                        .background(if (allTaskDone) "#efd987ab" else "#79BBFF" + "ab")
                        .padding(1.5.dp)
                        .clickable(
                            actionRunCallback<uidSetting>(
                                parameters = actionParametersOf()
                            ),
                        )
                        .cornerRadius((5 * Zoom).dp)
                ) {
                    Row(
                        modifier = GlanceModifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,

                        ) {
                        globalUIModifiers.Text_Small(
                            text = "委托：",
                            fontSize = 7,
                            color = titleColorSub,
                            modifier = GlanceModifier.fillMaxHeight().height((6 * Zoom).dp)
                                .defaultWeight()
                        )
                        // This loop runs transmaxlimit times but indexes the four-element
                        // taskSetting array, so it relies on transmaxlimit being at most 4; a
                        // larger value throws ArrayIndexOutOfBoundsException at index 4.
                        repeat(transmaxlimit) { index ->
                            Box(
                                modifier = GlanceModifier.height((6 * Zoom).dp).width((3 * Zoom).dp)
                            ) {
                                // The rule here is the reverse of the rows below: a true
                                // taskSetting entry (still remaining) shows pointOff, while a true
                                // dailyTask flag shows pointOn. With remainTask "1", slot 0 shows
                                // pointOff and slots 1–3 show pointOn.
                                if (taskSetting[index]) {
                                    ImageProvider(pointOff).ImageWithText(
                                        (3 * Zoom).dp,
                                        (6 * Zoom).dp

                                    )
                                } else {
                                    ImageProvider(pointOn).ImageWithText(
                                        (3 * Zoom).dp,
                                        (6 * Zoom).dp
                                    )
                                }
                            }
                        }
                    }

                    // Each of the four status rows takes an equal share, through defaultWeight, of
                    // the column height left after the header row.
                    Row(
                        modifier = GlanceModifier.fillMaxWidth()
                            .defaultWeight(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        ImageProvider(resId = R.drawable.ic_mb_a_yuanshichouka)
                            .ImageWithText((6 * Zoom).dp, (6 * Zoom).dp)

                        globalUIModifiers.Text_Home_Coin_4_2_Normal(
                            text = "原石：",
                            color = titleColorSub,
                            fontSize = 7,
                        )
                        // The status text switches between two fixed strings on dailyTask1, and
                        // the dot at the end of the row uses pointOn when the flag is true.
                        globalUIModifiers.Text_Home_Coin_4_2_Normal(
                            text = if (dailyTask1) "已完成" else "未完成",
                            color = titleColorMajor,
                            fontSize = 7,
                            modifier = GlanceModifier.defaultWeight()
                        )
                        Box(
                            modifier = GlanceModifier.height((6 * Zoom).dp).width((3 * Zoom).dp)
                        ) {
                            if (dailyTask1) {
                                ImageProvider(pointOn).ImageWithText(
                                    (3 * Zoom).dp,
                                    (6 * Zoom).dp

                                )
                            } else {
                                ImageProvider(pointOff).ImageWithText(
                                    (3 * Zoom).dp,
                                    (6 * Zoom).dp
                                )
                            }
                        }
                    }

                    // The second status row follows the same pattern, driven by dailyTask2 with
                    // its own fixed icon and label.
                    Row(
                        modifier = GlanceModifier.fillMaxWidth()
                            .defaultWeight(),
                        verticalAlignment = Alignment.CenterVertically,

                        ) {
                        ImageProvider(resId = R.drawable.ic_mb_a_class_shuzhi)
                            .ImageWithText((6 * Zoom).dp, (6 * Zoom).dp)

                        globalUIModifiers.Text_Home_Coin_4_2_Normal(
                            text = "每日：",
                            color = titleColorSub,
                            fontSize = 7,
                        )
                        globalUIModifiers.Text_Home_Coin_4_2_Normal(
                            text = if (dailyTask2) "已完成" else "未完成",
                            color = titleColorMajor,
                            fontSize = 7,
                            modifier = GlanceModifier.defaultWeight()
                        )

                        Box(
                            modifier = GlanceModifier.height((6 * Zoom).dp).width((3 * Zoom).dp)
                        ) {
                            if (dailyTask2) {
                                ImageProvider(pointOn).ImageWithText(
                                    (3 * Zoom).dp,
                                    (6 * Zoom).dp

                                )
                            } else {
                                ImageProvider(pointOff).ImageWithText(
                                    (3 * Zoom).dp,
                                    (6 * Zoom).dp
                                )
                            }
                        }
                    }

                    // The third status row, driven by dailyTask3.
                    Row(
                        modifier = GlanceModifier.fillMaxWidth()
                            .defaultWeight(),
                        verticalAlignment = Alignment.CenterVertically,

                        ) {
                        ImageProvider(resId = R.drawable.ic_mb_buhuoshang)
                            .ImageWithText((6 * Zoom).dp, (6 * Zoom).dp)

                        globalUIModifiers.Text_Home_Coin_4_2_Normal(
                            text = "补货：",
                            color = titleColorSub,
                            fontSize = 7,
                        )
                        globalUIModifiers.Text_Home_Coin_4_2_Normal(
                            text = if (dailyTask3) "已完成" else "未完成",
                            color = titleColorMajor,
                            fontSize = 7,
                            modifier = GlanceModifier.defaultWeight()
                        )

                        Box(
                            modifier = GlanceModifier.height((6 * Zoom).dp).width((3 * Zoom).dp)
                        ) {
                            if (dailyTask3) {
                                ImageProvider(pointOn).ImageWithText(
                                    (3 * Zoom).dp,
                                    (6 * Zoom).dp
                                )
                            } else {
                                ImageProvider(pointOff).ImageWithText(
                                    (3 * Zoom).dp,
                                    (6 * Zoom).dp
                                )
                            }
                        }
                    }

                    // In the last row the status text uses a different pair of strings from the
                    // other three, still switched on its own flag, dailyTask4.
                    Row(
                        modifier = GlanceModifier.fillMaxWidth()
                            .defaultWeight(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {

                        ImageProvider(resId = R.drawable.ic_mb_shimian)
                            .ImageWithText((6 * Zoom).dp, (6 * Zoom).dp)

                        globalUIModifiers.Text_Home_Coin_4_2_Normal(
                            text = "时缘：",
                            color = titleColorSub,
                            fontSize = 7,
                        )
                        globalUIModifiers.Text_Home_Coin_4_2_Normal(
                            text = if (dailyTask4) "已拉满" else "未拉满",
                            color = titleColorMajor,
                            fontSize = 7,
                            modifier = GlanceModifier.defaultWeight()
                        )
                        // The dot uses the same rule as the other status rows: pointOn when
                        // dailyTask4 is true, pointOff otherwise.
                        Box(
                            modifier = GlanceModifier.height((6 * Zoom).dp).width((3 * Zoom).dp)
                        ) {
                            if (dailyTask4) {
                                ImageProvider(pointOn).ImageWithText(
                                    (3 * Zoom).dp,
                                    (6 * Zoom).dp
                                )
                            } else {
                                ImageProvider(pointOff).ImageWithText(
                                    (3 * Zoom).dp,
                                    (6 * Zoom).dp
                                )
                            }
                        }
                    }


                }
            }
        }
    }

}
