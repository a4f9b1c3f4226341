package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.Row
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.R

/**
 * Lays out the vertical resin widget as a column content lambda. Every size is scaled by zoom, so
 * at zoom 1.5 the 2dp gaps become 3dp and the 8sp title becomes 12sp.
 */
class ResinColumnContent(
    private val zoom: Float,
    private val titleColorSub: Color,
    private val currentResin: String,
    private val titleColorMajor: Color,
    private val maxResin: String,
    private val line: Int,
    private val imageResinsandClock: Int,
    private val resinAim: String,
    private val resinText: Color,
    private val resinBar: Int
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        Box(
            GlanceModifier.padding(top = (3 * zoom).dp)
        ) {
            ResinIconBox(zoom)()
        }
        Text(
            text = getString(R.string.resinTitle),
            modifier = GlanceModifier.padding(top = (2 * zoom).dp),
            style = TextStyle(
                color = ColorProvider(titleColorSub),
                fontSize = (8 * zoom).sp
            )
        )

        Box(
            GlanceModifier.padding(top = (2 * zoom).dp),
            Alignment.TopCenter
        ) {
            ResinCountBox(
                currentResin = currentResin,
                titleColorMajor = titleColorMajor,
                zoom = zoom,
                maxResin = maxResin,
                line = line
            )()
        }
        Row(
            GlanceModifier.fillMaxWidth().padding(top = (7f * zoom).dp),
            Alignment.CenterHorizontally,
            Alignment.CenterVertically
        ) {

            // Passes this RowScope on, so the row content lays out horizontally and is centred in
            // the full-width row.
            ResinRowContent(imageResinsandClock, zoom, currentResin, maxResin, resinAim, resinText).invoke(this)
        }

        // Padding applied after size sits inside the fixed box. At zoom 2 the box is 96x14dp, and
        // the 8dp top padding leaves 6dp for the bar.
        Box(
            GlanceModifier.size(width = (48 * zoom).dp, height = (7 * zoom).dp)
                .padding(top = (4 * zoom).dp),
            Alignment.TopCenter
        ) {
            ResinBarBox(resinBar = resinBar, zoom)()
        }

    }
}
