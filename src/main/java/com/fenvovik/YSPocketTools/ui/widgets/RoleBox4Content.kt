/*
 * Keeps one slot's zoom, bitmap and circlePb and hands them directly to widget.roleItem during
 * composition.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.graphics.Bitmap
import androidx.compose.runtime.Composable

internal class RoleBox4Content(
    private val widget: GlanceWidgetUI4_2_complex,
    private val zoom: Float,
    private val role: Bitmap,
    private val circlePb: Int
) {
    @Composable
    operator fun invoke() {
        widget.roleItem(zoom, role, circlePb)
    }
}
