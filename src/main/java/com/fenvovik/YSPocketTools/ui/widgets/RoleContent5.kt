/*
 * Forwards the fifth role slot to the shared widget's roleItem, passing zoom, the nullable role5
 * bitmap and circlePb5 unchanged.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.graphics.Bitmap
import androidx.compose.runtime.Composable

class RoleContent5(
    private val zoom:Float,
    private val role5:Bitmap?,
    private val circlePb5:Int,
    private val widget:GlanceWidgetUI4_2_complex_horizontal
) {
    @Composable
    operator fun invoke() {
        widget.roleItem(zoom, role5, circlePb5)
    }
}
