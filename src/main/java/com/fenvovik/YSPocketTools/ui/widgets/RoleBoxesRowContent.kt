/*
 * Builds the role row from five optional bitmaps. A non-null bitmap gets a weighted box that holds
 * its RoleContent helper, along with the matching circlePb value and the parent. A null bitmap is
 * left out, and its value goes unused. Content takes the caller's RowScope because defaultWeight
 * exists only inside that scope.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Box
import androidx.glance.layout.RowScope

class RoleBoxesRowContent(
    private val role1: Bitmap?,
    private val role2: Bitmap?,
    private val role3: Bitmap?,
    private val role4: Bitmap?,
    private val role5: Bitmap?,
    private val parent: GlanceWidgetUI4_2_complex_horizontal,
    private val zoom: Float,
    private val circlePb1: Int,
    private val dirty: Int,
    private val circlePb2: Int,
    private val circlePb3: Int,
    private val circlePb4: Int,
    private val circlePb5: Int,
) {
    @Composable
    fun Content(rowScope: RowScope) {
        if (role1 != null) {
            // All the boxes that appear share the row width equally, so with three non-null
            // bitmaps each box takes a third of the width.
            Box(modifier = with(rowScope) { GlanceModifier.defaultWeight() }) {
                // role1 is smart-cast to non-null here because it is a private val that was
                // checked just above.
                RoleContent1(zoom, role1, circlePb1, parent)()
            }
        }
        if (role2 != null) {
            Box(modifier = with(rowScope) { GlanceModifier.defaultWeight() }) {
                RoleContent2(zoom, role2, circlePb2, parent)()
            }
        }
        if (role3 != null) {
            Box(modifier = with(rowScope) { GlanceModifier.defaultWeight() }) {
                RoleContent3(zoom, role3, circlePb3, parent)()
            }
        }
        if (role4 != null) {
            Box(modifier = with(rowScope) { GlanceModifier.defaultWeight() }) {
                RoleContent4(zoom, role4, circlePb4, parent)()
            }
        }
        // The fifth bitmap decides whether the fifth box appears.
        if (role5 != null) {
            Box(modifier = with(rowScope) { GlanceModifier.defaultWeight() }) {
                RoleContent5(zoom, role5, circlePb5, parent)()
            }
        }
    }
}
