/*
 * Forwards the second role slot to the shared widget's roleItem, passing zoom, the nullable role2
 * bitmap and circlePb2 unchanged.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.graphics.Bitmap
import androidx.compose.runtime.Composable

class RoleContent2(
    private val zoom:Float,
    private val role2:Bitmap?,
    private val circlePb2:Int,
    private val widget:GlanceWidgetUI4_2_complex_horizontal
) {
    @Composable
    operator fun invoke() {
        widget.roleItem(zoom, role2, circlePb2)
    }
}
