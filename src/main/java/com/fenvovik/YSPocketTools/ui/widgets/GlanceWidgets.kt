/*
 * The home-screen widgets and the callbacks their taps run. Each widget's provideGlance turns its
 * GlanceId into the app widget id. Inside provideSettingsContent it builds a WidgetNote, which
 * reads that id's saved look and its UID's saved data, and hands the values to a card composable.
 * SettingsState serves the saved settings as Glance state. When new values are saved and update()
 * runs, the changed snapshot makes the content compose again and read them afresh. gifEngine
 * animates widgets this way, saving a frame number before each update.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.currentState
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.size
import androidx.glance.state.GlanceStateDefinition
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.loadBoolean
import com.fenvovik.YSPocketTools.utils.loadFloat
import com.fenvovik.YSPocketTools.utils.loadInt
import com.fenvovik.YSPocketTools.utils.loadString
import com.fenvovik.YSPocketTools.utils.saveInt
import com.fenvovik.YSPocketTools.utils.settings
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.io.File

/**
 * The widgets' Glance state: a copy of the saved settings, taken anew by each update(). Where it
 * differs from the last, a running session composes its content again, so what was saved is drawn.
 */
object SettingsState : GlanceStateDefinition<Map<String, *>> {
    /**
     * Glance gets this file location for fileKey, but the DataStore below reads the saved settings
     * and never touches that file.
     */
    override fun getLocation(context: Context, fileKey: String): File = context.preferencesDataStoreFile(fileKey)
    /**
     * Every collection of data runs the flow again, so each read is a fresh copy of the settings
     * at that moment, with no caching between reads.
     */
    override suspend fun getDataStore(context: Context, fileKey: String) = object : DataStore<Map<String, *>> {
        override val data = flow { emit(settings.all.toMap()) }
        // The transform is applied to a fresh snapshot and its result is returned without being
        // written anywhere, so the next read again shows only the saved settings.
        override suspend fun updateData(transform: suspend (t: Map<String, *>) -> Map<String, *>) = transform(data.first())
    }
}

/** provideContent of a widget whose stateDefinition is [SettingsState]: [content] follows the saved settings. */
suspend fun GlanceAppWidget.provideSettingsContent(content: @Composable () -> Unit): Nothing =
    provideContent { key(currentState<Map<String, *>>()) { content() } }

/** The app widget id of a placed widget, as the string its own settings are keyed by. */
suspend fun widgetKey(context: Context, glanceId: GlanceId): String =
    GlanceAppWidgetManager(context).getAppWidgetId(glanceId).toString()

/** One widget's saved look and the note saved for its UID (keys <widgetId>*, <uid>*). */
class WidgetNote(val widgetID: String) {
    // The widget's UID is stored under its bare id, and all account values below use keys made of
    // the UID plus a suffix. For a UID of "100", the current resin is read from "100resin1".
    val uid = loadString(widgetID)
    val zoom = loadFloat(widgetID + "Zoom", 1f)
    val whichItem = loadString(widgetID + "whichItem", "resin")
    // Any theme value other than exactly "Dark", including a missing one, gives the light colours
    // and background.
    val dark = loadString(widgetID + "theme", "Light") == "Dark"
    val titleColorMajor = if (dark) Color.White else Color(75, 85, 102, 255)
    val titleColorSub = if (dark) Color.LightGray else Color(130, 136, 148, 255)
    // RGB is read as floats and alpha as an int scaled to 0..1. A saved Alpha of 51 gives 0.2;
    // with nothing saved, the colour is opaque black.
    val textColor = Color(loadFloat(widgetID + "R", 0f), loadFloat(widgetID + "G", 0f), loadFloat(widgetID + "B", 0f), loadInt(widgetID + "Alpha", 255) / 255f)
    val background = if (dark) R.drawable.lay_main_dark else R.drawable.lay_main_light
    // Without a saved nickname, the card shows "UID " followed by the uid.
    val usernickname = loadString(uid + "nickname", "UID $uid")
    val level = loadString(uid + "level", "")
    val currentResin = loadString(uid + "resin1", "0")
    val maxResin = loadString(uid + "resinMax", "160")
    val resinAim = loadString(uid + "resinAim", "")
    val currentHomeCoin = loadString(uid + "homeCoin1", "0")
    val maxHomeCoin = loadString(uid + "homeCoinMax", "2400")
    val homeCoinAim = loadString(uid + "homeCoinAim", "")
    // The default is the localized unsubmitted text that DailyTaskWidgetContent compares against,
    // so an account with no saved status shows the remaining-task count.
    val dailyTaskSubmit = loadString(uid + "dailyTaskSubmit", getString(R.string.dailyTaskUnSubmit))
    val remainTask = loadString(uid + "dailyTaskStr", "4")
    // The list is 0-indexed: dailyTask[0] comes from key <uid>dailyTask1, up to dailyTask[3] from
    // dailyTask4. weeklyDone covers weekly1..weekly3 the same way.
    val dailyTask = (1..4).map { loadBoolean(uid + "dailyTask$it") }
    val weeklyStr = loadString(uid + "weeklyStr", "")
    val weekly = loadString(uid + "weekly", "0")
    val weeklyDone = (1..3).map { loadBoolean(uid + "weekly$it") }
    val transday = loadString(uid + "transRemain", "0")
    val transviable = loadBoolean(uid + "transviable")
    val expRemain = loadString(uid + "ExpRemain", "")
    /** How many of the 5 points are still dark ("0".."5"), as the 4x2 rows take it. */
    val point = { v: String, max: Int -> (5 - (v.toIntOrNull() ?: 0) * 5 / max).coerceIn(0, 5).toString() }
    /** The 5 points lit by value out of max, as the single cards take them. */
    fun points(v: String, max: String) = (1..5).map { it <= (v.toIntOrNull() ?: 0) * 5 / (max.toIntOrNull() ?: 1) }
}

/**
 * The upright 4x2 widget, which puts every WidgetNote value on one card.
 */
class GlanceWidgetUI4_2_complex : GlanceAppWidget() {
    override val stateDefinition = SettingsState
    /**
     * The widget id is resolved once per session, but the WidgetNote is rebuilt inside the keyed
     * content, so each state change rereads every saved value.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val widgetID = widgetKey(context, id)
        provideSettingsContent { Widget4_2(WidgetNote(widgetID)) }
    }

    /**
     * Draws nothing when the bitmap is null.
     */
    @Composable
    fun roleItem(zoom: Float, role: Bitmap?, circlePb: Int) {
        if (role != null) RoleItemContent(circlePb, zoom, role)()
    }

    /**
     * All arguments are positional, so their order must match Widget4_2Content's parameter list;
     * adding or moving one shifts the meaning of every later argument. The weekly flags go in from
     * weeklyDone[2] down to weeklyDone[0].
     */
    @Composable
    fun Widget4_2(n: WidgetNote) {
        Widget4_2Content(n.zoom, n.background, R.drawable.lay_text_background_data, n.titleColorMajor, R.drawable.lay_text_background_data,
            n.usernickname, n.level, R.drawable.lay_text_background_data, R.drawable.lay_main2_light, n.titleColorSub, n.currentResin,
            R.drawable.lay_main_line1, n.maxResin, R.drawable.icon_resin, n.resinAim, n.textColor, R.drawable.lay_bar_small_light,
            n.currentHomeCoin, n.maxHomeCoin, R.drawable.icon_homecoin, n.homeCoinAim, n.textColor, R.drawable.lay_bar_small_light,
            R.drawable.lay_main2_light, n.dailyTaskSubmit, n.remainTask, n.dailyTask[0], R.drawable.lay_week_full, R.drawable.lay_week_empty,
            n.dailyTask[1], n.dailyTask[2], n.dailyTask[3], n.weeklyStr, n.weekly, n.weeklyDone[2], n.weeklyDone[1], n.weeklyDone[0],
            n.transday, n.transviable, R.drawable.lay_main2_light, n.expRemain, R.drawable.lay_task_full, R.drawable.lay_task_empty,
            null, null, null, null, null, this, R.drawable.lay_home_data_on_ic, 0, R.drawable.lay_home_data_on_ic,
            R.drawable.lay_home_data_on_ic, R.drawable.lay_home_data_on_ic, R.drawable.lay_home_data_on_ic)
    }
}

/** Single-card widgets: the card saved as <widgetId>whichItem, upright (2x2) or in a row (4x1, 4x2). */
@Composable
internal fun ItemWidget(n: WidgetNote, horizontal: Boolean) {
    val z = n.zoom
    val main = R.drawable.lay_main2_light
    val on = R.drawable.lay_week_full
    val off = R.drawable.lay_week_empty
    // The card is 250x55 dp across or 110x110 dp upright, times zoom, so at zoom 1.2 a horizontal
    // card is 300x66 dp. A tap anywhere on it runs ResetAction.
    Box(GlanceModifier.size((if (horizontal) 250 else 110).dp * z, (if (horizontal) 55 else 110).dp * z)
        .clickable(actionRunCallback<ResetAction>(actionParametersOf()))) {
        // Any unknown whichItem, including the default "resin", draws the resin card. Only the
        // homecoin and resin cards change with orientation. In their horizontal forms, p is
        // WidgetNote.points: 1200 of 2400 coins gives 1200*5/2400 = 2, so p is true, true, false,
        // false, false.
        when (n.whichItem) {
            "homecoin" -> if (horizontal) n.points(n.currentHomeCoin, n.maxHomeCoin).let { p ->
                HomeCoinWidgetHorizontal(main, z, n.titleColorSub, n.homeCoinAim, n.textColor, 0, n.currentHomeCoin, n.titleColorMajor, n.maxHomeCoin, p[0], on, off, p[1], p[2], p[3], p[4]).Content()
            } else HomeCoinWidgetContent(main, z, n.titleColorSub, n.currentHomeCoin, n.titleColorMajor, 0, n.maxHomeCoin, R.drawable.lay_main_line1, R.drawable.icon_homecoin, n.homeCoinAim, n.textColor, R.drawable.lay_bar_small_light)()
            "daily" -> DailyTaskWidgetContent(main, z, n.titleColorSub, n.dailyTaskSubmit, n.titleColorMajor, n.remainTask, n.dailyTask[0], on, off, n.dailyTask[1], n.dailyTask[2], n.dailyTask[3]).Content()
            "weekly" -> WeeklyWidgetContent(main, z, n.titleColorSub, n.weeklyStr, n.titleColorMajor, n.weekly, n.weeklyDone[2], on, off, n.weeklyDone[1], n.weeklyDone[0])
            "transfor" -> TransHorizontal(main, z, n.titleColorSub, n.transviable, n.titleColorMajor, n.transday, 0, on, off)
            "explore" -> Row { ExpTitleRowContent(z, n.titleColorMajor, n.expRemain, R.drawable.lay_task_full, R.drawable.lay_task_empty, n.textColor)(this) }
            else -> if (horizontal) n.points(n.currentResin, n.maxResin).let { p ->
                ResinWidgetHorizontal(main, z, n.titleColorSub, n.resinAim, n.textColor, 0, n.currentResin, n.titleColorMajor, n.maxResin, p[0], on, off, p[1], p[2], p[3], p[4])
            } else ResinWidgetContent(main, z, n.titleColorSub, n.currentResin, n.titleColorMajor, n.maxResin, R.drawable.lay_main_line1, R.drawable.icon_resin, n.resinAim, n.textColor, R.drawable.lay_bar_small_light)()
        }
    }
}

/** The single-card widgets: the item chosen in the widget's settings, laid out across when horizontal. */
open class ItemGlanceWidget(private val horizontal: Boolean) : GlanceAppWidget() {
    override val stateDefinition = SettingsState
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val widgetID = widgetKey(context, id)
        provideSettingsContent { ItemWidget(WidgetNote(widgetID), horizontal) }
    }
}

/**
 * These four single-card types differ only in orientation: both 2x2 types stand upright, while the
 * 4x1 and 4x2 types lay the card out across.
 */
class GlanceWidgetUI2_2_transparency : ItemGlanceWidget(false)
class GlanceWidgetUI2_2_complex : ItemGlanceWidget(false)
class GlanceWidgetUI4_1_transparency : ItemGlanceWidget(true)
class GlanceWidgetUI4_2_transparency : ItemGlanceWidget(true)

/**
 * An animated 2x2 widget that uses GlanceWidgetUI_gif_niluw's Widget2_2_transparency with its own
 * background and frame-name prefix. Its frames move when gifEngine saves a new frame number and
 * calls update().
 */
class GlanceWidgetUI_gif_hutaoao : GlanceAppWidget() {
    override val stateDefinition = SettingsState
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val widgetID = widgetKey(context, id)
        provideSettingsContent { GlanceWidgetUI_gif_niluw().Widget2_2_transparency(widgetID, gifHutaoaoBackground, "w_gif_hutaoao_") }
    }
}

/**
 * Each receiver only names the GlanceAppWidget that draws its widget type; the
 * GlanceAppWidgetReceiver base turns the platform's widget broadcasts into updates of that widget.
 */
class GlanceWidgetUI4_2_complex_Receiver : GlanceAppWidgetReceiver() { override val glanceAppWidget: GlanceAppWidget = GlanceWidgetUI4_2_complex() }
class GlanceWidgetUI4_2_complex_horizontal_Receiver : GlanceAppWidgetReceiver() { override val glanceAppWidget: GlanceAppWidget = GlanceWidgetUI4_2_complex_horizontal() }
class GlanceWidgetUI2_2_transparency_Receiver : GlanceAppWidgetReceiver() { override val glanceAppWidget: GlanceAppWidget = GlanceWidgetUI2_2_transparency() }
class GlanceWidgetUI2_2_complex_Receiver : GlanceAppWidgetReceiver() { override val glanceAppWidget: GlanceAppWidget = GlanceWidgetUI2_2_complex() }
class GlanceWidgetUI4_1_transparency_Receiver : GlanceAppWidgetReceiver() { override val glanceAppWidget: GlanceAppWidget = GlanceWidgetUI4_1_transparency() }
class GlanceWidgetUI4_2_transparency_Receiver : GlanceAppWidgetReceiver() { override val glanceAppWidget: GlanceAppWidget = GlanceWidgetUI4_2_transparency() }
class GlanceWidgetUI_gif_niluw_Receiver : GlanceAppWidgetReceiver() { override val glanceAppWidget: GlanceAppWidget = GlanceWidgetUI_gif_niluw() }
class GlanceWidgetUI_gif_hutaoao_Receiver : GlanceAppWidgetReceiver() { override val glanceAppWidget: GlanceAppWidget = GlanceWidgetUI_gif_hutaoao() }
class GlanceWidgetUI_zhuochong_hutao_Receiver : GlanceAppWidgetReceiver() { override val glanceAppWidget: GlanceAppWidget = GlanceWidgetUI_zhuochong_hutao() }
class GlanceWidgetUI_zhuochong_nilu_Receiver : GlanceAppWidgetReceiver() { override val glanceAppWidget: GlanceAppWidget = GlanceWidgetUI_zhuochong_nilu() }
class GlanceWidgetUI2_2_simple_Receiver : GlanceAppWidgetReceiver() { override val glanceAppWidget: GlanceAppWidget = GlanceWidgetUI2_2_simple() }
class GlanceWidgetUI2_2_simple_inter_Receiver : GlanceAppWidgetReceiver() { override val glanceAppWidget: GlanceAppWidget = GlanceWidgetUI2_2_simple_inter() }

/** Opens the given settings screen for the tapped widget. */
private fun openSetting(context: Context, activity: Class<*>, appWidgetId: Int) {
    // FLAG_ACTIVITY_NEW_TASK is required because a widget callback's context is not an Activity.
    // The screen learns which widget to edit from EXTRA_APPWIDGET_ID.
    context.startActivity(Intent(context, activity).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * This and uidSettingsimple differ only in the activity they open. Both pass the platform's int
 * app widget id, whose string form keys the widget's settings.
 */
class uidSetting : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) =
        openSetting(context, widgetSettingActivity::class.java, GlanceAppWidgetManager(context).getAppWidgetId(glanceId))
}

class uidSettingsimple : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) =
        openSetting(context, widgetSettingSimpleActivity::class.java, GlanceAppWidgetManager(context).getAppWidgetId(glanceId))
}

/** The "daily" card failed to load: opens the app, where the account's cookie can be renewed. */
class clickActionGlanceCallBack : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        // The action does nothing unless its "daily" parameter is exactly "daily", and nothing
        // when the package has no launch intent.
        if (parameters[ActionParameters.Key<String>("daily")] == "daily")
            context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
}

/** Frames of the animated widgets: w_gif_niluw_1..N and w_gif_hutaoao_1..N. */
const val GIF_FRAMES = 8

/** Plays the tapped widget's frames once, 1000/<widgetId>Speed ms each, back to frame 1. */
class gifEngine : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        val widgetID = widgetKey(context, glanceId)
        // Finds which of the four animated widget classes owns this GlanceId, so update() redraws
        // the right widget. first throws NoSuchElementException if none does.
        val widget = GlanceAppWidgetManager(context).let { m ->
            listOf(GlanceWidgetUI_gif_niluw(), GlanceWidgetUI_gif_hutaoao(), GlanceWidgetUI_zhuochong_hutao(), GlanceWidgetUI_zhuochong_nilu())
                .first { glanceId in m.getGlanceIds(it.javaClass) }
        }
        // The interval is in ms, truncated: the default speed 10 gives 100 ms, and a speed of 3
        // gives 333 ms.
        val interval = (1000 / loadFloat(widgetID + "Speed", 10f)).toLong()
        // The order is 2, 3, ..., GIF_FRAMES and then 1, so one tap shows each frame once and ends
        // back on the first. With 8 frames at 100 ms, that is 8 updates over 0.8 s.
        for (frame in (2..GIF_FRAMES) + 1) {
            // The frame must be saved before update(). SettingsState's next snapshot then differs,
            // so the keyed content composes again and reads the new frame.
            saveInt(widgetID + "frame", frame)
            widget.update(context, glanceId)
            delay(interval)
        }
    }
}

/**
 * The horizontal 4x2 widget. Its state and settings match GlanceWidgetUI4_2_complex, but it draws
 * through Widget42Frame and HorizontalRoleItemContent.
 */
class GlanceWidgetUI4_2_complex_horizontal : GlanceAppWidget() {
    override val stateDefinition = SettingsState
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val widgetID = widgetKey(context, id)
        provideSettingsContent { Widget4_2(WidgetNote(widgetID)) }
    }

    @Composable
    fun roleItem(zoom: Float, role: Bitmap?, circlePb: Int) {
        if (role != null) HorizontalRoleItemContent(circlePb, zoom, role)()
    }

    @Composable
    fun Widget4_2(n: WidgetNote) {
        // The dark-point counts use fixed maxima of 2400 coins and 160 resin, not the saved
        // maxHomeCoin and maxResin. A current resin of "40" gives 5 - 40*5/160 = 4, and an
        // unparsable value gives 5. Arguments are positional, so their order must match
        // Widget42Frame's parameters.
        Widget42Frame(n.zoom, n.background, R.drawable.lay_text_background_data, n.titleColorMajor,
            R.drawable.lay_text_background_data, n.usernickname, n.level, R.drawable.lay_text_background_data, R.drawable.lay_main2_light,
            n.titleColorSub, n.currentHomeCoin, n.point(n.currentHomeCoin, 2400), n.maxHomeCoin, n.homeCoinAim, n.textColor,
            R.drawable.lay_week_full, R.drawable.lay_week_empty, n.currentResin, n.point(n.currentResin, 160), n.maxResin, n.resinAim,
            n.textColor, R.drawable.lay_main2_light, n.dailyTaskSubmit, n.remainTask, n.dailyTask[0], n.dailyTask[1], n.dailyTask[2],
            n.dailyTask[3], n.weeklyStr, n.weekly, n.weeklyDone[2], n.weeklyDone[1], n.weeklyDone[0], n.transday, n.transviable,
            n.expRemain, R.drawable.lay_task_full, R.drawable.lay_task_empty, null, null, null, null, null, this,
            R.drawable.lay_home_data_on_ic, 0, R.drawable.lay_home_data_on_ic, R.drawable.lay_home_data_on_ic,
            R.drawable.lay_home_data_on_ic, R.drawable.lay_home_data_on_ic)()
    }
}
