/*
 * Supplies the content of a Glance column for a wider layout. It shows a title row with the aim
 * text beside it, then a row with the current count over the maximum. The class implements a
 * composable function that takes a ColumnScope, so an instance can be passed as a column's content
 * lambda. All sizes grow linearly with zoom.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString

class HorizontalHomeCoinColumn(
    private val zoom: Float,
    private val titleColorSub: Color,
    private val homeCoinAim: String,
    private val homeCoinText: Color,
    private val dirty: Int,
    private val currentHomeCoin: String,
    private val titleColorMajor: Color,
    private val maxHomeCoin: String
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        Row {
            // Here the title ends with a colon. Its 4*zoom dp top padding lowers it within the row
            // relative to the aim text, which has no top padding.
            Text(
                text = getString(R.string.homeCoinTitle) + ":",
                modifier = GlanceModifier.padding(top = (4 * zoom).dp),
                style = TextStyle(
                    color = ColorProvider(titleColorSub),
                    fontSize = (8 * zoom).sp
                ),

                )
            // The aim text is bold and sits 5*zoom dp to the right of the title. At zoom 1 both
            // texts are 8 sp.
            Text(

                text = homeCoinAim,
                modifier = GlanceModifier.padding(start = (5 * zoom).dp),
                style = TextStyle(
                    color = ColorProvider(homeCoinText),
                    fontSize = (8 * zoom).sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }


        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = GlanceModifier.padding(start = (2 * zoom).dp)
        ) {
            // With currentHomeCoin "1200" and maxHomeCoin "2400" this reads 1200/2400. The count is
            // drawn at 26*zoom sp and the "/2400" suffix at 10*zoom sp, spaced 2*zoom dp apart.
            Text(
                text = currentHomeCoin,
                style = TextStyle(
                    color = ColorProvider(titleColorMajor),
                    fontSize = (26 * zoom).sp,
                    fontWeight = FontWeight.Bold,
                )
            )
            // The slash is added here, so maxHomeCoin is expected without one. An empty maximum
            // still shows a lone slash.
            Text(
                text = "/${maxHomeCoin}",
                modifier = GlanceModifier.padding(start = (2 * zoom).dp),
                style = TextStyle(
                    color = ColorProvider(titleColorMajor),
                    fontSize = (10 * zoom).sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}
