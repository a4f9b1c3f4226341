package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.ContentScale
import androidx.glance.layout.padding
import androidx.glance.layout.size
import kotlin.jvm.internal.Ref

/**
 * Draws five indicator dots in a column. Each dot shows pointOn when its ref is true and pointOff
 * otherwise.
 */
class HorizontalResinPoints(
    private val point1: Ref.BooleanRef,
    private val pointOn: Int,
    private val pointOff: Int,
    private val zoom: Float,
    private val point2: Ref.BooleanRef,
    private val point3: Ref.BooleanRef,
    private val point4: Ref.BooleanRef,
    private val point5: Ref.BooleanRef
) : @Composable ColumnScope.() -> Unit {

    /**
     * Each ref is read when this composes. BooleanRef is not Compose state, so later writes appear
     * only after the widget is composed again.
     */
    @Composable
    override fun invoke(p1: ColumnScope) {
        // The padding sits inside the 8*zoom square. At zoom 2 that is a 16dp slot with 12dp of
        // height left for the image. Fit keeps the drawable's aspect ratio.
        Image(
            ImageProvider(if (point1.element) pointOn else pointOff),
            "",
            GlanceModifier.size((8 * zoom).dp).padding(vertical = (zoom * 1).dp),
            ContentScale.Fit
        )
        Image(
            ImageProvider(if (point2.element) pointOn else pointOff),
            "",
            GlanceModifier.size((8 * zoom).dp).padding(vertical = (zoom * 1).dp),
            ContentScale.Fit
        )
        Image(
            ImageProvider(if (point3.element) pointOn else pointOff),
            "",
            GlanceModifier.size((8 * zoom).dp).padding(vertical = (zoom * 1).dp),
            ContentScale.Fit
        )
        Image(
            ImageProvider(if (point4.element) pointOn else pointOff),
            "",
            GlanceModifier.size((8 * zoom).dp).padding(vertical = (zoom * 1).dp),
            ContentScale.Fit
        )
        Image(
            ImageProvider(if (point5.element) pointOn else pointOff),
            "",
            GlanceModifier.size((8 * zoom).dp).padding(vertical = (zoom * 1).dp),
            ContentScale.Fit
        )
    }
}
