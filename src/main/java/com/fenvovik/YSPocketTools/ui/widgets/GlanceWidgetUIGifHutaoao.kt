/*
 * Supplies a full-size background image, stretched with FillBounds to the widget's bounds, that
 * runs ResetAction when tapped anywhere.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxSize
import com.fenvovik.YSPocketTools.R

/**
 * FillBounds ignores the image's aspect ratio, so the image is distorted when the widget's shape
 * differs from the drawable's.
 */
val gifHutaoaoBackground: @Composable () -> Unit =  {

    Image(
        ImageProvider(R.drawable.w_gif_hutaoao_background),
        "",
        GlanceModifier.fillMaxSize().clickable(actionRunCallback<ResetAction>(actionParametersOf())),
        contentScale = ContentScale.FillBounds
    )

}
