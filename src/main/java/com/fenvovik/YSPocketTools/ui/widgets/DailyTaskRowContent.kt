/*
 * Holds the values for one widget row and, when invoked with a RowScope, emits three widgetUI_item
 * blocks in a fixed order: dailyTask_4_2, then weekly_4_2, then trans_4_2.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.glance.layout.RowScope

class DailyTaskRowContent(
    private val zoom:Float,
    private val mainShort:Int,
    private val titleColorSub:Color,
    private val dailyTaskSubmit:String,
    private val titleColorMajor:Color,
    private val remainTask:String,
    private val dailyTask1:Boolean,
    private val pointOn:Int,
    private val pointOff:Int,
    private val dailyTask2:Boolean,
    private val dailyTask3:Boolean,
    private val dailyTask4:Boolean,
    private val weeklyStr:String,
    private val weekly:String,
    private val weekly3:Boolean,
    private val weekly2:Boolean,
    private val weekly1:Boolean,
    private val transday:String,
    private val transviable:Boolean
) {
    /**
     * Being an operator, invoke lets a holder call an instance like a function. Every field is
     * passed through unchanged, and zoom, mainShort, both title colors and pointOn/pointOff go to
     * all three calls, so the blocks share one scale and palette.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        widgetUI_item.dailyTask_4_2(zoom, mainShort, titleColorSub, dailyTaskSubmit, titleColorMajor, remainTask, dailyTask1, pointOn, pointOff, dailyTask2, dailyTask3, dailyTask4)
        widgetUI_item.weekly_4_2(zoom, mainShort, titleColorSub, weeklyStr, titleColorMajor, weekly, weekly3, pointOn, pointOff, weekly2, weekly1)
        widgetUI_item.trans_4_2(zoom, mainShort, titleColorSub,  titleColorMajor, transday, transviable, pointOn, pointOff)
    }
}
