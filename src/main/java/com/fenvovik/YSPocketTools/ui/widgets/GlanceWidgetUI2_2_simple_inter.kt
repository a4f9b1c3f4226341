/*
 * Renders home-screen widgets that show one row per tracked value. Each row pairs an icon laid
 * over a bar image with the text saved under the widget's UID plus that value's key. Both widget
 * classes get a key for their GlanceId, then pass SimpleWidget a list of icon/key pairs; the
 * second list extends the first with two more rows. Every size is multiplied by the zoom held in
 * WidgetNote, so one zoom value scales padding, images and text together.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.fenvovik.YSPocketTools.R
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.layout.Box
import androidx.glance.layout.ContentScale
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import com.fenvovik.YSPocketTools.utils.loadString

/**
 * Stacks the item icon over the bar image in a Box. Both are 65*Zoom dp, but the icon's 20*Zoom dp
 * padding on each side leaves it 25*Zoom dp, so at Zoom 1.5 it is 37.5 dp inside a 97.5 dp bar.
 */
@Composable
private fun itemBar (progressBar: Int, item: Int, Zoom: Float) {
    Box(
        modifier = GlanceModifier
            .padding(horizontal = (3 * Zoom).dp, vertical = (3 * Zoom).dp)
    ) {
        Image(
            ImageProvider(progressBar),
            "",
            GlanceModifier.height((65 * Zoom).dp).width((65 * Zoom).dp),
            contentScale = ContentScale.Fit
        )
        // Only the icon carries a click action here, so a tap on it runs uidSettingsimple instead
        // of the column's ResetAction.
        Image(
            ImageProvider(item),
            "",
            GlanceModifier
                .height((65 * Zoom).dp).width((65 * Zoom).dp)
                .clickable(actionRunCallback<uidSettingsimple>(actionParametersOf()))
                .padding(horizontal = (20 * Zoom).dp, vertical = (20 * Zoom).dp),
            contentScale = ContentScale.Fit
        )
    }
}

/** The simple widgets: one bar a note item of the UID saved for this widget, then its value. */
@Composable
private fun SimpleWidget(widgetID: String, items: List<Pair<Int, String>>) {
    val n = WidgetNote(widgetID)
    Column(GlanceModifier.clickable(actionRunCallback<ResetAction>(actionParametersOf())).padding((4 * n.zoom).dp)) {
        items.forEach { (icon, key) ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                itemBar(R.drawable.w_simple_uidbar, icon, n.zoom)
                // The value is looked up by the UID with the key appended, so uid "1234" and key
                // "resin1" give "1234resin1".
                Text(loadString(n.uid + key, "0"), style = TextStyle(ColorProvider(n.titleColorMajor), (14 * n.zoom).sp, FontWeight.Bold))
            }
        }
    }
}

class GlanceWidgetUI2_2_simple : GlanceAppWidget() {
    override val stateDefinition = SettingsState
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val widgetID = widgetKey(context, id)
        provideSettingsContent { SimpleWidget(widgetID, listOf(R.drawable.icon_resin to "resin1", R.drawable.icon_homecoin to "homeCoin1")) }
    }
}

/**
 * Uses the same layout as the class above, with four rows instead of two.
 */
class GlanceWidgetUI2_2_simple_inter : GlanceAppWidget() {
    override val stateDefinition = SettingsState
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val widgetID = widgetKey(context, id)
        provideSettingsContent {
            SimpleWidget(widgetID, listOf(R.drawable.icon_resin to "resin1", R.drawable.icon_homecoin to "homeCoin1",
                R.drawable.w_icon_daily to "dailyTaskStr", R.drawable.icon_transfor to "transRemain"))
        }
    }
}
