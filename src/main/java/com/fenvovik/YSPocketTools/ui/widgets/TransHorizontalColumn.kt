/*
 * Stacks the transformer content from top to bottom: icon, title, remaining-days row and status
 * point row. Every size is a base value times zoom, so zoom 1.5 gives a 27dp icon, a 12sp title
 * and 3dp of padding above the title.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString

/**
 * The function extends ColumnScope so that it can be called directly inside TransHorizontal's
 * column, and its four children are emitted there in order.
 */
@Composable
internal fun ColumnScope.TransHorizontalColumn(
    zoom: Float,
    titleColorSub: Color,
    transViable: Boolean,
    titleColorMajor: Color,
    transDay: String,
    dirty: Int,
    pointOn: Int,
    pointOff: Int
) {
    //图标
    Image(
        provider = ImageProvider(R.drawable.icon_transfor),
        contentDescription = "",
        modifier = GlanceModifier.size((18 * zoom).dp),
        contentScale = ContentScale.Fit
    )
    //描述
    Text(
        text = getString(R.string.transTitle),
        modifier = GlanceModifier.padding(top = (2 * zoom).dp),
        style = TextStyle(
            color = ColorProvider(titleColorSub),
            fontSize = (8 * zoom).sp
        )
    )

    //日期
    Row {
        // Wrapping the day texts in a Row keeps the label, number and unit on one line instead of
        // stacking them in the column.
        TransHorizontalDays(
            transViable = transViable,
            titleColorMajor = titleColorMajor,
            zoom = zoom,
            transDay = transDay,
            dirty = dirty
        )
    }
    //点点
    Row(modifier = GlanceModifier.padding(top = (1 * zoom).dp)) {
        // The 1×zoom top padding separates the point from the day text above it.
        TransHorizontalPoints(
            transViable = transViable,
            pointOn = pointOn,
            pointOff = pointOff,
            zoom = zoom
        )
    }
}
