/*
 * Fills the draw area with a rounded rectangle with 10-pixel corners. Its color is read from the
 * shared LongRef on every draw, so a value written to the ref later is used on the next draw.
 */
package com.fenvovik.YSPocketTools.ui.avatar

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.internal.Ref

internal class ReliquaryTitleBarMarkBackground(private val markColor: Ref.LongRef) : (DrawScope) -> Unit {
    override operator fun invoke(drawScope: DrawScope) {
        drawScope.drawRoundRect(
            color = Color(markColor.element.toULong()),
            cornerRadius = CornerRadius(10f, 10f)
        )
    }
}
