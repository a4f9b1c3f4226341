/*
 * Paints one filled circle of a fixed color, centered in the canvas, with a radius of half the
 * shorter side so it fits a non-square area. For example, a 60 x 40 canvas gives radius 20
 * centered at (30, 20).
 */
package com.fenvovik.YSPocketTools.ui.avatar

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

object ConstAndSkillBarHighlight : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        val canvasWidth = canvas.size.width
        val canvasHeight = canvas.size.height
        canvas.drawCircle(
            color = Color(4294308588L),
            radius = canvas.size.minDimension / 2,
            center = Offset(x = canvasWidth / 2, y = canvasHeight / 2),
        )
    }
}
