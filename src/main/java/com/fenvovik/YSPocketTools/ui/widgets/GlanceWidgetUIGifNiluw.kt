/*
 * Supplies a full-size background image that runs ResetAction when tapped, plus a plain text tip
 * meant to be placed in a Column; the two background lambdas draw the same image with the same
 * action.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxSize
import androidx.glance.text.Text
import com.fenvovik.YSPocketTools.R

val gifNiluwBackground: @Composable () -> Unit =  {

    Image(
        ImageProvider(R.drawable.w_gif_nilu_background),
        "",
        GlanceModifier.fillMaxSize().clickable(actionRunCallback<ResetAction>(actionParametersOf())),
        contentScale = ContentScale.FillBounds
    )

}

val gifNiluwBackground2: @Composable () -> Unit =  {

    Image(
        ImageProvider(R.drawable.w_gif_nilu_background),
        "",
        GlanceModifier.fillMaxSize().clickable(actionRunCallback<ResetAction>(actionParametersOf())),
        contentScale = ContentScale.FillBounds
    )

}

/**
 * The ColumnScope receiver means this can only be invoked inside a Column's content. The fixed
 * text has no style set, so it uses Glance's default text style.
 */
val gifNiluwTip: @Composable ColumnScope.() -> Unit = {

    Text(
        text = "角色动图版本由于有角色动作所以软件过大，不放到公开版中，如请有需求的用户去B站“示例作者”视频简介里获取",
    )

}
