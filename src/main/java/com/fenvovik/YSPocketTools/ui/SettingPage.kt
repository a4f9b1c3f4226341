/*
 * Builds the settings tab from remembered states, one per saved setting, each loaded only when the
 * page is first composed. Each switch or radio row shows its state and passes that same
 * MutableState to its setting actions, so whatever they write redraws the row straight away. A
 * separate flag opens a dialog with the time picker for the sign time. Only a confirmed pick is
 * handed to SignTimeSelected.
 */
package com.fenvovik.YSPocketTools.ui

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.RadioButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.YSComposeTheme
import com.fenvovik.YSPocketTools.ui.plugin.TimePicker
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.loadBoolean
import com.fenvovik.YSPocketTools.utils.loadString

// Accessors of the page's remembered settings, which the setting actions read and write.
internal fun readCuiExploreBool(state: MutableState<Boolean>) = state.value
/**
 * Every setter writes a MutableState that settingPage reads while composing, so each write
 * recomposes the page and moves the matching switch or radio button.
 */
internal fun writeCuiExploreBool(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun readCuiHomeCoinBool(state: MutableState<Boolean>) = state.value
internal fun writeCuiHomeCoinBool(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun readCuiResinBool(state: MutableState<Boolean>) = state.value
internal fun writeCuiResinBool(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun readIfAutoSign(state: MutableState<Boolean>) = state.value
internal fun writeIfAutoSign(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun readIfBottomBar(state: MutableState<Boolean>) = state.value
internal fun writeIfBottomBar(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun readIfClickSign(state: MutableState<Boolean>) = state.value
internal fun writeIfClickSign(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun readIfToast(state: MutableState<Boolean>) = state.value
internal fun writeIfToast(state: MutableState<Boolean>, value: Boolean) { state.value = value }
/**
 * The notice style is free text, and only three exact values mark a radio row below.
 */
internal fun getNoticeStyle(state: MutableState<String>) = state.value
internal fun setNoticeStyle(state: MutableState<String>, value: String) { state.value = value }
internal fun getNoticeFix(state: MutableState<Boolean>) = state.value
internal fun setNoticeFix(state: MutableState<Boolean>, value: Boolean) { state.value = value }
/**
 * A value that matches none of the five package names compared below leaves every game row
 * unselected.
 */
internal fun getPackageName(state: MutableState<String>) = state.value
internal fun setPackageName(state: MutableState<String>, value: String) { state.value = value }

/**
 * The settings tab: each entry shows its saved value and runs its setting action.
 */
@Composable
fun settingPage(activity: Activity, context: Context, viewModel: MainViewModel) {
    // remember keeps the first loaded value for as long as the page stays composed, so saved
    // values are not read again until the page is composed anew; until then, only writes to the
    // state change what a row shows.
    val cuiResinBool = remember { mutableStateOf(loadBoolean("cuiResinBool", false)) }
    val cuiHomeCoinBool = remember { mutableStateOf(loadBoolean("cuiHomeCoinBool", false)) }
    val cuiExploreBool = remember { mutableStateOf(loadBoolean("cuiExploreBool", false)) }
    val ifAutoSign = remember { mutableStateOf(loadBoolean("ifAutoSign", false)) }
    // The key uses a lower-case b, the same key FixBottomInputSelect saves, so the choice made
    // there shows here once the page is composed anew.
    val ifBottomBar = remember { mutableStateOf(loadBoolean("ifbottomBar", false)) }
    // Click signing and toasts fall back to on; every other switch falls back to off.
    val ifClickSign = remember { mutableStateOf(loadBoolean("ifClickSign", true)) }
    val ifToast = remember { mutableStateOf(loadBoolean("ifToast", true)) }
    val noticeStyle = remember { mutableStateOf(loadString("noticeStyle", "onlyresin1")) }
    val noticeFix = remember { mutableStateOf(loadBoolean("noticeFix", false)) }
    val packageName = remember { mutableStateOf(loadString("packagename", "com.miHoYo.Yuanshen")) }
    // Not saved anywhere: it only shows or hides the sign-time dialog below, and it always starts
    // closed.
    val signTimeBox = remember { mutableStateOf(false) }

    // The padding comes after verticalScroll, so it pads the scrolled content: 100dp of blank
    // space follows the last row instead of the viewport shrinking.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(YSComposeTheme.colors.background)
            .verticalScroll(rememberScrollState())
            .padding(bottom = 100.dp)
    ) {
        settingTitle("提醒")
        // Each switch row gets two actions built on the same state: the Toggle action runs on a
        // tap on the text part of the row, and the Switch action runs on a tap on the switch
        // itself.
        switchRow("树脂回满提醒", cuiResinBool.value, CuiMingResinToggle(cuiResinBool), CuiMingResinSwitch(cuiResinBool))
        switchRow("洞天宝钱回满提醒", cuiHomeCoinBool.value, CuiMingHomeCoinToggle(cuiHomeCoinBool), CuiMingHomeCoinSwitch(cuiHomeCoinBool))
        switchRow("探索派遣完成提醒", cuiExploreBool.value, CuiMingExploreToggle(cuiExploreBool), CuiMingExploreSwitch(cuiExploreBool))

        settingTitle("签到")
        switchRow("自动签到", ifAutoSign.value, IfAutoSignToggle(ifAutoSign), IfAutoSignSwitch(ifAutoSign))
        // The sign time is read on every recomposition rather than remembered; closing the dialog
        // writes signTimeBox, which this function reads, so the row's text is read again at that
        // point.
        textRow("签到时间：" + loadString("signTime", "1200")) { signTimeBox.value = true }
        switchRow("点击小组件签到", ifClickSign.value, IfClickSignToggle(ifClickSign), IfClickSignSwitch(ifClickSign))

        settingTitle("通知")
        // The selected row is the one whose string equals noticeStyle, so a saved style of
        // "homecoin1" selects only the second row, and an unknown value selects none.
        radioRow("通知样式：树脂", noticeStyle.value == "onlyresin1", SettingNoticeOnlyresin1(noticeStyle))
        radioRow("通知样式：洞天宝钱", noticeStyle.value == "homecoin1", SettingNoticeHomecoin1(noticeStyle))
        radioRow("通知样式：探索派遣", noticeStyle.value == "explore1", SettingNoticeExplore1(noticeStyle))
        switchRow("常驻通知", noticeFix.value, SettingNoticeFixToggle(noticeFix), SettingNoticeFixChanged(noticeFix))
        switchRow("提示信息", ifToast.value, IfToastToggle(ifToast), IfToastSwitch(ifToast))

        settingTitle("游戏")
        // Rows are chosen by exact package-name match, and the five strings differ, so at most one
        // game row is selected.
        radioRow(getString(R.string.genshin), packageName.value == "com.miHoYo.Yuanshen", SettingPackageYuanshen(packageName))
        radioRow(getString(R.string.Bgenshin), packageName.value == "com.miHoYo.ys.bilibili", SettingPackageBilibili(packageName))
        radioRow(getString(R.string.yun_genshin), packageName.value == "com.miHoYo.cloudgames.ys", SettingPackageCloudYs(packageName))
        radioRow(getString(R.string.OSgenshin), packageName.value == "com.miHoYo.GenshinImpact", SettingPackageGenshin(packageName))
        radioRow(getString(R.string.miyoushe), packageName.value == "com.mihoyo.hyperion", SettingPackageHyperion(packageName))

        settingTitle("系统")
        switchRow("底部导航栏适配", ifBottomBar.value, IfBottomBarToggle(ifBottomBar), IfBottomBarSwitch(ifBottomBar))
        // The actions are passed as function values, not called here, so they run only when the
        // row is tapped.
        textRow("忽略电池优化", IgnoreBatteryAction)
        textRow("所有文件访问权限", ManageExternalStorageAction)
    }
    // The dialog exists in the composition only while signTimeBox is true; a tap outside it or a
    // back press sets the flag false.
    if (signTimeBox.value) {
        Dialog(onDismissRequest = { signTimeBox.value = false }) {
            Column(modifier = Modifier.background(YSComposeTheme.colors.background)) {
                // signTime is saved as H+MM ("905" for 9:05).
                val signTime = loadString("signTime", "1200").toInt()
                // The saved H+MM number is split by 100: "1200" gives hour 12 and minute 0.
                TimePicker(hour = signTime / 100, minute = signTime % 100, title = "签到时间") { confirm, hour, minute ->
                    if (confirm) SignTimeSelected(true, hour, minute)
                    signTimeBox.value = false
                }
            }
        }
    }
}

/** A section title of the settings and menu tabs. */
@Composable
internal fun settingTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp),
        color = YSComposeTheme.colors.textPrimary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * clickable comes before padding, so the full padded width is a tap target, and weight(1f) gives
 * the text all the space the control leaves, which pushes the control to the end.
 */
@Composable
private fun switchRow(text: String, checked: Boolean, onClick: () -> Unit, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = text, modifier = Modifier.weight(1f), color = YSComposeTheme.colors.textBold, fontSize = 16.sp)
        // The Switch takes its own taps, so a tap on it runs onCheckedChange with the new value
        // and does not run the row's onClick.
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

@Composable
private fun radioRow(text: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = text, modifier = Modifier.weight(1f), color = YSComposeTheme.colors.textBold, fontSize = 16.sp)
        // The button reuses the row's onClick, so a tap on the text and a tap on the button do the
        // same thing.
        RadioButton(selected = selected, onClick = onClick)
    }
}

/** An entry of the settings and menu tabs that runs onClick. */
@Composable
internal fun textRow(text: String, onClick: () -> Unit) {
    // clickable comes before padding, so the 14dp of top and bottom padding is tappable too.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        color = YSComposeTheme.colors.textBold,
        fontSize = 16.sp
    )
}
