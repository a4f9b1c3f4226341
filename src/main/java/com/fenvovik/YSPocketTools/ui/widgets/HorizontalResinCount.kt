/*
 * Renders the resin counter as a large current value followed by a smaller "/max" suffix. Both are
 * bold and in titleColorMajor, with font sizes scaled by zoom.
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

class HorizontalResinCount(
    private val currentResin: String,
    private val titleColorMajor: Color,
    private val zoom: Float,
    private val maxResin: String
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(
            currentResin,
            style = TextStyle(
                ColorProvider(titleColorMajor),
                fontSize = (26f * zoom).sp,
                fontWeight = FontWeight.Bold
            )
        )
        // The slash is added here, so maxResin should hold only the number. At zoom 1.0 the suffix
        // is 10sp next to the 26sp value, with a 2dp gap between them.
        Text(
            "/$maxResin",
            GlanceModifier.padding(start = (2 * zoom).dp),
            TextStyle(
                ColorProvider(titleColorMajor),
                fontSize = (10 * zoom).sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}
