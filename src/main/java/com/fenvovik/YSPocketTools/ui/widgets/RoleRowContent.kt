/*
 * Lays out up to five role slots across a Glance Row. Each non-null bitmap gets its own Box with
 * defaultWeight, and that Box delegates to the matching RoleBox class with the same-numbered
 * circlePb.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Box
import androidx.glance.layout.RowScope

internal class RoleRowContent(
    private val role1: Bitmap?,
    private val role2: Bitmap?,
    private val role3: Bitmap?,
    private val role4: Bitmap?,
    private val role5: Bitmap?,
    private val widget: GlanceWidgetUI4_2_complex,
    private val zoom: Float,
    private val circlePb1: Int,
    private val circlePb2: Int,
    private val circlePb3: Int,
    private val circlePb4: Int,
    private val circlePb5: Int
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // A null slot produces no Box at all. Present slots therefore split the width equally; for
        // example, three bitmaps give each Box one third.
        if (role1 != null) {
            // defaultWeight is a RowScope extension, so with(rowScope) is needed here. The null
            // check smart-casts role1 to Bitmap for RoleBox1Content.
            Box(modifier = with(rowScope) { GlanceModifier.defaultWeight() }, content = { RoleBox1Content(widget, zoom, role1, circlePb1)() })
        }
        if (role2 != null) {
            Box(modifier = with(rowScope) { GlanceModifier.defaultWeight() }, content = { RoleBox2Content(widget, zoom, role2, circlePb2)() })
        }
        if (role3 != null) {
            Box(modifier = with(rowScope) { GlanceModifier.defaultWeight() }, content = { RoleBox3Content(widget, zoom, role3, circlePb3)() })
        }
        if (role4 != null) {
            Box(modifier = with(rowScope) { GlanceModifier.defaultWeight() }, content = { RoleBox4Content(widget, zoom, role4, circlePb4)() })
        }
        // Slots appear in numeric order, with role5 last among those present.
        if (role5 != null) {
            Box(modifier = with(rowScope) { GlanceModifier.defaultWeight() }, content = { RoleBox5Content(widget, zoom, role5, circlePb5)() })
        }
    }
}
