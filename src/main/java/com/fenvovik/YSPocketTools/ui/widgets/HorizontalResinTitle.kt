/*
 * Renders the resin title line: a localized label with a trailing colon, followed by the resinAim
 * text in bold. Both texts use 8*zoom sp, so they scale together.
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
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.R

class HorizontalResinTitle(
    private val zoom: Float,
    private val titleColorSub: Color,
    private val resinAim: String,
    private val resinText: Color
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The colon is added in code, so the string resource should not end with one. The top
        // padding of 4*zoom dp comes to 6dp at zoom 1.5.
        Text(
            "${getString(R.string.resinTitle)}:",
            GlanceModifier.padding(top = (zoom * 4).dp),
            TextStyle(ColorProvider(titleColorSub), fontSize = (8 * zoom).sp)
        )

        // A start padding of 5*zoom dp separates this value from the label.
        Text(
            resinAim,
            GlanceModifier.padding(start = (5 * zoom).dp),
            TextStyle(
                ColorProvider(resinText),
                fontSize = (8 * zoom).sp,
                fontWeight = FontWeight.Bold
            )
        )
    }

}
