/*
 * Renders the transformer availability line. When the reward cannot be collected today it shows a
 * countdown built from three texts; when it can, it shows a single bold availability message.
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
 * transDay is shown exactly as given, with no parsing or formatting, so the caller must supply the
 * number already as text. The countdown mixes sizes: at zoom 1 the label and unit are 8sp and the
 * number is 10sp bold. The single availability message sits between them at 9sp bold. Every text
 * uses titleColorMajor, and horizontal padding of 1×zoom surrounds only the bold text.
 */
@Composable
internal fun RowScope.TransHorizontalDays(
    transViable: Boolean,
    titleColorMajor: Color,
    zoom: Float,
    transDay: String,
    dirty: Int
) {
    // 当日无法领取奖励
    if (!transViable) {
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
            text = transDay,
            modifier = GlanceModifier.padding(horizontal = (1 * zoom).dp, vertical = 0.dp),
            style = TextStyle(
                color = ColorProvider(titleColorMajor),
                fontSize = (10 * zoom).sp,
                fontWeight = FontWeight.Bold
            )
        )

        // 日
        Text(
            text = getString(R.string.Days),
            style = TextStyle(
                color = ColorProvider(titleColorMajor),
                fontSize = (8 * zoom).sp
            )
        )
    } else {
        //可以领取
        Text(
            text = getString(R.string.TranAvailable),
            modifier = GlanceModifier.padding(horizontal = (1 * zoom).dp, vertical = 0.dp),
            style = TextStyle(
                color = ColorProvider(titleColorMajor),
                fontSize = (9 * zoom).sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}
