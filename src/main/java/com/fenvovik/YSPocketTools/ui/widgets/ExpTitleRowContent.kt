/*
 * Builds a widget title row from a 22×zoom dp icon, the exploreTitle text and a nested
 * right-aligned Row. The nested Row hands the remaining-time part to ExpRemainRowContent.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString

/**
 * Only zoom and titleColor are used directly here. zoom is also forwarded, and expRemain,
 * fullIcon, emptyIcon and resinColor are only passed on to ExpRemainRowContent.
 */
internal class ExpTitleRowContent(
    private val zoom: Float,
    private val titleColor: Color,
    private val expRemain: String,
    private val fullIcon: Int,
    private val emptyIcon: Int,
    private val resinColor: Color
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Sizes scale with zoom. For example, zoom 1.5 gives a 33 dp icon and a 12 sp title.
        Image(provider = ImageProvider(R.drawable.w_icon_exp), contentDescription = "", modifier = GlanceModifier.size((22 * zoom).dp), contentScale = ContentScale.FillBounds)
        // titleColor holds the packed value of a Color
        Text(
            text = getString(R.string.exploreTitle),
            style = TextStyle(color = ColorProvider(titleColor), fontSize = (8 * zoom).sp)
        )
        // fillMaxWidth with Alignment.End pushes the remaining-time content to the right edge, and
        // the 5×zoom dp end padding keeps it off that edge. Passing this gives ExpRemainRowContent
        // the inner Row's scope.
        Row(
            modifier = GlanceModifier.fillMaxWidth().padding(end = (5 * zoom).dp),
            horizontalAlignment = Alignment.End,
            verticalAlignment = Alignment.CenterVertically,
            content = { ExpRemainRowContent(expRemain, fullIcon, emptyIcon, zoom, resinColor)(this) }
        )
    }
}
