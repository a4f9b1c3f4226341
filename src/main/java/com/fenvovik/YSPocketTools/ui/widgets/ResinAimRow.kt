/*
 * Draws the resin target line of a widget: an image sized 10dp*zoom, then a text at 6sp*zoom in
 * resinText. The owner builds a ResinAimRow from a drawable id, the counts and the colour, and
 * calls Content from inside a Row.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import androidx.glance.layout.RowScope
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString

class ResinAimRow(
    private val imageResinsandClock: Int,
    private val zoom: Float,
    private val current: String,
    private val max: String,
    private val resinAim: String,
    private val resinText: Color
) {
    /**
     * Declared on RowScope, so it can only be called inside a Row.
     */
    @Composable
    fun RowScope.Content() {
        // At zoom 1.5 the image is 15dp square. FillBounds stretches the drawable to that square
        // whatever its aspect ratio.
        Image(
            provider = ImageProvider(imageResinsandClock),
            contentDescription = "",
            modifier = GlanceModifier.size(10.dp * zoom),
            contentScale = ContentScale.FillBounds
        )
        // Both checks compare strings, so "160" and "0160" count as different. For example,
        // current "120" with max "160" shows resinAim alone, while current "160" with max "160"
        // gets the prefix.
        Text(
            text = if (current == max || max == "123456789") {
                // The title and resinAim are joined with no separator between them.
                getString(R.string.resinTitle) + resinAim
            } else {
                resinAim
            },
            modifier = GlanceModifier.padding(start = 2.dp * zoom),
            style = TextStyle(
                color = ColorProvider(resinText),
                fontSize = 6.sp * zoom
            )
        )
    }
}
