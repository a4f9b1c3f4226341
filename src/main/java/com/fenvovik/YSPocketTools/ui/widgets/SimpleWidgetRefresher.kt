package com.fenvovik.YSPocketTools.ui.widgets

import android.util.Log

import androidx.glance.appwidget.GlanceAppWidgetManager

import com.fenvovik.YSPocketTools.HomeScreen

class SimpleWidgetRefresher(private val activity: widgetSettingSimpleActivity) {
    // Saves the settings and updates the configured widget, whichever of the two simple widget types it is.
    suspend fun refresh() {
        val manager = GlanceAppWidgetManager(activity.application)
        for (id in manager.getGlanceIds(GlanceWidgetUI2_2_simple::class.java)) {
            Log.i("GlanceId", id.toString())
            // Ids are matched by string form against configuredGlanceId, the id this screen configures.
            if (id.toString() == configuredGlanceId.toString()) {
                activity.saveInfo()
                GlanceWidgetUI2_2_simple().update(activity.application, id)
                HomeScreen.returnHome()
                activity.finish()
            }
        }
        val interManager = GlanceAppWidgetManager(activity.application)
        // Runs even after a match above, so each widget type whose id list holds configuredGlanceId is
        // saved and updated.
        for (id in interManager.getGlanceIds(GlanceWidgetUI2_2_simple_inter::class.java)) {
            if (id.toString() == configuredGlanceId.toString()) {
                activity.saveInfo()
                GlanceWidgetUI2_2_simple_inter().update(activity.application, id)
                HomeScreen.returnHome()
                activity.finish()
            }
        }
    }
}
