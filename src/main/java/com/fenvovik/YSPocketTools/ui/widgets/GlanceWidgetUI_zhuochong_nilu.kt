/*
 * Renders a home-screen widget that shows one stored image frame, scaled by a stored zoom factor,
 * with two tap targets. provideGlance turns the GlanceId into a string key and renders through
 * provideSettingsContent, using SettingsState as the widget's state definition. The composable
 * reads the frame number and zoom under that key. Tapping the image runs the gifEngine callback.
 * Tapping an invisible strip at the bottom centre runs the uidSetting callback.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceId
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import com.fenvovik.YSPocketTools.AndroidTools.getImageId
import com.fenvovik.YSPocketTools.utils.loadFloat
import com.fenvovik.YSPocketTools.utils.loadInt
import com.fenvovik.YSPocketTools.utils.loadString

class GlanceWidgetUI_zhuochong_nilu : GlanceAppWidget() {


    @get:SuppressLint("RestrictedApi")
    override val sizeMode: SizeMode
        get() = super.sizeMode

    override val stateDefinition = SettingsState
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // This string is the prefix for every stored value that Widget2_2_transparency reads, so
        // two placed widgets only share settings if widgetKey gives them the same key.
        val widgetID = widgetKey(context, id)
        provideSettingsContent { Widget2_2_transparency(widgetID) }
    }


    @Composable
    fun Widget2_2_transparency(widgetID: String) {
        // Frame and zoom keys are prefixed with this widget's id, so each id keeps its own animation
        // frame and scale.
        // With no stored frame this resolves the image named "w_gif_niluw_1".
        val img = getImageId("w_gif_niluw_" + loadInt(widgetID + "frame", 1))
        // Zoom scales every size below. With no stored value it is 1f, so the image box is 205dp
        // and the bottom strip is 60x40dp. At 0.5 the image box is 102.5dp with 2dp padding.
        val Zoom = loadFloat(widgetID + "Zoom", 1f)
        Box(
            modifier = GlanceModifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The padding comes after size in the chain, so the 4*Zoom inset sits inside the
            // 205*Zoom box. The click area still covers the whole box.
            Image(
                provider = ImageProvider(img),
                contentDescription = "avatar",
                modifier = GlanceModifier
                    .size((205 * Zoom).dp)
                    .clickable(actionRunCallback<gifEngine>())
                    .padding(horizontal = (4 * Zoom).dp, vertical = (4 * Zoom).dp),
                contentScale = ContentScale.Fit
            )
            // This second full-size Box is the later child, so it sits on top of the image. Its
            // bottom strip therefore takes taps that would otherwise reach the image's callback.
            Box(
                modifier = GlanceModifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                // An Unspecified background leaves the spacer invisible. It serves only as a tap
                // area.
                Spacer(
                    GlanceModifier
                        .background(Color.Unspecified)
                        .padding(bottom = 0.dp)
                        .size(width = (60 * Zoom).dp, height = (40 * Zoom).dp)
                        .clickable(actionRunCallback<uidSetting>())
                )
            }

        }


    }
}
