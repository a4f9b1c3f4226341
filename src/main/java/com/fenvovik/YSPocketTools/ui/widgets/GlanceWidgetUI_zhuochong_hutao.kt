/*
 * Renders a Glance home-screen widget that shows one animation frame as a zoom-scaled image with
 * two tap targets. provideGlance derives a key from the Glance id and passes
 * Widget2_2_transparency to provideSettingsContent under the SettingsState definition. The
 * composable reads the frame number and zoom stored under that key, so when those stored values
 * change, the next composition shows a different picture or size. Tapping the image runs
 * gifEngine, and tapping a bottom-centre area runs uidSetting.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceId
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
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

class GlanceWidgetUI_zhuochong_hutao : GlanceAppWidget() {

    /**
     * Returns the superclass value unchanged, so sizing behaves as if this property were not
     * overridden.
     */
    override val sizeMode: SizeMode
        get() = super.sizeMode
    override val stateDefinition = SettingsState
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val widgetID = widgetKey(context, id)
        provideSettingsContent { Widget2_2_transparency(widgetID) }
    }


    @SuppressLint("RestrictedApi")
    @Composable
    fun Widget2_2_transparency(AppWidgetId: String) {

        // Per-widget keys are prefixed with this widget's id, so frame and zoom are kept separately
        // for each widget.
        val currentFrame =  loadInt("${AppWidgetId}frame", 1)
        // The frame number is appended to a fixed prefix, and the name is handed to getImageId,
        // whose result ImageProvider uses as a resource id. With no stored frame, the default 1
        // picks the name ending in _1.
        val gifID = getImageId("w_gif_hutaoao_${currentFrame}")
        val zoom = loadFloat("${AppWidgetId}Zoom", 1f)
        // Size and padding both scale with zoom: at zoom 2 the image is 410 dp square with 8 dp
        // insets.
        Box(GlanceModifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            /// 绘制图片
            Image(
                provider = ImageProvider(gifID),
                "avatar",
                GlanceModifier
                    .size(205.dp * zoom)
                    .clickable(actionRunCallback<gifEngine>()).padding(
                        horizontal = Dp(4f * zoom), vertical = Dp(4f * zoom)
                    ),
                contentScale = ContentScale.Fit
            )
            Box(GlanceModifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter, ) {
                // This spacer is transparent and is declared after the image, so it lies above it.
                // Its 60 x 40 dp area, multiplied by zoom, is the tap target for uidSetting.
                Spacer(GlanceModifier.background(Color.Unspecified).padding(bottom = 0.dp).size(width = 60.dp * zoom, height = 40.dp * zoom).clickable(actionRunCallback<uidSetting>()))
            }
        }
    }
}
