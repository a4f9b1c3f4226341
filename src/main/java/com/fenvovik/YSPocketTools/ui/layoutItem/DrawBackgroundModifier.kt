/*
 * Wraps a drawing lambda as a draw modifier that paints behind its content, and passes inspector
 * info up for tooling.
 */
package com.fenvovik.YSPocketTools.ui.layoutItem

import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo

internal class DrawBackgroundModifier(
    val onDraw: DrawScope.() -> Unit,
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectorValueInfo(inspectorInfo), DrawModifier {
    override fun ContentDrawScope.draw() {
        // onDraw runs before drawContent, so anything it paints sits underneath the composable's
        // own content.
        onDraw()
        drawContent()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawBackgroundModifier) return false
        // Equality compares only the onDraw lambda and ignores inspectorInfo. A new lambda
        // instance therefore makes two modifiers unequal.
        return (onDraw == other.onDraw)
    }

    override fun hashCode(): Int {
        // Hashes the same single field that equals compares, so the two stay consistent.
        return onDraw.hashCode()
    }
}
