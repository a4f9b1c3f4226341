package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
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

/**
 * progressBar and item are drawable resource ids. Every size scales linearly with Zoom.
 */
@Composable
private fun itemBar (progressBar: Int, item: Int, Zoom: Float) {
    // Box stacks its children, so the item icon is drawn over the progress image.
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
        // The 20*Zoom inset comes after size and clickable. The tap area stays 65*Zoom while the
        // icon shrinks to 25*Zoom; at Zoom=1 that is a 65dp target around a 25dp icon.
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
