/*
 * Runs the wish analysis against a StandInServer's records for UID 100000001, with a cookie
 * holding a stoken, and checks the view model's figures, the saved history file and the requests
 * sent. It is run either directly through wishFuns.getWishtotal, where true fetches online and
 * false reads only the saved file, or through wishAnalyzeActivity via openScreen. The online run
 * merges the fetched records with the saved file and the cloud copy, then saves the result.
 * start() points Compose's main dispatcher and frame clock at this test's Choreographer, and
 * stop() drains the main looper so the next test's Compose is not blocked.
 */
package com.fenvovik.YSPocketTools.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.fenvovik.YSPocketTools.AndroidTools.wishFuns
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.http.HTTPs.SERVER_OVERRIDE
import com.fenvovik.YSPocketTools.http.HTTPs.getHTTPs
import com.fenvovik.YSPocketTools.utils.application
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.loadFile
import com.fenvovik.YSPocketTools.utils.saveBoolean
import com.fenvovik.YSPocketTools.utils.saveFile
import com.fenvovik.YSPocketTools.utils.saveMainCookie
import com.fenvovik.YSPocketTools.utils.saveMainUID
import com.fenvovik.YSPocketTools.utils.saveString
import com.google.gson.JsonParser
import java.io.File
import kotlin.coroutines.ContinuationInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import standin.StandInServer

/**
 * The wish screen against the stand-in's records of UID 100000001 (stubs/data/game.json):
 * 301 holds 23 (two pages): 香菱 4★, 珊瑚宫心海 5★, 18 3★, 刻晴 5★, 2 3★;
 * 302 holds 4: 2 3★, 护摩之杖 5★, 1 3★; 200 holds 3: 2 3★, 迪卢克 5★ (oldest first).
 */
@RunWith(RobolectricTestRunner::class)
class WishAnalyzeTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: StandInServer
    /**
     * Builds a record id from its last digits, for example id("142") is "1690000000000000142".
     */
    private val id = { n: String -> "1690000000000000$n" }

    @Before
    fun start() {
        // Robolectric gives each test a new Choreographer, but Compose's main dispatcher and its
        // frame clock keep the one of the first test that used them: point them at this test's.
        for (part in listOf(AndroidUiDispatcher.Main[ContinuationInterceptor], AndroidUiDispatcher.Main[MonotonicFrameClock]))
            // ReflectionHelpers writes the private choreographer field of each part.
            ReflectionHelpers.setField(part, "choreographer", Choreographer.getInstance())
        application = RuntimeEnvironment.getApplication()
        server = StandInServer.start(File("stubs/data"), 0)
        saveString(SERVER_OVERRIDE, server.url())
        saveMainUID("100000001")
        saveMainCookie("account_id=200000001; stoken=st-aether-91c2")
        saveString("UnifiedAD", getString(R.string.No))
    }

    /** Runs what the view model's writes left queued for Compose, so the next test's Compose is not stuck behind it. */
    @After
    fun stop() {
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    /**
     * Lists the id of every entry under list, duplicates kept, so size and set size can be
     * compared.
     */
    private fun ids(uigf: String) =
        JsonParser.parseString(uigf).asJsonObject.getAsJsonArray("list").map { it.asJsonObject.get("id").asString }

    /** Opens the screen online and waits until the records, statistics and icons are loaded. */
    private fun openScreen(block: ActivityScenario<wishAnalyzeActivity>.(wishAnalyzeviewModel) -> Unit) {
        saveBoolean("WishWeb", true)
        ActivityScenario.launch(wishAnalyzeActivity::class.java).use { scenario ->
            lateinit var vm: wishAnalyzeviewModel
            scenario.onActivity { vm = it.viewModel }
            // Waits up to 30 seconds for the smallest-count name, three item images and the end of
            // page loading.
            compose.waitUntil(30_000) { vm.smallName != "" && vm.itemImageMap.size == 3 && !vm.pageLoadingState }
            scenario.block(vm)
        }
    }

    @Test
    fun screenShowsTheFiguresOfTheRecords() = openScreen { vm ->
        assertEquals(listOf(25, 1, 4), listOf(vm.summary3star, vm.summary4star, vm.summary5star))
        // The rates are 25/30 = 83.33, 1/30 = 3.33 and 4/30 = 13.33, each to two decimals.
        assertEquals(listOf("83.33", "3.33", "13.33"), listOf(vm.summary3starRates, vm.summary4starRates, vm.summary5starRates))
        // Each 5-star's pulls, itself included, and the pulls since each pool's last 5-star.
        assertEquals(mapOf(id("003") to "2", id("128") to "19", id("142") to "3", id("151") to "3"), vm.getWish_5rank_TIMES_map)
        // Pity per pool: 301 has 2 3★ after 刻晴, 302 has 1 after 护摩之杖, and 200 has none after 迪卢克.
        assertEquals(listOf(2, 1, 0), listOf(vm.paymented_activity, vm.paymented_weapon, vm.paymented_resident))
        // 301: 23 pulls, less 2 of pity, over 2 5-stars = 10.5; over the one that was not lost (刻晴 was) = 21.
        assertEquals(listOf(10.5f, 3f, 3f), listOf(vm.average_activity, vm.average_Weapon, vm.average_resident))
        assertEquals(21, vm.averagegem_activity_Limit)
        // All pools: 30 pulls over 4 5-stars, 160 primogems a pull, 8080 a pack.
        assertEquals(listOf(30, 7, 4800), listOf(vm.summary, vm.average, vm.summarygem))
        // 4800 / 8080 = 0.594, shown as 0.59.
        assertEquals("0.59", vm.chou_648)
        // The name is that of the 5-star with the smallest count in the map above: 2 among 2, 19,
        // 3 and 3.
        assertEquals("珊瑚宫心海" to "2", vm.smallName to vm.smallTimes)
        compose.onNodeWithText("10.5").assertExists()
        compose.onNodeWithText("21").assertExists()
        compose.onNodeWithText("19抽").assertExists()
        // One top bar, whose back closes the screen.
        compose.onNodeWithContentDescription("返回").performClick()
        onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun exportHoldsEachRecordOnceAndTheOfflineRunReadsItWithoutRequests() {
        val vm = wishAnalyzeviewModel()
        wishFuns.getWishtotal(vm, true)
        // The second run merges the saved file and the cloud copy with the records fetched again.
        wishFuns.getWishtotal(vm, true)
        val saved = ids(loadFile("原神口袋工具Wish_100000001"))
        // 30 distinct ids and 30 entries, so the merge of file, cloud and fetch added no
        // duplicates.
        assertEquals(30, saved.toSet().size)
        assertEquals(30, saved.size)
        // The cloud copy holds the same ids as the saved file.
        assertEquals(saved.sorted(), ids(getHTTPs.getOnlyRequest("https://wishcloud.example/getWishInfo?uid=100000001")).sorted())

        // The server's request log is taken before the offline run and compared after it, so any
        // request would change it.
        val sent = server.requests()
        val offline = wishAnalyzeviewModel()
        wishFuns.getWishtotal(offline, false)
        assertEquals(sent, server.requests())
        assertEquals(30, offline.summary)
        // The offline figures match the online ones, read from the saved file alone.
        assertEquals(vm.getWish_5rank_TIMES_map, offline.getWish_5rank_TIMES_map)
    }

    @Test
    fun anUnreadableSavedHistoryIsNeitherOverwrittenNorUploaded() {
        // A saved file cut short.
        val cut = """{"info": {"uid": "100000001"}, "list": ["""
        saveFile(cut, "原神口袋工具Wish_100000001")
        wishFuns.getWishtotal(wishAnalyzeviewModel(), true)
        // The unreadable file is left exactly as it was.
        assertEquals(cut, loadFile("原神口袋工具Wish_100000001"))
        // The cloud's answer for this UID contains false, so nothing was uploaded.
        assertTrue(getHTTPs.getOnlyRequest("https://wishcloud.example/getWishInfo?uid=100000001").contains("false"))
    }

    @Test
    fun offlineRunWithoutSavedRecordsHasNoFiveStar() {
        val vm = wishAnalyzeviewModel()
        wishFuns.getWishtotal(vm, false)
        // With no saved file, the view model gives its no-5-star message and an empty count.
        assertEquals("您还没有抽到5星角色" to "", vm.smallName to vm.smallTimes)
        assertEquals(0, server.requests())
    }

    @Test
    fun fixedPullsChangeThePity() = openScreen { vm ->
        compose.onNodeWithContentDescription("设置选项").performClick()
        // The weapon pool is chosen in the fix-missing-pulls dialog.
        compose.onNodeWithText("补全缺失抽数").performClick()
        compose.onNodeWithText("武器池").performClick()
        // Fewer than the 3 pulls the records give is refused.
        compose.onNode(hasSetTextAction()).performTextInput("2")
        compose.onNodeWithText(getString(R.string.dialog_IAC_confirm)).performClick()
        // 2 is refused, so the weapon 5-star keeps its 3 pulls.
        assertEquals("3", vm.getWish_5rank_TIMES_map[id("142")])

        compose.onNode(hasSetTextAction()).performTextInput("10")
        compose.onNodeWithText(getString(R.string.dialog_IAC_confirm)).performClick()
        // 10 is accepted and the view model reloads, waiting for the count and the name to be set
        // again.
        compose.waitUntil(30_000) { vm.getWish_5rank_TIMES_map[id("142")] == "10" && vm.smallName != "" }
        // The pity after the weapon 5-star is unchanged at 1.
        assertEquals(1, vm.paymented_weapon)
        // 30 ids plus the 7 added pulls (10 − 3) make 37 distinct ids in the saved file.
        assertEquals(37, ids(loadFile("原神口袋工具Wish_100000001")).toSet().size)

        // A missing 5-star: its name must be one of the wiki's items, then its pulls are added.
        compose.onNodeWithContentDescription("设置选项").performClick()
        compose.onNodeWithText("补充缺失5星").performClick()
        compose.onNodeWithText("常驻").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("不存在")
        compose.onNodeWithText(getString(R.string.dialog_IAC_confirm)).performClick()
        // A name not among the wiki's items leaves fixwishType2 at 1.
        assertEquals(1, vm.fixwishType2)
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput("护摩之杖")
        compose.onNodeWithText(getString(R.string.dialog_IAC_confirm)).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("5")
        compose.onNodeWithText(getString(R.string.dialog_IAC_confirm)).performClick()
        compose.waitUntil(30_000) { vm.getWish_5rank_resident_Array.size == 2 && vm.smallName != "" }
        // The resident pool now holds 迪卢克's 3 and the added 5-star's 5, in that order.
        assertEquals(listOf("3", "5"), vm.getWish_5rank_resident_Array.map { vm.getWish_5rank_TIMES_map[it] })
    }

    /**
     * Reads the clipboard's first item as text, or null when it is empty.
     */
    private fun clip() =
        (application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString()

    @Test
    fun gachaLinkCarriesTheAuthkeyAndAnIncompleteCookieIsToldOnce() {
        // A plain Activity, created but not set up, serves as the context for GachaLinkCopy.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        GachaLinkCopy(activity, application)()
        // The link is built off the main thread, so the clipboard is polled for up to 20 seconds.
        val end = System.currentTimeMillis() + 20_000
        while (clip() == null && System.currentTimeMillis() < end) Thread.sleep(50)
        val link = clip()!!
        // The authkey is placed URI-encoded and followed by more parameters.
        assertTrue(link.contains("authkey=" + Uri.encode("ak-aether/e8+b4==") + "&"))
        // Requesting the copied link returns one page of 20 records.
        assertEquals(20, JsonParser.parseString(getHTTPs.getOnlyRequest(link)).asJsonObject
            .getAsJsonObject("data").getAsJsonArray("list").size())

        (application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).clearPrimaryClip()
        shadowOf(Looper.getMainLooper()).idle()
        // The clipboard, the pending main-thread work and the toast count are cleared, so only the
        // second run is measured.
        ShadowToast.reset()
        // This cookie has a cookie_token but no stoken.
        saveMainCookie("account_id=200000001; cookie_token=ct-aether-7f3a")
        GachaLinkCopy(activity, application)()
        shadowOf(Looper.getMainLooper()).idle()
        // One toast is shown, and nothing is copied.
        assertEquals(1, ShadowToast.shownToastCount())
        assertNull(clip())
    }
}
