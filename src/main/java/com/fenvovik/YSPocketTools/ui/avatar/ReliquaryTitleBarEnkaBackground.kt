/*
 * Fills the draw area with a rounded rectangle in LocalColor.enkaJingLianBG, using a 10-pixel
 * corner radius, as a reusable background draw lambda.
 */
package com.fenvovik.YSPocketTools.ui.avatar

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.fenvovik.YSPocketTools.ui.ui.theme.LocalColor

internal object ReliquaryTitleBarEnkaBackground : (DrawScope) -> Unit {
    override operator fun invoke(drawScope: DrawScope) {
        drawScope.drawRoundRect(
            color = LocalColor.enkaJingLianBG,
            cornerRadius = CornerRadius(10f, 10f)
        )
    }
}
