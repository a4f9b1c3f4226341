/*
 * Lays out the resin header as two stacked rows: a title row from HorizontalResinTitle above a
 * count row from HorizontalResinCount. The constructor values are stored once and passed on
 * unchanged each time invoke runs, and zoom scales every size in both rows.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.padding

class HorizontalResinColumn(
    private val zoom: Float,
    private val titleColorSub: Color,
    private val resinAim: String,
    private val resinText: Color,
    private val currentResin: String,
    private val titleColorMajor: Color,
    private val maxResin: String
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Row {
            HorizontalResinTitle(
                zoom = zoom,
                titleColorSub = titleColorSub,
                resinAim = resinAim,
                resinText = resinText
            ).invoke(this)
        }

        // The 2*zoom dp start padding indents the count a little, for example 3dp at zoom 1.5.
        // Centering vertically lines the small "/max" text up with the middle of the large current
        // value.
        Row(
            GlanceModifier.padding(start = (2 * zoom).dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            HorizontalResinCount(
                currentResin = currentResin,
                titleColorMajor = titleColorMajor,
                zoom = zoom,
                maxResin = maxResin
            ).invoke(this)
        }
    }
}
