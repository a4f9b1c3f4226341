/*
 * Renders one widget panel from values the caller supplies: a background image from a resource id,
 * a title row, and a row of up to five role boxes. Each inset is multiplied by zoom, so the same
 * layout scales with any size factor. The class only stores its constructor values and passes them
 * to ExpTitleRowContent and RoleBoxesRowContent, so Content must be called inside a Glance
 * composition.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding

/**
 * Downstream, each circlePbN is paired with roleN, so the two groups must stay in matching order.
 */
class ImageRowContent(
    private val mainLong: Int,
    private val zoom: Float,
    private val titleColorMajor: Color,
    private val expRemain: String,
    private val imagesandClockFull: Int,
    private val imagesandClockEmpty: Int,
    private val resinText: Color,
    private val role1: Bitmap?,
    private val role2: Bitmap?,
    private val role3: Bitmap?,
    private val role4: Bitmap?,
    private val role5: Bitmap?,
    private val parent: GlanceWidgetUI4_2_complex_horizontal,
    private val circlePb1: Int,
    private val dirty: Int,
    private val circlePb2: Int,
    private val circlePb3: Int,
    private val circlePb4: Int,
    private val circlePb5: Int,
) {
    @Composable
    fun Content() {
        // FillBounds stretches the mainLong drawable to the image's bounds without keeping its
        // aspect ratio, and the image is emitted before both rows.
        Image(
            provider = ImageProvider(mainLong),
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
            modifier = GlanceModifier
        )
        Row(
            modifier = GlanceModifier
                .fillMaxWidth()
                .padding(
                    start = Dp((5 * zoom)),
                    top = Dp((2f * zoom)),
                ), verticalAlignment = Alignment.Vertical.CenterVertically
        ) {
            // The helper is built first and then called with this RowScope, so its children are
            // placed as items of this row.
            ExpTitleRowContent(zoom, titleColorMajor, expRemain, imagesandClockFull, imagesandClockEmpty, resinText)(this)
        }
        Row(
            modifier = GlanceModifier.padding(start = Dp((2f * zoom)), top = Dp((20 * zoom)), end = Dp((2f * zoom))).fillMaxWidth(),
            ) {
            RoleBoxesRowContent(
                role1 = role1,
                role2 = role2,
                role3 = role3,
                role4 = role4,
                role5 = role5,
                parent = parent,
                zoom = zoom,
                circlePb1 = circlePb1,
                dirty = dirty,
                circlePb2 = circlePb2,
                circlePb3 = circlePb3,
                circlePb4 = circlePb4,
                circlePb5 = circlePb5,
            ).Content(this)
        }
    }
}
