/*
 * Fills the circle inscribed in the canvas with a vertical gradient whose color list comes from
 * enkaComposeUI.getSkillBgColor for the given element.
 */
package com.fenvovik.YSPocketTools.ui.avatar

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

class SkillBgCircle(private val element: String) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        val canvasWidth = canvas.size.width
        val canvasHeight = canvas.size.height
        // With no start or end given, verticalGradient runs from the top to the bottom of the
        // drawing area.
        canvas.drawCircle(
            brush = Brush.verticalGradient(enkaComposeUI.getSkillBgColor(element)),
            radius = canvas.size.minDimension / 2,
            center = Offset(x = canvasWidth / 2, y = canvasHeight / 2),
        )
    }
}
