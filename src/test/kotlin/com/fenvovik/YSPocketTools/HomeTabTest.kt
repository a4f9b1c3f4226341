/*
 * Robolectric tests that launch MainActivity against a StandInServer and check what its Compose
 * screens show. Each test goes through open, which saves the server's url under SERVER_OVERRIDE,
 * clears firstStart and sets the main account before the launch; stop shuts the last server down.
 * Data reaches the screens from other threads, so each check first waits on the semantics tree.
 */
package com.fenvovik.YSPocketTools

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.fenvovik.YSPocketTools.http.HTTPs.SERVER_OVERRIDE
import com.fenvovik.YSPocketTools.service.BaseService
import com.fenvovik.YSPocketTools.utils.application
import com.fenvovik.YSPocketTools.utils.saveBoolean
import com.fenvovik.YSPocketTools.utils.saveMainCookie
import com.fenvovik.YSPocketTools.utils.saveMainUID
import com.fenvovik.YSPocketTools.utils.saveString
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The home and data tabs and the update notice, filled from the stand-ins with the first account of stubs/data as main. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    /**
     * Empty rule: ActivityScenario launches the activity, and the rule only finds its Compose
     * content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val temp = TemporaryFolder()

    /**
     * Null until open runs; each call to open replaces it.
     */
    private var server: StandInServer? = null

    private fun open(data: File = File("stubs/data")): ActivityScenario<MainActivity> {
        // Set first, because every save below goes through application.
        application = RuntimeEnvironment.getApplication()
        server = StandInServer.start(data, 0)
        saveString(SERVER_OVERRIDE, server!!.url())
        saveBoolean("firstStart", false)
        saveMainUID("100000001")
        saveMainCookie("account_id=200000001; cookie_token=ct-aether-7f3a")
        return ActivityScenario.launch(MainActivity::class.java)
    }

    /**
     * Polls for up to ten seconds for any node with the text, whole or as part when substring is
     * true; waitUntil fails the test on timeout.
     */
    private fun waitForText(text: String, substring: Boolean = false) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    @After
    fun stop() {
        server?.stop()
    }

    @Test
    fun homeTabShowsTheNotesResinAndExpeditions() {
        open().use {
            // Once the resin count shows, the note has arrived, so the other counts are checked
            // without waiting.
            waitForText("120/160")
            compose.onNodeWithText("5/5").assertExists()
            compose.onNodeWithText("1500/2400").assertExists()
            // Launching also starts BaseService, which the shadow application records.
            assertEquals(BaseService::class.java.name, shadowOf(application).nextStartedService.component?.className)
        }
    }

    @Test
    fun homeTabListsTheCharactersOfTheGameRecordAndOnlyTheNewAccountsAfterASwitch() {
        open().use { scenario ->
            waitForText("lv:90")
            compose.onNodeWithText("lv:80").assertExists()
            compose.onNodeWithText("lv:70").assertExists()

            saveString("uid1", "500000002")
            saveString("cookie1", "account_id=200000002; cookie_token=ct-lumine-2b8e")
            // After the switch to the new account in slot 1, its lv:85 must appear and the first
            // account's lv:90 must be gone.
            scenario.onActivity { UidSelect(it)(1) }
            waitForText("lv:85")
            compose.onNodeWithText("lv:90").assertDoesNotExist()
        }
    }

    @Test
    fun dataTabShowsNicknameAndLevel() {
        open().use {
            compose.onNodeWithContentDescription("数据").performClick()
            waitForText("空")
            compose.onNodeWithText("58").assertExists()
        }
    }

    /** stubs/data with a notice that names version and asks for the notice on the main page (qiangzhi "1"). */
    private fun noticeData(version: String): File {
        // Each call edits a fresh copy, so stubs/data stays unchanged for other tests.
        val data = temp.newFolder()
        File("stubs/data").copyRecursively(data)
        File(data, "files/apicdn.toolbox.example/update/getnotice.json")
            .writeText("""{"notice": "公告", "notice1": "请更新", "appversion": "$version", "qiangzhi": "1"}""")
        return data
    }

    @Test
    fun updateNoticeShowsForANewerVersionOnly() {
        open(noticeData("3.0.1")).use { scenario ->
            var loaded = false
            // updateStateqaingzhi is set last, once the notice has been read.
            compose.waitUntil(10_000) { scenario.onActivity { loaded = it.viewModel.updateStateqaingzhi }; loaded }
            // 3.0.1 is not newer than the app, so no 最新版本 line may show once the notice has been
            // read.
            compose.onNodeWithText("最新版本", substring = true).assertDoesNotExist()
        }
        // Stopped here because the next open replaces server, and stop would then only reach the
        // second one.
        server!!.stop()

        open(noticeData("3.1.0")).use { waitForText("最新版本：3.1.0", substring = true) }
    }
}
