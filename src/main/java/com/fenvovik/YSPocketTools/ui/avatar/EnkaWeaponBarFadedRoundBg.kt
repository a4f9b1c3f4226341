/*
 * Fills the whole draw area with a rounded rectangle of radius 10 in enkaJingLianBG at 0.2 alpha,
 * a dimmed twin of EnkaWeaponBarFullRoundBg.
 */
package com.fenvovik.YSPocketTools.ui.avatar

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope

import com.fenvovik.YSPocketTools.ui.ui.theme.LocalColor

internal object EnkaWeaponBarFadedRoundBg : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawRoundRect(
            color = LocalColor.enkaJingLianBG,
            cornerRadius = CornerRadius(10f, 10f),
            alpha = 0.2f
        )
    }
}
