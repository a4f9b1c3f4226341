package com.fenvovik.YSPocketTools.ui.widgets

import android.graphics.Bitmap
import androidx.compose.runtime.Composer

/**
 * Draws the third role slot through widget.roleItem, scaled by zoom.
 */
class RoleContent3(
    private val zoom:Float,
    private val role3:Bitmap,
    private val circlePb3:Int,
    private val widget:GlanceWidgetUI4_2_complex_horizontal
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        widget.roleItem(zoom, role3, circlePb3)
    }
}
