package com.fenvovik.YSPocketTools.ui.widgets

import android.graphics.Bitmap
import androidx.compose.runtime.Composer

/**
 * Draws the second role slot through widget.roleItem, scaled by zoom.
 */
class RoleContent2(
    private val zoom:Float,
    private val role2:Bitmap,
    private val circlePb2:Int,
    private val widget:GlanceWidgetUI4_2_complex_horizontal
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        widget.roleItem(zoom, role2, circlePb2)
    }
}
