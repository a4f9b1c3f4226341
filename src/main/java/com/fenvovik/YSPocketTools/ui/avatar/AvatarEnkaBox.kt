/*
 * Fills the whole canvas with a rounded rectangle that has a 30 px corner radius and is drawn at
 * half opacity, using a single shared drawing object.
 */
package com.fenvovik.YSPocketTools.ui.avatar

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

object AvatarEnkaBox : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        canvas.drawRoundRect(
            color = Color(4292925127L),
            cornerRadius = CornerRadius(30f, 30f),
            alpha = 0.5f
        )
    }
}
