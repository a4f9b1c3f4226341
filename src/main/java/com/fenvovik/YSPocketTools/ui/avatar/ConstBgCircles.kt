/*
 * Draws two concentric filled circles centered in the canvas, with colors chosen per element by
 * enkaComposeUI. The back color fills the full inscribed circle, and the front color then covers
 * all of it except an outer ring.
 */
package com.fenvovik.YSPocketTools.ui.avatar

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope

class ConstBgCircles(private val element: String) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        val canvasWidth = canvas.size.width
        val canvasHeight = canvas.size.height
        canvas.drawCircle(
            color = enkaComposeUI.getConstBgBackColor(element),
            radius = canvas.size.minDimension / 2,
            center = Offset(x = canvasWidth / 2, y = canvasHeight / 2),
        )
        canvas.drawCircle(
            color = enkaComposeUI.getConstBgFrontColor(element),
            radius = canvas.size.minDimension / 2 - 8,
            center = Offset(x = canvasWidth / 2, y = canvasHeight / 2),
        )
    }
}
