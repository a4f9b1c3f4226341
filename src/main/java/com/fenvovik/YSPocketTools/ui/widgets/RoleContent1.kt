package com.fenvovik.YSPocketTools.ui.widgets

import android.graphics.Bitmap
import androidx.compose.runtime.Composer

/**
 * Draws the first role slot through widget.roleItem, scaled by zoom.
 */
class RoleContent1(
    private val zoom:Float,
    private val role1:Bitmap,
    private val circlePb1:Int,
    private val widget:GlanceWidgetUI4_2_complex_horizontal
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        widget.roleItem(zoom, role1, circlePb1)
    }
}
