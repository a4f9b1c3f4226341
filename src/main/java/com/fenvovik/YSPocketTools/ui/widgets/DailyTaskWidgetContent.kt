/*
 * Draws a Glance widget card for the daily task state: a background image, then a centered column
 * with an icon, a title, a status line and a row of four progress dots. Every size and font comes
 * from a constant multiplied by zoom, so one value scales the whole card. The status line either
 * spells out the remaining tasks or shows the submit text as given. Which one appears depends on
 * comparing that text with a string resource.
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
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString

/**
 * All data arrives as constructor vals and only string resources are read at draw time, so changed
 * task data needs a new instance. mainShort, pointOn and pointOff are drawable resource ids handed
 * to ImageProvider.
 */
class DailyTaskWidgetContent(
    private val mainShort: Int,
    private val zoom: Float,
    private val titleColorSub: Color,
    private val dailyTaskSubmit: String,
    private val titleColorMajor: Color,
    private val remainTask: String,
    private val dailyTask1: Boolean,
    private val pointOn: Int,
    private val pointOff: Int,
    private val dailyTask2: Boolean,
    private val dailyTask3: Boolean,
    private val dailyTask4: Boolean,
) {
    /**
     * Emits the background image and the column as two siblings with no wrapping container, so how
     * they overlap depends on the layout the caller puts Content() in.
     */
    @Composable
    fun Content() {
        // This image has no size modifier, so FillBounds stretches it to whatever space the parent
        // gives it and ignores its aspect ratio.
        Image(
            provider = ImageProvider(mainShort),
            contentDescription = "",
            modifier = GlanceModifier,
            contentScale = ContentScale.FillBounds
        )
        Column(
            modifier = GlanceModifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // At zoom 1.5 the icon is 27 dp square, and the title below is 12 sp with 3 dp of top
            // padding.
            Image(
                provider = ImageProvider(R.drawable.w_icon_daily),
                contentDescription = "",
                modifier = GlanceModifier.size((18 * zoom).dp),
                contentScale = ContentScale.Fit,
            )
            Text(
                text = getString(R.string.dailyTaskTitle),
                modifier = GlanceModifier.padding(top = (2 * zoom).dp),
                style = TextStyle(
                    color = ColorProvider(titleColorSub),
                    fontSize = (8 * zoom).sp
                )
            )

            // The branch is chosen by exact string equality with the dailyTaskUnSubmit resource,
            // and only one branch runs, so this row holds either three texts or one.
            Row() {
                // Not yet submitted: show the number of remaining tasks
                if (dailyTaskSubmit == getString(R.string.dailyTaskUnSubmit)) {
                    Text(
                        text = getString(R.string.sheng),
                        style = TextStyle(
                            color = ColorProvider(titleColorMajor),
                            fontSize = (8 * zoom).sp
                        )
                    )
                    // remainTask is shown verbatim at 10 sp, against 8 sp for the sheng and ge
                    // texts around it, so the number stands out. At zoom 2 that is 20 sp against
                    // 16 sp.
                    Text(
                        text = remainTask,
                        modifier = GlanceModifier.padding(horizontal = (1 * zoom).dp),
                        style = TextStyle(
                            color = ColorProvider(titleColorMajor),
                            fontSize = (10 * zoom).sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Text(
                        text = getString(R.string.ge),
                        style = TextStyle(
                            color = ColorProvider(titleColorMajor),
                            fontSize = (8 * zoom).sp
                        )
                    )
                } else {
                    // This branch handles any dailyTaskSubmit other than the exact unsubmitted
                    // text, including an empty string, which then shows nothing in this row.
                    Text(
                        text = dailyTaskSubmit,
                        modifier = GlanceModifier.padding(horizontal = (1 * zoom).dp),
                        style = TextStyle(
                            color = ColorProvider(titleColorMajor),
                            fontSize = (9 * zoom).sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
            // The four dots map one to one onto dailyTask1 through dailyTask4, from left to right.
            Row(
                modifier = GlanceModifier.padding(top = (1 * zoom).dp)
            ) {
                // Each flag picks pointOn when true and pointOff when false. Each dot is 8*zoom dp
                // with 1*zoom dp of horizontal padding, for example 8 dp and 1 dp at zoom 1.
                Image(
                    provider = ImageProvider(if (dailyTask1) {
                        pointOn
                    } else {
                        pointOff
                    }),
                    contentDescription = "",
                    modifier = GlanceModifier.size((8 * zoom).dp).padding(horizontal = (1 * zoom).dp),
                    contentScale = ContentScale.Fit
                )
                Image(
                    provider = ImageProvider(if (dailyTask2) {
                        pointOn
                    } else {
                        pointOff
                    }),
                    contentDescription = "",
                    modifier = GlanceModifier.size((8 * zoom).dp).padding(horizontal = (1 * zoom).dp),
                    contentScale = ContentScale.Fit
                )
                Image(
                    provider = ImageProvider(if (dailyTask3) {
                        pointOn
                    } else {
                        pointOff
                    }),
                    contentDescription = "",
                    modifier = GlanceModifier.size((8 * zoom).dp).padding(horizontal = (1 * zoom).dp),
                    contentScale = ContentScale.Fit
                )
                Image(
                    provider = ImageProvider(if (dailyTask4) {
                        pointOn
                    } else {
                        pointOff
                    }),
                    contentDescription = "",
                    modifier = GlanceModifier.size((8 * zoom).dp).padding(horizontal = (1 * zoom).dp),
                    contentScale = ContentScale.Fit
                )
            }


        }
    }
}
