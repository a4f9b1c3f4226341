/*
 * Forwards the fourth role slot to the shared widget's roleItem, passing zoom, the nullable role4
 * bitmap and circlePb4 unchanged.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.graphics.Bitmap
import androidx.compose.runtime.Composable

class RoleContent4(
    private val zoom:Float,
    private val role4:Bitmap?,
    private val circlePb4:Int,
    private val widget:GlanceWidgetUI4_2_complex_horizontal
) {
    @Composable
    operator fun invoke() {
        widget.roleItem(zoom, role4, circlePb4)
    }
}
