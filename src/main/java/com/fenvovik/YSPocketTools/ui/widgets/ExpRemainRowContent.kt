/*
 * Draws a clock icon followed by a remaining-time label inside a Glance row. The icon is chosen by
 * comparing the label text with a localized string.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.GlanceModifier
import androidx.glance.layout.ContentScale
import androidx.glance.layout.RowScope
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString

/**
 * The remaining-time text, with the full or empty clock icon beside it.
 */
internal class ExpRemainRowContent(
    private val expRemain: String,
    private val fullIcon: Int,
    private val emptyIcon: Int,
    private val zoom: Float,
    private val resinColor: Color
) {
    /**
     * Both sizes scale with zoom. For example, zoom 2 gives a 20 dp icon and 12 sp text.
     */
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The full icon shows only when expRemain exactly equals the text getString returns for
        // exploreAccomplish. Any other text selects emptyIcon.
        Image(
            provider = ImageProvider(if (expRemain == getString(R.string.exploreAccomplish)) fullIcon else emptyIcon),
            contentDescription = "",
            modifier = GlanceModifier.size((10 * zoom).dp),
            contentScale = ContentScale.FillBounds
        )
        // resinColor holds the packed value of a Color
        Text(
            text = expRemain,
            style = TextStyle(color = ColorProvider(resinColor), fontSize = (6 * zoom).sp)
        )
    }
}
