package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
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
  * Title row of the exploration section: icon, title text, then a status group pushed to the right
  * edge.
  */
 class ExpTitleRowContent(
     private val zoom:Float,
     private val titleColorMajor:Color,
     private val expRemain:String,
     private val imagesandClockFull:Int,
     private val imagesandClockEmpty:Int,
     private val resinText:Color
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The icon is 22*zoom dp square, e.g. 33dp at zoom 1.5. FillBounds stretches it without
        // keeping aspect.
        Image(
            provider = ImageProvider(R.drawable.w_icon_exp),
            contentDescription = "",
            modifier = GlanceModifier.size((22*zoom).dp),
            contentScale = ContentScale.FillBounds
        )
        Text(
            text = getString(R.string.exploreTitle),
            style = TextStyle(color = ColorProvider(titleColorMajor), fontSize = (8* zoom).sp)
        )
        // fillMaxWidth with Alignment.End moves the clock and text to the right, inset by 5*zoom
        // dp.
        Row(
            modifier = GlanceModifier.fillMaxWidth().padding(end = (5 * zoom).dp),
            horizontalAlignment = Alignment.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Full clock icon once every expedition has finished
            Image(
                provider = if (expRemain == getString(R.string.exploreAccomplish)) ImageProvider(
                    imagesandClockFull
                ) else ImageProvider(imagesandClockEmpty),
                contentDescription = "",
                modifier = GlanceModifier.size((10 * zoom).dp),
                contentScale = ContentScale.FillBounds
            )
            // expRemain is shown here and also matched exactly against the localized accomplish
            // string, so it must come from that same resource.
            Text(
                text = expRemain,
                style = TextStyle(color = ColorProvider(resinText), fontSize = (6 * zoom).sp)
            )
        }
    }
}
