/*
 * Carries the configuration screen's choices into the placed Glance widget being configured. The
 * function reads the current values out of the Compose MutableState holders. It asks
 * GlanceAppWidgetManager for the placed ids of each widget class in turn. On a match it stores the
 * values through the activity, redraws that id, returns home and closes the activity. It relies on
 * configuredGlanceId already holding the id of the widget being configured; if no placed id
 * matches, nothing is saved or redrawn. Being suspend, it must run inside a coroutine.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.glance.appwidget.GlanceAppWidgetManager
import com.fenvovik.YSPocketTools.HomeScreen

/**
 * Pushes the chosen settings to the one placed widget whose id string matches configuredGlanceId, then
 * saves and redraws it. Every widget class below is scanned in the same way. The zhuochong classes
 * keep only Zoom and Speed.
 */
suspend fun settingPageWidgetUpdate(
    settingPageActivity: widgetSettingActivity,
    id: String,

    whichItem: MutableState<String>,
    Zoom: MutableState<Float>,
    drawColorR: MutableState<Float>,
    drawColorG: MutableState<Float>,
    drawColorB: MutableState<Float>,
    theme: MutableState<String>,
    Alpha: MutableState<Int>,
    timeShow: MutableState<Boolean>,
    uid: MutableState<String>,
    Speed: MutableState<Float>
){
    // The application context is used for the manager and every update call, so those calls are
    // not bound to the activity that finish() closes further down.
    val context = settingPageActivity.application
    //通过context获取当前应用Widget的管理器
    val glanceManager = GlanceAppWidgetManager(context)

    // getGlanceIds returns only the widgets of this one class that are currently placed; with none
    // placed the list is empty and the forEach below does nothing.
    val glanceIds = glanceManager.getGlanceIds(GlanceWidgetUI4_2_complex::class.java)
    // Every placed widget of the class is visited and logged, so the log shows all candidate ids
    // next to the one being looked for.
    glanceIds.forEach { glanceId ->

        Log.i("GlanceId", glanceId.toString())

        // Both sides are turned into strings before comparing, so a match needs only the same text
        // form, whatever type configuredGlanceId has.
        if (glanceId.toString() == configuredGlanceId.toString()) {
            // The values are stored before update is called, so the redraw that follows can
            // already see the new settings; whichItem through Speed are passed as plain values
            // read at this moment.
            settingPageActivity.saveInfo(
                id,
                whichItem.value,
                Zoom.value,
                drawColorR.value,
                drawColorG.value,
                drawColorB.value,
                theme.value,
                Alpha.value,
                timeShow.value,
                uid.value,
                Speed.value
            )

            val glanceWidget42 = GlanceWidgetUI4_2_complex()
            // update asks Glance to recompose and redraw just this glanceId; other placed widgets
            // of the same class keep their current content.
            glanceWidget42.update(context, glanceId)
            // Going home first means the user sees the redrawn widget on the launcher rather than
            // the configuration screen.
            HomeScreen.returnHome()
            // finish() only asks the system to close the activity; the function keeps running, so
            // the remaining widget classes below are still queried and compared.
            settingPageActivity.finish()
        }

    }


    // Same lookup, save, redraw and close sequence as above, here for the 2x2 transparency class;
    // the order of the blocks only decides which class is checked first.
    val glanceIds1 = glanceManager.getGlanceIds(GlanceWidgetUI2_2_transparency::class.java)
    glanceIds1.forEach { glanceId ->
        Log.i("GlanceId", glanceId.toString())
        if (glanceId.toString() == configuredGlanceId.toString()) {


            settingPageActivity.saveInfo(
                id,
                whichItem.value,
                Zoom.value,
                drawColorR.value,
                drawColorG.value,
                drawColorB.value,
                theme.value,
                Alpha.value,
                timeShow.value,
                uid.value,
                Speed.value
            )

            val glanceWidget22 = GlanceWidgetUI2_2_transparency()
            glanceWidget22.update(context, glanceId)
            HomeScreen.returnHome()
            settingPageActivity.finish()
        }
    }

    // Same sequence for the 2x2 complex class, again saving the full set of values.
    val glanceIds2 = glanceManager.getGlanceIds(GlanceWidgetUI2_2_complex::class.java)
    glanceIds2.forEach { glanceId ->
        Log.i("GlanceId", glanceId.toString())
        if (glanceId.toString() == configuredGlanceId.toString()) {

            settingPageActivity.saveInfo(
                id,
                whichItem.value,
                Zoom.value,
                drawColorR.value,
                drawColorG.value,
                drawColorB.value,
                theme.value,
                Alpha.value,
                timeShow.value,
                uid.value,
                Speed.value
            )

            val glanceWidget22C = GlanceWidgetUI2_2_complex()
            glanceWidget22C.update(context, glanceId)
            HomeScreen.returnHome()
            settingPageActivity.finish()
        }
    }


    // Same sequence for the 4x1 transparency class.
    val glanceIds3 = glanceManager.getGlanceIds(GlanceWidgetUI4_1_transparency::class.java)
    glanceIds3.forEach { glanceId ->
        Log.i("GlanceId", glanceId.toString())
        if (glanceId.toString() == configuredGlanceId.toString()) {
            settingPageActivity.saveInfo(
                id,
                whichItem.value,
                Zoom.value,
                drawColorR.value,
                drawColorG.value,
                drawColorB.value,
                theme.value,
                Alpha.value,
                timeShow.value,
                uid.value,
                Speed.value
            )

            val glanceWidget41T = GlanceWidgetUI4_1_transparency()
            glanceWidget41T.update(context, glanceId)
            HomeScreen.returnHome()
            settingPageActivity.finish()
        }
    }



    // Same sequence for the 4x2 transparency class.
    val glanceIds4 = glanceManager.getGlanceIds(GlanceWidgetUI4_2_transparency::class.java)
    glanceIds4.forEach { glanceId ->
        Log.i("GlanceId", glanceId.toString())
        if (glanceId.toString() == configuredGlanceId.toString()) {

            settingPageActivity.saveInfo(
                id,
                whichItem.value,
                Zoom.value,
                drawColorR.value,
                drawColorG.value,
                drawColorB.value,
                theme.value,
                Alpha.value,
                timeShow.value,
                uid.value,
                Speed.value
            )

            val glanceWidget42T = GlanceWidgetUI4_2_transparency()
            glanceWidget42T.update(context, glanceId)
            HomeScreen.returnHome()
            settingPageActivity.finish()
        }
    }

    // Same sequence for the horizontal 4x2 complex class.
    val glanceIds5 = glanceManager.getGlanceIds(GlanceWidgetUI4_2_complex_horizontal::class.java)
    glanceIds5.forEach { glanceId ->
        Log.i("GlanceId", glanceId.toString())
        if (glanceId.toString() == configuredGlanceId.toString()) {

            settingPageActivity.saveInfo(
                id,
                whichItem.value,
                Zoom.value,
                drawColorR.value,
                drawColorG.value,
                drawColorB.value,
                theme.value,
                Alpha.value,
                timeShow.value,
                uid.value,
                Speed.value
            )

            val glanceWidget42h = GlanceWidgetUI4_2_complex_horizontal()
            glanceWidget42h.update(context, glanceId)
            HomeScreen.returnHome()
            settingPageActivity.finish()
        }
    }


    // The gif classes take the full saveInfo call as well, colours, theme, Alpha, timeShow and uid
    // included.
    val glanceIds6 = glanceManager.getGlanceIds(GlanceWidgetUI_gif_hutaoao::class.java)
    glanceIds6.forEach { glanceId ->
        Log.i("GlanceId", glanceId.toString())
        if (glanceId.toString() == configuredGlanceId.toString()) {
            settingPageActivity.saveInfo(
                id,
                whichItem.value,
                Zoom.value,
                drawColorR.value,
                drawColorG.value,
                drawColorB.value,
                theme.value,
                Alpha.value,
                timeShow.value,
                uid.value,
                Speed.value
            )

            val glanceWidgetUIGifHutao = GlanceWidgetUI_gif_hutaoao()
            glanceWidgetUIGifHutao.update(context, glanceId)
            HomeScreen.returnHome()
            settingPageActivity.finish()
        }
    }
    // Same full save and redraw for the niluw gif class.
    val glanceIds7 = glanceManager.getGlanceIds(GlanceWidgetUI_gif_niluw::class.java)
    glanceIds7.forEach { glanceId ->
        Log.i("GlanceId", glanceId.toString())
        if (glanceId.toString() == configuredGlanceId.toString()) {
            settingPageActivity.saveInfo(
                id,
                whichItem.value,
                Zoom.value,
                drawColorR.value,
                drawColorG.value,
                drawColorB.value,
                theme.value,
                Alpha.value,
                timeShow.value,
                uid.value,
                Speed.value
            )

            val glanceWidgetUIGifNilu = GlanceWidgetUI_gif_niluw()
            glanceWidgetUIGifNilu.update(context, glanceId)
            HomeScreen.returnHome()
            settingPageActivity.finish()
        }
    }

    // From here on the zhuochong classes are matched by the same string comparison, but they take
    // a different save path.
    val glanceIds8 = glanceManager.getGlanceIds(GlanceWidgetUI_zhuochong_hutao::class.java)
    glanceIds8.forEach { glanceId ->
        Log.i("GlanceId", glanceId.toString())
        if (glanceId.toString() == configuredGlanceId.toString()) {
            // Only id, Zoom and Speed reach storage here; whichItem, the colour channels, theme,
            // Alpha, timeShow and uid are read by the caller but dropped for this class.
            settingPageActivity.saveInfoZhuochong(
                id,
                Zoom.value,
                Speed.value
            )

            val glanceWidgetUIZhuochong = GlanceWidgetUI_zhuochong_hutao()
            glanceWidgetUIZhuochong.update(context, glanceId)
            HomeScreen.returnHome()
            settingPageActivity.finish()
        }
    }

    // Same reduced save for the nilu zhuochong class, followed by the same redraw, return home and
    // finish.
    val glanceIds9 = glanceManager.getGlanceIds(GlanceWidgetUI_zhuochong_nilu::class.java)
    glanceIds9.forEach { glanceId ->
        Log.i("GlanceId", glanceId.toString())
        if (glanceId.toString() == configuredGlanceId.toString()) {
            settingPageActivity.saveInfoZhuochong(
                id,
                Zoom.value,
                Speed.value
            )

            val glanceWidgetUIZhuochong = GlanceWidgetUI_zhuochong_nilu()
            // As above, the redraw comes after saveInfoZhuochong, so it can pick up the new Zoom
            // and Speed.
            glanceWidgetUIZhuochong.update(context, glanceId)
            HomeScreen.returnHome()
            settingPageActivity.finish()
        }
    }
}
