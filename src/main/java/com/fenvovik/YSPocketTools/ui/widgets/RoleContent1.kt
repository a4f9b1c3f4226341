/*
 * Forwards the first role slot to the shared widget's roleItem, passing zoom, the nullable role1
 * bitmap and circlePb1 unchanged.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.graphics.Bitmap
import androidx.compose.runtime.Composable

class RoleContent1(
    private val zoom:Float,
    private val role1:Bitmap?,
    private val circlePb1:Int,
    private val widget:GlanceWidgetUI4_2_complex_horizontal
) {
    @Composable
    operator fun invoke() {
        widget.roleItem(zoom, role1, circlePb1)
    }
}
