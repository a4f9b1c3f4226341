/*
 * Robolectric tests of manual and all-account check-ins, BaseService's scheduled work and
 * reminders, and WakeupAppActivity's launch, run against a StandInServer on stubs/data. start sets
 * the application, points SERVER_OVERRIDE at the server and makes aether the main account; stop
 * shuts the server down after each test. Results are read from settings, shadow toasts and the
 * shadow NotificationManager, with polling where the work runs on other threads.
 */
package com.fenvovik.YSPocketTools

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import com.fenvovik.YSPocketTools.AndroidTools.SignAll
import com.fenvovik.YSPocketTools.AndroidTools.signIn
import com.fenvovik.YSPocketTools.activity.WakeupAppActivity
import com.fenvovik.YSPocketTools.http.HTTPs.SERVER_OVERRIDE
import com.fenvovik.YSPocketTools.service.BaseService
import com.fenvovik.YSPocketTools.utils.application
import com.fenvovik.YSPocketTools.utils.loadBoolean
import com.fenvovik.YSPocketTools.utils.loadString
import com.fenvovik.YSPocketTools.utils.saveBoolean
import com.fenvovik.YSPocketTools.utils.saveMainCookie
import com.fenvovik.YSPocketTools.utils.saveMainUID
import com.fenvovik.YSPocketTools.utils.saveString
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Check-ins, the basic service's reminders and the game's launch, against the stand-ins serving stubs/data. */
@RunWith(RobolectricTestRunner::class)
class SignServiceTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StandInServer
    /**
     * Cookies of the two stub accounts; the tests save them in uid slots or as the main cookie.
     */
    private val aether = "account_id=200000001; cookie_token=ct-aether-7f3a"
    private val lumine = "account_id=200000002; cookie_token=ct-lumine-2b8e"

    @Before
    fun start() {
        // Must come before the saves below, which all go through application.
        application = RuntimeEnvironment.getApplication()
        server = StandInServer.start(File("stubs/data"), 0)
        saveString(SERVER_OVERRIDE, server.url())
        saveBoolean("firstStart", false)
        saveMainUID("100000001")
        saveMainCookie(aether)
    }

    @After
    fun stop() = server.stop()

    /**
     * Read fresh on each access, so a loop that polls it sees notifications posted since the last
     * read.
     */
    private val notifications: List<Notification>
        get() = shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun manualCheckInShowsTheRewardThenAlreadySigned() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            fun signAndWaitFor(text: String) {
                // settingBoxConfirm runs the manual check-in; the first run must show the stub's
                // reward, and the second the already-signed reply.
                scenario.onActivity { it.settingBoxConfirm() }
                compose.waitUntil(10_000) {
                    compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
                }
            }
            signAndWaitFor("获得 摩拉 x5000")
            signAndWaitFor("你已经签到过了")
            assertTrue(loadBoolean("SignState"))
        }
    }

    @Test
    fun signAllChecksInEverySavedAccount() {
        // Accounts sit in slots 0 and 3; each must get its own reward toast.
        saveString("uid0", "100000001")
        saveString("cookie0", aether)
        saveString("uid3", "500000002")
        saveString("cookie3", lumine)
        SignAll()
        // Idles the main looper, where the toasts are posted, up to 500 times with 20ms pauses
        // (about ten seconds), stopping once two toasts have shown.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowToast.shownToastCount() >= 2) break
            Thread.sleep(20)
        }
        assertTrue(ShadowToast.showedToast("UID 100000001 签到成功，获得 摩拉 x5000"))
        assertTrue(ShadowToast.showedToast("UID 500000002 签到成功，获得 原石 x20"))
    }

    @Test
    fun serviceChecksInOnceTheTimeIsReached() {
        // With signTime 2400 no check-in happens yet; with 0, work checks in, and the asserts
        // right after each call show that it finishes before returning.
        saveBoolean("ifAutoSign", true)
        saveString("signTime", "2400")
        BaseService.work(application)
        assertFalse(loadBoolean("SignState"))

        saveString("signTime", "0")
        BaseService.work(application)
        assertTrue(loadBoolean("SignState"))
        // A second signIn for the same account must get the already-signed reply from the stub.
        assertTrue(signIn("100000001", aether).second.contains("你已经签到过了"))
    }

    @Test
    fun coinTasksAfterTheCheckInReadVoteAndShareTheListedPostsThoughSomeForumsListNone() {
        // Of the seven forums, stubs/data lists a post in 26 (每日攻略) and 34 (版本讨论) only.
        saveMainCookie("stuid=200000001;stoken=st-aether-91c2;$aether")
        saveBoolean("ifAutoSign", true)
        saveString("signTime", "0")
        // The cookie above puts stuid and stoken ahead of aether's; here the coin tasks follow the
        // check-in and report in a notification's big text.
        BaseService.work(application)
        // Big text of the first notification that holds a share line, or null while none has been
        // posted.
        fun tasks() = notifications.map { it.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString() }.firstOrNull { "分享：" in it }
        // Polls every 200ms for up to two minutes; the !! below then fails the test if no such
        // notification came.
        val end = System.currentTimeMillis() + 120_000
        while (tasks() == null && System.currentTimeMillis() < end) Thread.sleep(200)
        val text = tasks()!!
        assertTrue(text, text.contains("点赞：\t每日攻略\t成功") && text.contains("点赞：\t版本讨论\t成功"))
        assertTrue(text, text.contains("分享：\t每日攻略\t成功"))
    }

    @Test
    fun resinReminderNotifiesWhenOnAndResinFull() {
        // lumine's stub note has full resin: 160 is saved for that UID, but with cuiResinBool off
        // no notification is posted.
        saveMainUID("500000002")
        saveMainCookie(lumine)
        BaseService.work(application)
        assertEquals("160", loadString("500000002resin1"))
        assertTrue(notifications.isEmpty())

        saveBoolean("cuiResinBool", true)
        BaseService.work(application)
        assertEquals("原粹树脂已满", notifications.single().extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun wakeupStartsTheChosenPackage() {
        val game = "com.miHoYo.GenshinImpact"
        // Registers a launcher activity for the package, so the package manager has a launch
        // intent to give for it.
        shadowOf(application.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(game),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = game; name = "$game.Main" } }
        )
        saveString("packagename", game)
        // create() alone is enough: the activity must start the package saved under packagename
        // while it is being created.
        val activity = Robolectric.buildActivity(WakeupAppActivity::class.java).create().get()
        assertEquals(game, shadowOf(activity).nextStartedActivity.component?.packageName)
    }
}
