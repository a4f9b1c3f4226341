package com.fenvovik.YSPocketTools.ui.widgets

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

internal class RoleBox5Content(
    private val widget: GlanceWidgetUI4_2_complex,
    private val zoom: Ref.FloatRef,
    private val role: Ref.ObjectRef<Bitmap?>,
    private val circlePb: Ref.IntRef
) {
    /**
     * role.element is read again here when composing, separately from the caller's null check.
     */
    @Composable
    operator fun invoke() {
        widget.roleItem(zoom.element, role.element, circlePb.element)
    }
}
