/*
 * Drives the main screen's account flows on Robolectric against a StandInServer started from
 * stubs/data. Each test gets a fresh server, and saving its url under SERVER_OVERRIDE points the
 * app's requests at it. Cookie logins go through CookieResult, and switching, clearing and logging
 * out go through UidSelect, UidAdd and LogoutAction, all run on the launched MainActivity. The web
 * and senior logins are driven through their own activities, and waitFor lets their background
 * work finish. Assertions read the saved strings the app writes: the main UID, the main cookie,
 * the slots uid0 to uid9 and cookie0.
 */
package com.fenvovik.YSPocketTools.account

import android.os.Looper
import android.view.KeyEvent
import android.webkit.CookieManager
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.fenvovik.YSPocketTools.CookieBoxShow
import com.fenvovik.YSPocketTools.CookieResult
import com.fenvovik.YSPocketTools.LogoutAction
import com.fenvovik.YSPocketTools.MainActivity
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.UidAdd
import com.fenvovik.YSPocketTools.UidSelect
import com.fenvovik.YSPocketTools.http.HTTPs.SERVER_OVERRIDE
import com.fenvovik.YSPocketTools.utils.application
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.loadMainCookie
import com.fenvovik.YSPocketTools.utils.loadMainUID
import com.fenvovik.YSPocketTools.utils.loadString
import com.fenvovik.YSPocketTools.utils.saveMainCookie
import com.fenvovik.YSPocketTools.utils.saveBoolean
import com.fenvovik.YSPocketTools.utils.saveString
import com.fenvovik.YSPocketTools.ui.TongWebLoginActivity
import com.fenvovik.YSPocketTools.webview.WebLoginActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import standin.StandInServer

/** The accounts of the main screen, against the game's account server stand-in (stubs/data/game.json). */
@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    /**
     * An empty rule is used because ActivityScenario launches MainActivity in each test, not the
     * rule.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: StandInServer

    /**
     * The server maps each account_id to a game UID: this one gives 100000001, and the next one
     * gives 500000002, as the first test asserts.
     */
    private val aether = "account_id=200000001; cookie_token=ct-aether-7f3a"
    private val lumine = "account_id=200000002; cookie_token=ct-lumine-2b8e"

    @Before
    fun start() {
        // The utils' global application is set before any save or load helper below is called.
        application = RuntimeEnvironment.getApplication()
        // Port 0 is passed, and the real address is read back with url().
        server = StandInServer.start(File("stubs/data"), 0)
        // With the address saved here, the app's requests go to this server, rewritten as
        // serverUrl shows in StandInHttpTest.
        saveString(SERVER_OVERRIDE, server.url())
        // Without this, the first-start agreement shows over the main screen, as
        // MenuAndSettingsTest's first-start test shows.
        saveBoolean("firstStart", false)
    }

    @After
    fun stop() = server.stop()

    /**
     * Reads the ten account slots in order. An unset slot reads back as 123456789, which the
     * asserts below rely on.
     */
    private fun slots() = (0..9).map { loadString("uid$it") }

    @Test
    fun cookieLoginsFillTheUidManagerWhichSwitchesDeletesAndLogsOut() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { CookieResult(it)(aether) }
            // The second login fills slot 1 and leaves the main UID as it was.
            scenario.onActivity { CookieResult(it)(lumine) }
            assertEquals("100000001", loadMainUID())
            assertEquals(listOf("100000001", "500000002"), slots().take(2))

            compose.onNodeWithText(getString(R.string.uidManager)).performClick()
            // The main account shows in the UID bar and in the manager.
            compose.onAllNodesWithText("UID: 100000001").assertCountEquals(2)
            compose.onNodeWithText("UID: 500000002").assertExists()

            // Selecting slot 1 switches both the main UID and the main cookie to that account, and
            // page loading must be over afterwards.
            scenario.onActivity { UidSelect(it)(1) }
            scenario.onActivity {
                assertEquals("500000002", it.viewModel.mainUID)
                assertFalse(it.viewModel.pageLoadingState)
            }
            assertEquals(lumine, loadMainCookie())

            // After this call, slot 0 reads back as unset.
            scenario.onActivity { UidAdd(it)(0) }
            assertEquals("123456789", loadString("uid0"))

            // Logging out leaves every slot and the main UID unset.
            scenario.onActivity { LogoutAction(it)() }
            assertTrue(slots().all { it == "123456789" })
            assertEquals("123456789", loadMainUID())
        }
    }

    @Test
    fun theCookieBoxOpensAboveTheUidManagerAndClosesAfterAGoodCookie() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onNodeWithText(getString(R.string.uidManager)).performClick()
            // What the manager's cookie button runs.
            scenario.onActivity { CookieBoxShow(it)() }
            // The box is looked for as a dialog holding a Cookie label, so a match inside the
            // manager underneath does not count.
            compose.onNode(isDialog() and hasAnyDescendant(hasText("Cookie"))).assertExists()
            // The dialog's text field is the only node with a set-text action.
            compose.onNode(hasSetTextAction()).performTextInput(aether)
            compose.onNodeWithText(getString(R.string.comfirm)).performClick()
            assertEquals("100000001", loadMainUID())
            // The box closes once the cookie has been accepted.
            compose.onNodeWithText("Cookie").assertDoesNotExist()
        }
    }

    @Test
    fun aRefusedCookieLeavesTheAccountsAsTheyWere() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { CookieResult(it)(aether) }
            // The account id is right but the token is wrong, so the server refuses it.
            scenario.onActivity { CookieResult(it)("account_id=200000002; cookie_token=not-this-one") }
            // This cookie has no account_id, so it is refused as well.
            scenario.onActivity { CookieResult(it)("cookie_token=ct-lumine-2b8e") }
            // Only the first login's slot is filled, and the other nine stay unset.
            assertEquals(listOf("100000001") + List(9) { "123456789" }, slots())
            assertEquals(aether, loadMainCookie())
        }
    }

    @Test
    fun webLoginEndsWithAnAccountWhoseCookieHoldsStoken() {
        // buildActivity with setup runs the activity up to resumed without a scenario.
        val activity = Robolectric.buildActivity(WebLoginActivity::class.java).setup().get()
        CookieManager.getInstance().setCookie("https://user.mihoyo.com", "login_ticket=lt-aether-5d10")
        CookieManager.getInstance().setCookie("https://user.mihoyo.com", "login_uid=200000001")
        // The page-finished hook is called directly, as the WebView would call it on the login
        // page, so the activity reads the cookies set just above.
        activity.onWebViewPageFinished(null, "https://user.mihoyo.com/#/login/password")
        // The login completes off the main thread, so the test waits until the main UID is no
        // longer unset.
        waitFor { loadMainUID() != "123456789" }
        assertEquals("100000001", loadMainUID())
        assertTrue(loadMainCookie().contains("stoken=st-aether-91c2"))
        // The saved cookie also carries the ltuid and ltoken pair fetched during login.
        assertTrue(loadMainCookie().contains("ltuid=200000001;ltoken=ltk-aether-3e62"))
    }

    @Test
    fun seniorLoginSaveWithNoPageCookieShowsTheFailure() {
        val activity = Robolectric.buildActivity(TongWebLoginActivity::class.java).setup().get()
        // Save is tapped with no login cookies set in CookieManager.
        activity.findViewById<android.view.View>(R.id.button_save).performClick()
        // The toast is posted from other work, so the test waits until one exists.
        waitFor { ShadowToast.getLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("登录信息已失效"))
        // The activity stays open after the failure.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun seniorLoginEndsWithTheMainAccountsCookieHoldingStoken() {
        // A first login creates the main account and slot 0, and the scenario is closed before the
        // login activity is built.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { CookieResult(it)(aether) }
        }
        val activity = Robolectric.buildActivity(TongWebLoginActivity::class.java).setup().get()
        // These cookies are set under a different domain from the web login's, the one this
        // activity reads.
        CookieManager.getInstance().setCookie("https://webapi.account.mihoyo.com", "login_ticket=lt-aether-5d10")
        CookieManager.getInstance().setCookie("https://webapi.account.mihoyo.com", "login_uid=200000001")
        activity.findViewById<android.view.View>(R.id.button_save).performClick()
        // The main cookie is saved first, then the account's slot.
        waitFor { loadString("cookie0").contains("stoken=") }
        assertTrue(loadMainCookie().contains("stoken=st-aether-91c2"))
        // Slot 0 ends up with the same cookie as the main cookie, stoken included.
        assertEquals(loadMainCookie(), loadString("cookie0"))
    }

    @Test
    fun seniorLoginWithAVersionedAccountIdPartOpensTheMainScreenOnceWithoutAnError() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { CookieResult(it)(aether) }
        }
        // As the login site sets it: the account id once more, under its versioned name.
        saveMainCookie("$aether; account_id_v2=200000001")
        val activity = Robolectric.buildActivity(TongWebLoginActivity::class.java).setup().get()
        CookieManager.getInstance().setCookie("https://webapi.account.mihoyo.com", "login_ticket=lt-aether-5d10")
        CookieManager.getInstance().setCookie("https://webapi.account.mihoyo.com", "login_uid=200000001")
        activity.findViewById<android.view.View>(R.id.button_save).performClick()
        // Waiting ends once the main cookie has the stoken, and idling then runs the rest of the
        // posted work.
        waitFor { loadMainCookie().contains("stoken=") }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowToast.showedToast(getString(R.string.getLoginTokenError)))
        // The first nextStartedActivity call takes the one start of MainActivity, and the second
        // finds none left, so the main screen opened exactly once.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aSecondBackPressWithinTwoSecondsClosesTheSeniorLogin() {
        val activity = Robolectric.buildActivity(TongWebLoginActivity::class.java).setup().get()
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // The first back press is consumed but does not finish the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        assertFalse(activity.isFinishing)
        // Run straight after the first press, this one falls within the two seconds and finishes
        // the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        assertTrue(activity.isFinishing)
    }

    /**
     * Polls done for up to 10 seconds. Each round idles the main looper so posted main-thread work
     * runs, then sleeps 20 ms so background threads can progress. It returns silently on timeout,
     * so the next assertion reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
