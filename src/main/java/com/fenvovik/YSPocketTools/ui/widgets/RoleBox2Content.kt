package com.fenvovik.YSPocketTools.ui.widgets

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

internal class RoleBox2Content(
    private val widget: GlanceWidgetUI4_2_complex,
    private val zoom: Ref.FloatRef,
    private val role: Bitmap,
    private val circlePb: Ref.IntRef
) {
    /**
     * zoom and circlePb are read at composition, not at construction.
     */
    @Composable
    operator fun invoke() {
        widget.roleItem(zoom.element, role, circlePb.element)
    }
}
