/*
 * Renders the weekly line in one of two forms, chosen by comparing weeklyStr with a string
 * resource. The first is a remaining count made of a label, a number and a unit; the second is a
 * single bold status message.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.RowScope
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString

/**
 * weeklyStr decides the branch and is displayed only in the status branch, while weekly is
 * displayed only in the count branch. Sizes match the transformer line: at zoom 1 the labels are
 * 8sp, the number is 10sp bold and the status text is 9sp bold.
 */
@Composable
internal fun RowScope.WeeklyHorizontalDays(
    weeklyStr: String,
    titleColorMajor: Color,
    zoom: Float,
    weekly: String,
    dirty: Int
) {
    // The comparison is against the resolved text of R.string.weeklyEmpty, so the caller must pass
    // that exact text to get the status branch. Any other value shows the count.
    if (weeklyStr != getString(R.string.weeklyEmpty)) {
        // 还剩
        Text(
            text = getString(R.string.sheng),
            style = TextStyle(
                color = ColorProvider(titleColorMajor),
                fontSize = (8 * zoom).sp
            )
        )

        // 实际数字
        Text(
            text = weekly,
            modifier = GlanceModifier.padding(horizontal = (1 * zoom).dp, vertical = 0.dp),
            style = TextStyle(
                color = ColorProvider(titleColorMajor),
                fontSize = (10 * zoom).sp,
                fontWeight = FontWeight.Bold
            )
        )

        // 个
        Text(
            text = getString(R.string.ge),
            style = TextStyle(
                color = ColorProvider(titleColorMajor),
                fontSize = (8 * zoom).sp
            )
        )
    } else {
        //完成了
        Text(
            text = weeklyStr,
            modifier = GlanceModifier.padding(horizontal = (1 * zoom).dp, vertical = 0.dp),
            style = TextStyle(
                color = ColorProvider(titleColorMajor),
                fontSize = (9 * zoom).sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}
