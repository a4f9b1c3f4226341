package com.fenvovik.YSPocketTools.ui.widgets

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import kotlin.jvm.internal.Ref

/**
 * Stacks a background image, the resin row and the role-box row. In ColumnContent these are
 * children of a Box, so all three overlap from the top-left rather than flowing one under another.
 */
class ImageRowContent(
    private val mainLong: Ref.IntRef,
    private val zoom: Ref.FloatRef,
    private val titleColorMajor: Ref.LongRef,
    private val expRemain: String,
    private val imagesandClockFull: Ref.IntRef,
    private val imagesandClockEmpty: Ref.IntRef,
    private val resinText: Ref.LongRef,
    private val role1: Bitmap?,
    private val role2: Bitmap?,
    private val role3: Bitmap?,
    private val role4: Bitmap?,
    private val role5: Ref.ObjectRef<Bitmap?>,
    private val parent: GlanceWidgetUI4_2_complex_horizontal,
    private val circlePb1: Ref.IntRef,
    private val `$dirty`: Int,
    private val circlePb2: Ref.IntRef,
    private val circlePb3: Ref.IntRef,
    private val circlePb4: Ref.IntRef,
    private val circlePb5: Ref.IntRef,
) {
    @Composable
    fun Content() {
        // Emitted first so it is drawn beneath both rows. FillBounds stretches the image to the
        // bounds without keeping its aspect ratio.
        Image(
            provider = ImageProvider(mainLong.element),
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
            modifier = GlanceModifier.Companion
        )
        // Insets scale with zoom. At zoom 1.5 this gives 7.5 dp start and 3 dp top padding.
        Row(
            modifier = GlanceModifier
                .fillMaxWidth()
                .padding(
                    start = Dp((5 * zoom.element)),
                    top = Dp((2f * zoom.element)),
                ), verticalAlignment = Alignment.Vertical.CenterVertically
        ) {
            ResinRowContent(
                zoom = zoom,
                titleColorMajor = titleColorMajor,
                expRemain = expRemain,
                imagesandClockFull = imagesandClockFull,
                imagesandClockEmpty = imagesandClockEmpty,
                resinText = resinText
            ).Content()
        }
        // Because the rows overlap rather than stack, the role boxes are kept below the resin row
        // only by the 20*zoom top padding. At zoom 1 that is 20 dp from the top of the box.
        Row(
            modifier = GlanceModifier.padding(start = Dp((2f * zoom.element)), top = Dp((20 * zoom.element)), end = Dp((2f * zoom.element))).fillMaxWidth(),
            ) {
            // Passing this hands over the Row's scope, which each role box needs for its equal
            // weight.
            RoleBoxesRowContent(
                role1 = role1,
                role2 = role2,
                role3 = role3,
                role4 = role4,
                role5 = role5,
                parent = parent,
                zoom = zoom,
                circlePb1 = circlePb1,
                `$dirty` = `$dirty`,
                circlePb2 = circlePb2,
                circlePb3 = circlePb3,
                circlePb4 = circlePb4,
                circlePb5 = circlePb5,
            ).Content(this)
        }
    }
}
