/*
 * Forwards the third role slot to the shared widget's roleItem, passing zoom, the nullable role3
 * bitmap and circlePb3 unchanged.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.graphics.Bitmap
import androidx.compose.runtime.Composable

class RoleContent3(
    private val zoom:Float,
    private val role3:Bitmap?,
    private val circlePb3:Int,
    private val widget:GlanceWidgetUI4_2_complex_horizontal
) {
    @Composable
    operator fun invoke() {
        widget.roleItem(zoom, role3, circlePb3)
    }
}
