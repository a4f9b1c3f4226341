package com.fenvovik.YSPocketTools.ui.widgets

import android.graphics.Bitmap
import androidx.compose.runtime.Composable

internal class RoleBox5Content(
    private val widget: GlanceWidgetUI4_2_complex,
    private val zoom: Float,
    private val role: Bitmap?,
    private val circlePb: Int
) {
    /**
     * role is read again here when composing, separately from the caller's null check.
     */
    @Composable
    operator fun invoke() {
        widget.roleItem(zoom, role, circlePb)
    }
}
