/*
 * Draws a horizontal progress bar as a Surface filled with the background color, with its alpha
 * replaced, and clipped to rounded corners. A rounded rectangle is then drawn on top, its width
 * being the full width times progress. The fill lambda is remembered, keyed on progress, inner
 * radius, color and front alpha, so it is rebuilt when any of these changes. A drawBehind
 * extension hands its lambda, plus inspector info, to DrawBackgroundModifier.
 */
package com.fenvovik.YSPocketTools.ui.layoutItem

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Keeps the RGB channels and overrides alpha, so opaque red with alpha 0.5 becomes
 * half-transparent red.
 */
fun changeAlpha(color: Color, alpha: Float): Color {
    return Color(color.red, color.green, color.blue, alpha)
}

@Composable
fun ProgressBar(
    modifier: Modifier,
    progress: Float,
    alphaFrontground : Float = 1f,
    alphaBackground : Float = 1f,
    color: Color,
    cornerRadius: Dp,
    incornerRadius: Dp = 0.dp,
    backgroundColor: Color
) {
    // Draws the filled part over the content, its width scaled by progress
    val drawWL = remember<ContentDrawScope.() -> Unit>(progress, incornerRadius, color, alphaFrontground) {
        {
            // The content is drawn first so the fill rectangle lands on top of it.
            drawContent()
            // With progress 0.25 on a 200px-wide bar, the fill is 50px wide, starting at the left
            // edge.
            drawRoundRect(
                color = color,
                topLeft = Offset.Zero,
                size = this.size.copy(width = this.size.width * progress),
                cornerRadius = CornerRadius(incornerRadius.toPx()),
                alpha = alphaFrontground
            )
        }
    }

    // Clipping to the same shape keeps the fill's square corners inside the outer rounding.
    Surface(
        shape = RoundedCornerShape(cornerRadius),
        modifier = modifier.clip(RoundedCornerShape(cornerRadius)).drawWithContent(drawWL),
        color = changeAlpha(backgroundColor, alphaBackground),
    ) {
    }
}

fun Modifier.drawBehind(onDraw: DrawScope.() -> Unit) = this.then(
    DrawBackgroundModifier(
        onDraw = onDraw,
        inspectorInfo = if (isDebugInspectorInfoEnabled) {
            {
                // This block is only built when debug inspector info is enabled; otherwise
                // NoInspectorInfo is passed.
                name = "drawBehind"
                properties["onDraw"] = onDraw
            }
        } else {
            NoInspectorInfo
        }
    )
)
