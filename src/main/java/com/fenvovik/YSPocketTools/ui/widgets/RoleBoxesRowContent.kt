package com.fenvovik.YSPocketTools.ui.widgets

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Box
import androidx.glance.layout.RowScope
import kotlin.jvm.internal.Ref

/**
 * Lays out up to five role boxes in one row. A slot is drawn only when its bitmap is present, so
 * the row holds between zero and five boxes.
 */
class RoleBoxesRowContent(
    private val role1: Bitmap?,
    private val role2: Bitmap?,
    private val role3: Bitmap?,
    private val role4: Bitmap?,
    private val role5: Ref.ObjectRef<Bitmap?>,
    private val parent: GlanceWidgetUI4_2_complex_horizontal,
    private val zoom: Ref.FloatRef,
    private val circlePb1: Ref.IntRef,
    private val `$dirty`: Int,
    private val circlePb2: Ref.IntRef,
    private val circlePb3: Ref.IntRef,
    private val circlePb4: Ref.IntRef,
    private val circlePb5: Ref.IntRef,
) {
    @Composable
    fun Content(rowScope: RowScope) {
        // A null bitmap drops the whole box rather than leaving an empty slot, so the other boxes
        // take up its share of the width.
        if (role1 != null) {
            // defaultWeight is a RowScope extension, hence the with(rowScope). Each present box
            // gets an equal weight, so three bitmaps give each box a third of the row.
            Box(modifier = with(rowScope) { GlanceModifier.defaultWeight() }) {
                RoleContent1(
                    parent = parent,
                    zoom = zoom,
                    role1 = role1,
                    circlePb1 = circlePb1,
                    `$dirty` = `$dirty`,
                )
            }
        }
        if (role2 != null) {
            Box(modifier = with(rowScope) { GlanceModifier.defaultWeight() }) {
                RoleContent2(
                    parent = parent,
                    zoom = zoom,
                    role2 = role2,
                    circlePb2 = circlePb2,
                    `$dirty` = `$dirty`,
                )
            }
        }
        if (role3 != null) {
            Box(modifier = with(rowScope) { GlanceModifier.defaultWeight() }) {
                RoleContent3(
                    parent = parent,
                    zoom = zoom,
                    role3 = role3,
                    circlePb3 = circlePb3,
                    `$dirty` = `$dirty`,
                )
            }
        }
        if (role4 != null) {
            Box(modifier = with(rowScope) { GlanceModifier.defaultWeight() }) {
                RoleContent4(
                    parent = parent,
                    zoom = zoom,
                    role4 = role4,
                    circlePb4 = circlePb4,
                    `$dirty` = `$dirty`,
                )
            }
        }
        // Unlike role1 to role4, the fifth bitmap is read through its ref's element when Content
        // runs, and that value decides whether the fifth box appears.
        if (role5.element != null) {
            Box(modifier = with(rowScope) { GlanceModifier.defaultWeight() }) {
                RoleContent5(
                    parent = parent,
                    zoom = zoom,
                    role5 = role5,
                    circlePb5 = circlePb5,
                    `$dirty` = `$dirty`,
                )
            }
        }
    }
}
