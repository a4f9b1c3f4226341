/*
 * Builds the body of a coin-counter Glance widget. A background image is drawn first, then a
 * centred column holds the icon, a title, the count, a status line and a bar image. Every size and
 * font size is a base value times zoom, so a single factor rescales the whole layout. The class
 * implements a composable function type, so an instance can be passed wherever a @Composable () ->
 * Unit is expected, with all its data fixed when it is constructed. Images arrive as drawable
 * resource ids, and drawing the count is handed to HomeCoinCount.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString

class HomeCoinWidgetContent(
    private val mainThin: Int,
    private val zoom: Float,
    private val titleColorSub: Color,
    private val currentHomeCoin: String,
    private val titleColorMajor: Color,
    private val dirty: Int,
    private val maxHomeCoin: String,
    private val line: Int,
    private val imageHomeCoinsandClock: Int,
    private val homeCoinAim: String,
    private val homeCoinText: Color,
    private val homecoinBar: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The background has no size modifier, so FillBounds stretches it to whatever bounds the
        // caller's layout gives it.
        Image(
            provider = ImageProvider(mainThin),
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
        )

        Column(
            modifier = GlanceModifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The gaps add up down the column. At zoom 2 the icon sits 6 dp below the column top
            // and the title sits 4 dp below the icon.
            Box(GlanceModifier.padding(top = (3 * zoom).dp)) {
                HomeCoinIcon(zoom = zoom).Content()
            }

            Text(
                text = getString(R.string.homeCoinTitle),
                modifier = GlanceModifier.padding(top = (2 * zoom).dp),
                style = TextStyle(
                    color = ColorProvider(titleColorSub),
                    fontSize = (8 * zoom).sp,

                )
            )

            Box(
                contentAlignment = Alignment.TopCenter,
                modifier = GlanceModifier.padding(top = (2 * zoom).dp)
            ) {
                // Only the count, colour, zoom, maximum and line resource go to HomeCoinCount. The
                // surrounding box places it top-centre, 2*zoom dp under the title.
                HomeCoinCount(
                    currentHomeCoin = currentHomeCoin,
                    titleColorMajor = titleColorMajor,
                    zoom = zoom,
                    maxHomeCoin = maxHomeCoin,
                    line = line
                ).Content()
            }

            Row(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .padding(top = (7 * zoom).dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    provider = ImageProvider(imageHomeCoinsandClock),
                    contentDescription = "",
                    modifier = GlanceModifier.size((10 * zoom).dp),
                    contentScale = ContentScale.FillBounds,
                )

                // Plain string equality picks the text. With current "1800" and max "2400", only
                // homeCoinAim is shown. With both set to "2400", or with max equal to the literal
                // "123456789", the title text is put in front of it. Strings that differ only in
                // format, such as "0100" and "100", count as unequal.
                val content = if (currentHomeCoin != maxHomeCoin && maxHomeCoin != "123456789") {
                    homeCoinAim
                } else {
                    getString(R.string.homeCoinTitle) + homeCoinAim
                }
                Text(
                    text = content,
                    modifier = GlanceModifier.padding(start = (2 * zoom).dp),
                    style = TextStyle(
                        color = ColorProvider(homeCoinText),
                        fontSize = (6 * zoom).sp
                    )
                )
            }

            // The bar image is 40*zoom dp wide, inside a box sized 48*zoom by 7*zoom dp with
            // 4*zoom dp of top padding. At zoom 1.5 that gives a 60 dp bar in a 72 by 10.5 dp box.
            Box(
                contentAlignment = Alignment.TopCenter,
                modifier = GlanceModifier
                    .size((48 * zoom).dp, (7 * zoom).dp)
                    .padding(top = (4 * zoom).dp)
            ) {
                Image(
                    provider = ImageProvider(homecoinBar),
                    contentDescription = "",
                    modifier = GlanceModifier.width((40 * zoom).dp),
                    contentScale = ContentScale.FillBounds,
                )
            }
        }
    }
}
