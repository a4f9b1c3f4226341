/*
 * Two settings activities for configuring a widget that the host starts them for. Each reads the
 * widget id from the launch intent through startedFor, answers the host with RESULT_OK at once,
 * and uses that id as text to prefix its stored keys. The full screen's settingPage loads
 * per-widget values into remembered states and lets buttons and sliders change them. Its save
 * button launches a coroutine that passes those states to settingPageWidgetUpdate, and saveInfo
 * writes the values back under the same keys. The simple screen keeps only a UID, held in
 * WidgetUidViewModel.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Button
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.YSComposeTheme
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.loadFloat
import com.fenvovik.YSPocketTools.utils.loadInt
import com.fenvovik.YSPocketTools.utils.loadString
import com.fenvovik.YSPocketTools.utils.saveBoolean
import com.fenvovik.YSPocketTools.utils.saveFloat
import com.fenvovik.YSPocketTools.utils.saveInt
import com.fenvovik.YSPocketTools.utils.saveString
import kotlinx.coroutines.launch

/**
 * These top-level helpers only read or write a MutableState's value. Each write recomposes the
 * composables that read that state.
 */
fun setTheme(state: MutableState<String>, value: String) { state.value = value }
fun setZoom(state: MutableState<Float>, value: Float) { state.value = value }
fun setSpeed(state: MutableState<Float>, value: Float) { state.value = value }
fun setUid(state: MutableState<String>, value: String) { state.value = value }
fun uidList(state: MutableState<Array<String>>): Array<String> = state.value
fun uid(state: MutableState<String>): String = state.value

/** Sets configuredGlanceId to the widget this screen was started for and answers the widget host; returns its id. */
private fun Activity.startedFor(): Int {
    // If the extra is missing, the invalid-id constant is used as the id and is still looked up
    // and returned.
    val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
    configuredGlanceId = GlanceAppWidgetManager(this).getGlanceIdBy(appWidgetId)
    // The result is set before anything is saved, so leaving the screen without pressing save
    // still returns RESULT_OK with this id.
    setResult(Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
    return appWidgetId
}

/** Settings of one widget: item, zoom, speed, colour, alpha, theme, time display and UID. */
class widgetSettingActivity : AppCompatActivity() {
    val viewModel: MainViewModel by viewModels()
    /**
     * The key prefix for every stored setting. It stays empty until onCreate runs.
     */
    private var id = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // id is set before setContent because settingPage builds its load keys from it.
        id = startedFor().toString()
        setContent { YSComposeTheme { OnCreateContent(this)() } }
    }

    @Composable
    fun settingPage() {
        // Keys are id plus a suffix. With id "37", the item is read from "37whichItem" and zoom
        // from "37Zoom". The defaults apply when nothing is stored, and remember keeps each value
        // across recompositions.
        val whichItem = remember { mutableStateOf(loadString(id + "whichItem", "resin")) }
        val zoom = remember { mutableStateOf(loadFloat(id + "Zoom", 1f)) }
        val speed = remember { mutableStateOf(loadFloat(id + "Speed", 10f)) }
        val r = remember { mutableStateOf(loadFloat(id + "R", 0f)) }
        val g = remember { mutableStateOf(loadFloat(id + "G", 0f)) }
        val b = remember { mutableStateOf(loadFloat(id + "B", 0f)) }
        // a and colorText start fresh each time and are not read from storage.
        val a = remember { mutableStateOf(1f) }
        val colorText = remember { mutableStateOf("") }
        val theme = remember { mutableStateOf(loadString(id + "theme", "Light")) }
        val alpha = remember { mutableStateOf(loadInt(id + "Alpha", 255)) }
        // timeShow always starts true. saveInfo stores it under id+"timeShow", but this screen
        // never reads it back.
        val timeShow = remember { mutableStateOf(true) }
        // The UID sits under the bare id key and falls back to the view model's mainUID.
        val uid = remember { mutableStateOf(loadString(id, viewModel.mainUID)) }
        val uids = remember { mutableStateOf(viewModel.getuidlist()) }
        LazyColumn(Modifier.height(200.dp), content = SettingPageList(uids, this, uid))
        // The rows scroll across, so every button is reachable on a narrow screen.
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            Button(WhichItemResin(whichItem)) { Text(getString(R.string.resinTitle)) }
            Button(WhichItemHomecoin(whichItem)) { Text(getString(R.string.homeCoinTitle)) }
            Button(WhichItemDaily(whichItem)) { Text(getString(R.string.dailyTaskTitle)) }
            Button(WhichItemWeekly(whichItem)) { Text(getString(R.string.weeklyTitle)) }
            Button(WhichItemTransfor(whichItem)) { Text(getString(R.string.transTitle)) }
            Button(WhichItemExplore(whichItem)) { Text(getString(R.string.exploreTitle)) }
        }
        // Zoom ranges from 0.5 to 2 and speed from 1 to 30.
        Slider(zoom.value, SettingPageZoomChange(zoom), valueRange = 0.5f..2f)
        Slider(speed.value, SettingPageSpeedChange(speed), valueRange = 1f..30f)
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            Button(ColorBlack(colorText, r, g, b)) { Text("黑色") }
            Button(ColorWhite(colorText, r, g, b)) { Text("白色") }
            // Gold goes through ColorPick with a fixed ARGB value and also passes a, unlike the
            // black and white buttons.
            Button({ ColorPick(r, g, b, a, colorText)(Color(0xFFD9C35C)) }) { Text("金色") }
        }
        // Alpha is kept as 0 to 255 but shown as a percentage: 255 / 2.55 gives 100, and 128 gives
        // about 50.2.
        Slider(alpha.value / 2.55f, AlphaChange(alpha), valueRange = 0f..100f)
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            Button(ThemeLight(theme)) { Text("浅色") }
            Button(ThemeDark(theme)) { Text("深色") }
            Button(TimeShowOn(timeShow)) { Text(getString(R.string.timer2) + "：" + getString(R.string.Yes)) }
            Button(TimeShowOff(timeShow)) { Text(getString(R.string.timer2) + "：" + getString(R.string.No)) }
        }
        // The update runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // first. It receives the state holders themselves and reads their values when it runs.
        Button({ lifecycleScope.launch { settingPageWidgetUpdate(this@widgetSettingActivity, id, whichItem, zoom, r, g, b, theme, alpha, timeShow, uid, speed) } },
            content = saveButtonLabel)
    }

    /**
     * Writes each value under id plus the same suffix settingPage loads it from. The UID goes
     * under the bare id.
     */
    fun saveInfo(id: String, whichItem: String, zoom: Float, r: Float, g: Float, b: Float, theme: String, alpha: Int, timeShow: Boolean, uid: String, speed: Float) {
        saveString(id, uid)
        saveString(id + "whichItem", whichItem)
        saveFloat(id + "R", r)
        saveFloat(id + "G", g)
        saveFloat(id + "B", b)
        saveString(id + "theme", theme)
        saveInt(id + "Alpha", alpha)
        saveBoolean(id + "timeShow", timeShow)
        saveInfoZhuochong(id, zoom, speed)
    }

    /**
     * Stores zoom and speed under id+"Zoom" and id+"Speed", the keys settingPage reads.
     */
    fun saveInfoZhuochong(id: String, zoom: Float, speed: Float) {
        saveFloat(id + "Zoom", zoom)
        saveFloat(id + "Speed", speed)
    }

    companion object {
        fun setAlpha(state: MutableState<Int>, value: Int) { state.value = value }
        fun setColorText(state: MutableState<String>, value: String) { state.value = value }
        fun setDrawColorR(state: MutableState<Float>, value: Float) { state.value = value }
        fun setDrawColorG(state: MutableState<Float>, value: Float) { state.value = value }
        fun setDrawColorB(state: MutableState<Float>, value: Float) { state.value = value }
        fun setDrawColorA(state: MutableState<Float>, value: Float) { state.value = value }
        fun setTimeShow(state: MutableState<Boolean>, value: Boolean) { state.value = value }
        fun setTheme(state: MutableState<String>, value: String) { state.value = value }
        fun setWhichItem(state: MutableState<String>, value: String) { state.value = value }
    }
}

/** The UID chosen on the simple widgets' settings screen. */
class WidgetUidViewModel : ViewModel() {
    /**
     * Starts empty. widgetSettingSimpleActivity treats an empty UID as not yet loaded.
     */
    private val uidState = mutableStateOf("")
    val uid: String get() = uidState.value
    fun setUid(uid: String) { uidState.value = uid }
}

/** Settings of a simple widget: its UID. */
class widgetSettingSimpleActivity : AppCompatActivity() {
    /**
     * viewModel holds the chosen UID, while viewModel2 supplies mainUID and the UID list.
     */
    val viewModel: WidgetUidViewModel by viewModels()
    val viewModel2: MainViewModel by viewModels()
    private var id = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = startedFor().toString()
        // The stored UID is loaded only while the model's UID is empty. Because the view model
        // outlives recreation, a UID already chosen survives a configuration change.
        if (viewModel.uid.isEmpty()) viewModel.setUid(loadString(id, viewModel2.mainUID))
        setContent { YSComposeTheme { SettingsScreenContent(this)() } }
    }

    @Composable
    fun settingPage() {
        val uids = remember { mutableStateOf(viewModel2.getuidlist()) }
        // This list is capped at 300dp tall, taller than the full screen's 200dp.
        LazyColumn(Modifier.height(300.dp), content = UidListContent(uids, this))
        Button({ lifecycleScope.launch { SimpleWidgetRefresher(this@widgetSettingSimpleActivity).refresh() } }, content = saveButtonLabel)
    }

    /**
     * Stores the model's UID under the bare id key, the same key onCreate loads from.
     */
    fun saveInfo() = saveString(id, viewModel.uid)
}
