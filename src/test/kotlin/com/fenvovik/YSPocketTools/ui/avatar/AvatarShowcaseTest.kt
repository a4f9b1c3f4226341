/*
 * Drives the character showcase screen under Robolectric against a StandInServer started for each
 * test, with its URL saved as the server override before any screen opens. Each test either
 * launches the screen through open(), which waits for the loaded character list, or launches it
 * directly and waits for a toast. The view model is read through the activity to check the
 * computed levels, constellations and artifact scores beside the composed texts. The server's
 * showcaseRequests() count shows whether a screen fetched or reused the saved record, and the
 * saved enkaTime and record file steer that choice.
 */
package com.fenvovik.YSPocketTools.ui.avatar

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.fenvovik.YSPocketTools.MainActivity
import com.fenvovik.YSPocketTools.http.HTTPs.SERVER_OVERRIDE
import com.fenvovik.YSPocketTools.utils.application
import com.fenvovik.YSPocketTools.utils.loadFile
import com.fenvovik.YSPocketTools.utils.saveBoolean
import com.fenvovik.YSPocketTools.utils.saveFile
import com.fenvovik.YSPocketTools.utils.saveInt
import com.fenvovik.YSPocketTools.utils.saveMainUID
import com.fenvovik.YSPocketTools.utils.saveString
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/** The showcase screen on the stand-in's player 100000001 (甘雨 and 香菱, stubs/data/enka.json). */
@RunWith(RobolectricTestRunner::class)
class AvatarShowcaseTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        // Runs first, so the save calls that follow act on this test's Robolectric application.
        application = RuntimeEnvironment.getApplication()
        server = StandInServer.start(File("stubs/data"), 0)
        saveString(SERVER_OVERRIDE, server.url())
        saveMainUID("100000001")
    }

    /**
     * Each test gets its own server, so the request count checked in the reopening test starts at
     * that test's first fetch.
     */
    @After
    fun stop() = server.stop()

    /** Opens the screen and waits until TidyEnka has shown `count` characters. */
    private fun open(count: Int = 2, test: (ActivityScenario<avatarTotalActivity>, avatarviewModel) -> Unit) {
        // use() closes the scenario when the test block returns, so a second open() in the same
        // test launches a fresh activity.
        ActivityScenario.launch(avatarTotalActivity::class.java).use { scenario ->
            lateinit var vm: avatarviewModel
            scenario.onActivity { vm = it.viewModel }
            // Waits for loading to end and for the list to hold count characters: 3 in the
            // clearing test, where an older saved character joins the showcase's two. A miss fails
            // after 20 s.
            compose.waitUntil(20_000) { !vm.pageLoadingState && vm.userInfoJson.avatarInfoList?.size == count }
            test(scenario, vm)
        }
    }

    private fun waitForToast(text: String, vm: avatarviewModel) =
        compose.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idle() // runs the toasts TidyEnka's thread posted
            // Passes only when the newest toast holds the text and loading has ended; earlier
            // toasts are not searched.
            ShadowToast.getTextOfLatestToast()?.contains(text) == true && !vm.pageLoadingState
        }

    @Test
    fun menuEntryOpensTheShowcase() {
        saveBoolean("firstStart", false)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithContentDescription("菜单").performClick()
            compose.onNodeWithText("角色展柜").performClick()
            // Robolectric records the intent instead of launching it; its component names the
            // activity the menu entry started.
            val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(avatarTotalActivity::class.java.name, started.component!!.className)
        }
    }

    @Test
    fun bothCharactersHaveTabsAndPagesWithLevelTalentsAndConstellations() = open { _, vm ->
        val tabs = compose.onAllNodes(hasClickAction() and !hasContentDescription("返回") and !hasContentDescription("设置选项"))
        // Clickable nodes other than the back and settings buttons are the character tabs, one per
        // character.
        assertEquals(2, tabs.fetchSemanticsNodes().size)
        // 甘雨: level 90 (propMap 4001), three constellations, talents 9/10/8 with the third raised by three
        compose.onNodeWithText("Lv.90").assertExists()
        compose.onNodeWithText("3命").assertExists()
        listOf("9", "10", "11").forEach { compose.onNodeWithText(it).assertExists() }
        // Three unlocked constellations out of six entries: level 1 for the first three, 0 for the
        // rest.
        assertEquals(listOf(1, 1, 1, 0, 0, 0), vm.userInfoJson.avatarInfoList!![0].Consts!!.map { it.level })

        tabs[1].performClick()
        compose.onNodeWithText("Lv.80").assertExists()
        compose.onNodeWithText("0命").assertExists()
        // Gone after the switch, so only the selected character's page is shown.
        compose.onNodeWithText("Lv.90").assertDoesNotExist()
    }

    @Test
    fun artifactScoreIsTheBestTemplatesScoreOverItsFullMark() = open { _, vm ->
        val ganyu = vm.userInfoJson.avatarInfoList!![0]
        // usefulAttr 甘雨: 融化流 (recharge 0) and 永冻流 (recharge 55); the recharge sands make 永冻流 score higher.
        assertEquals("永冻流", ganyu.MarkType)
        // Sands under 永冻流: main recharge 55*51.8/6.48*7.77/100/4 = 8.54 -> 8.5, crit rate 100*7.8/3.885*7.77/100
        // = 15.6, crit damage 14.0: 38.1. Full mark of a sands: main ATK% 75*8*7.77/100/4 = 11.655 and substats
        // crit rate six rolls, crit damage, recharge and nothing: (600+100+55)*7.77/100 = 58.6635, 70.3185 in all.
        val sands = ganyu.reliquaryDatas!!.first { it.idx == 3 }
        // 38.1 * 66 / 70.3185 is about 35.76; the tight tolerance means the code must sum the same
        // terms, not round them first.
        assertEquals(38.1 * 66 / 70.3185, sands.equipMark!!, 1e-9)
        // The screen shows the same score to one decimal: 35.76 becomes 35.8.
        compose.onNodeWithText("评分 35.8").assertExists()
        // Circlet: crit damage 62.2 -> 15.6, crit rate 3.9 -> 7.8, mastery weight 0: 23.4 over 15.54 + 56.721.
        assertEquals(38.1 * 66 / 70.3185 + 23.4 * 66 / 72.261, ganyu.TotalequipMark!!, 1e-9)
    }

    @Test
    fun characterWithoutWeightsScoresZeroNotNaN() = open { _, vm ->
        val xiangling = vm.userInfoJson.avatarInfoList!![1]
        assertEquals("通用", xiangling.MarkType)
        // With a delta of 0 JUnit fails on NaN, so a score computed from empty weights must come
        // out as exactly 0.0.
        assertEquals(0.0, xiangling.reliquaryDatas!![0].equipMark!!, 0.0)
        assertEquals(0.0, xiangling.TotalequipMark!!, 0.0)
    }

    @Test
    fun reopeningWithin300sUsesTheSavedDataAndAfterItAsksTheShowcase() {
        // The first open has nothing saved to reuse, so it asks the server once.
        open { _, _ -> assertEquals(1, server.showcaseRequests()) }
        // Reopened straight away: the saved data is shown and a toast gives the seconds left
        // before the next fetch.
        open { _, vm -> waitForToast("秒后方可重新获取信息", vm) }
        assertEquals(1, server.showcaseRequests())

        // Once the interval has passed a new request goes out; the showcase, asked again too soon, refuses.
        saveInt("enkaTime", (System.currentTimeMillis() / 1000 - 301).toInt())
        // Launched directly, as the wait here is for the refusal toast rather than for the
        // character count.
        ActivityScenario.launch(avatarTotalActivity::class.java).use { scenario ->
            lateinit var vm: avatarviewModel
            scenario.onActivity { vm = it.viewModel }
            waitForToast("本ip调用enka过于频繁", vm)
        }
        // The refused request still reached the server, so the count rises to 2.
        assertEquals(2, server.showcaseRequests())
    }

    @Test
    fun settingDialogConfirmClearsTheSavedRecordAndReloads() {
        // An older record holds a character no longer in the showcase: the merge keeps it until cleared.
        saveFile(
            """{"uid":100000001,"avatarInfoList":[{"avatarId":10000032,"propMap":{},"fightPropMap":{},
                "skillLevelMap":{},"equipList":[]}]}""", "getenka100000001"
        )
        // 3: the saved 10000032 merged with the showcase's two characters.
        open(3) { _, vm ->
            compose.onNodeWithContentDescription("设置选项").performClick()
            compose.onNodeWithText("确认").performClick()
            // The dialog closing and a reload back to two characters show that the clear took
            // effect.
            compose.waitUntil(20_000) {
                !vm.settingBoxState && !vm.pageLoadingState && vm.userInfoJson.avatarInfoList?.size == 2
            }
            assertEquals(listOf(10000037, 10000023), vm.userInfoJson.avatarInfoList!!.map { it.avatarId })
            // The saved record was rewritten without the old character as well.
            assertFalse(loadFile("getenka100000001").contains("10000032"))
        }
    }
}
