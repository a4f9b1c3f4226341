/*
 * Draws a home-screen widget with a resin row and an expedition row of text over a background,
 * plus a tappable animated image on the right. provideGlance turns the GlanceId into a string key
 * and passes it to Widget2_2_transparency. That function reads the uid stored under the key, then
 * reads zoom and the frame number under key-prefixed names and the four texts under uid-prefixed
 * names. Every size, padding and font size is multiplied by zoom. Tapping either icon runs
 * uidSetting, and tapping the image runs gifEngine.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceId
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.fenvovik.YSPocketTools.AndroidTools.getImageId
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.loadFloat
import com.fenvovik.YSPocketTools.utils.loadInt
import com.fenvovik.YSPocketTools.utils.loadString

class GlanceWidgetUI_gif_niluw: GlanceAppWidget() {
    /**
     * Glance uses SettingsState as the state definition for every instance of this widget.
     */
    override val stateDefinition = SettingsState
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // This string is both the key for the uid read and the prefix for the zoom and frame
        // reads, so it must be the same string those values were saved under.
        val widgetID = widgetKey(context, id)
        provideSettingsContent { Widget2_2_transparency(widgetID) }
    }

    /**
     * This only returns the superclass value, so the widget keeps GlanceAppWidget's default size
     * mode.
     */
    override val sizeMode: SizeMode
        get() = super.sizeMode

    /**
     * The background and frames parameters let the same layout use another background composable
     * or another frame-name prefix. Frame resource names are built as frames followed by the frame
     * number.
     */
    @Composable
    fun Widget2_2_transparency(widgetID: String, background: @Composable () -> Unit = gifNiluwBackground, frames: String = "w_gif_niluw_"){
        // The widget's id is itself the key for the uid. Every per-account value below is keyed by the uid prefix.
        val uid = loadString(widgetID)

        // With no stored zoom the scale is 1.0. At 0.8 the background box becomes 256 by 126.4 dp
        // and the animated image 164 dp.
        val zoom = loadFloat(widgetID + "Zoom", 1.0f)

        // This is an opaque slate colour, and all four texts use it.
        val titleColorMajor = Color(75, 85, 102, 255)

        // Until values are saved under this uid, the resin lines show "Empty" and the fixed
        // default time text.
        val resin1 = loadString(uid+"resin1","Empty")
        val resin2 = loadString(uid+"resinAim","20日 23:59")

        // The expedition lines fall back the same way, to fixed default text and "Empty".
        val exp1 = loadString(uid+"ExpRemain","还需，12时30分")
        val exp2 = loadString(uid+"ExpAim","Empty")

        //gif
        val currentFrame = loadInt(widgetID+"frame",1)
        // With the default prefix and a stored frame of 3, the name looked up is "w_gif_niluw_3".
        // With nothing stored, the frame is 1.
        val gifID = getImageId("$frames$currentFrame")

        // This outer box fills the widget and bottom-centres its children, so the fixed-size
        // background sits at the bottom while the full-size Row overlays it.
        Box(
            modifier = GlanceModifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ){

        // This box is sized to the scaled 320 by 158 dp background. Box stacks its children, so
        // the Row declared after it draws on top.
        Box(
            modifier = GlanceModifier.size(320.dp * zoom, 158.dp * zoom),
        ) {
            background()
        }

                // The Row has a 20 dp start inset. Its first child holds the text rows, and its
                // second child takes the remaining width for the image.
                Row(modifier = GlanceModifier.fillMaxSize().padding(start= 20.dp * zoom),
                    horizontalAlignment = Alignment.Horizontal.Start,
                    verticalAlignment = Alignment.Vertical.CenterVertically) {
                    // The column fills the height with bottom alignment, so both icon rows collect
                    // near the bottom edge.
                    Column(modifier = GlanceModifier.fillMaxHeight(),
                        verticalAlignment = Alignment.Vertical.Bottom) {
                        Row {
                            // The icon's click runs uidSetting with no parameters.
                            Image(
                                provider = ImageProvider(R.drawable.icon_resin),
                                contentDescription = "",
                                modifier = GlanceModifier.size(45.dp * zoom)
                                    .clickable(actionRunCallback<uidSetting>(actionParametersOf())),
                                contentScale = ContentScale.FillBounds
                            )

                                // The small top padding lines the two texts up with the icon.
                                Column(modifier = GlanceModifier.padding(top = 2.dp * zoom)) {
                                    Text(
                                        text = resin1,
                                        style = TextStyle(
                                            color = ColorProvider(titleColorMajor),
                                            fontSize = 18.sp * zoom,
                                            fontWeight = FontWeight.Bold
                                        )
                                    )
                                    Text(
                                        text = resin2,
                                        style = TextStyle(
                                            color = ColorProvider(titleColorMajor),
                                            fontSize = 14.sp * zoom,
                                            fontWeight = FontWeight.Bold
                                        )
                                    )
                                }
                        }

                        // This 40 dp bottom padding lifts both rows above the widget's bottom
                        // edge, scaled by zoom.
                        Row(modifier = GlanceModifier.padding(bottom = 40.dp * zoom)) {
                            Image(
                                provider = ImageProvider(R.drawable.w_icon_exp),
                                contentDescription = "",
                                modifier = GlanceModifier.size(45.dp * zoom).clickable(actionRunCallback<uidSetting>(
                                    actionParametersOf()
                                )),
                                contentScale = ContentScale.FillBounds
                            )
                            Column(modifier = GlanceModifier.padding(top = 4.dp * zoom)) {
                                Text(
                                    text = exp1,
                                    style = TextStyle(
                                        color = ColorProvider(titleColorMajor),
                                        fontSize = 14.sp * zoom,
                                        fontWeight = FontWeight.Bold
                                    )
                                )
                                Text(
                                    text = exp2,
                                    style = TextStyle(
                                        color = ColorProvider(titleColorMajor),
                                        fontSize = 14.sp * zoom,
                                        fontWeight = FontWeight.Bold
                                    )
                                )
                            }
                        }
                    }
                    // The column fills the space left after the text column and pushes the image
                    // to the bottom-end corner.
                    Column(modifier = GlanceModifier.fillMaxSize(),
                        verticalAlignment = Alignment.Vertical.Bottom,
                        horizontalAlignment = Alignment.Horizontal.End
                    ) {
                        // The padding is applied after size, so at zoom 1 the frame is drawn
                        // within 197 dp of the 205 dp square. A tap runs gifEngine with no
                        // parameters.
                        Image(
                            provider = ImageProvider(gifID),
                            contentDescription = "avatar",
                            modifier = GlanceModifier
                                .size(205.dp * zoom)
                                .clickable(actionRunCallback<gifEngine>(
                                    actionParametersOf()
                                ))
                                .padding(
                                    horizontal = 4.dp * zoom,
                                    vertical = 4.dp * zoom
                                ),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
        }

    }
}
