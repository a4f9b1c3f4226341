/*
 * Resolves raw resources by name and holds a widget id shared across the package.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.glance.GlanceId
import com.fenvovik.YSPocketTools.utils.application

/**
 * getIdentifier returns 0 when no raw resource has this name.
 */
internal fun getVoiceId(name: String?): Int {
    val r = application.resources
    return r.getIdentifier(
        name, "raw",
        application.packageName
    )
}

lateinit var configuredGlanceId: GlanceId
