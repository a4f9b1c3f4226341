/*
 * Checks the Glance home-screen widgets under Robolectric, after WidgetTestSupport.setUp has
 * installed the providers and a fresh WorkManager for each test. State passes through saved
 * strings: the key "$id" binds a placed widget id to a UID, keys such as "<uid>resin1" hold that
 * account's values, and "${id}whichItem" and "${id}Zoom" hold per-instance choices. Some tests
 * render a widget directly with render(); others let the service, update() or a tap run the widget
 * sessions and read the host's views once runSessionsUntil sees them. Tests that need the network
 * start a StandInServer, point the app at it through the server override and stop it in finally.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.http.HTTPs.SERVER_OVERRIDE
import com.fenvovik.YSPocketTools.service.BaseService
import com.fenvovik.YSPocketTools.ui.widgets.WidgetTestSupport.clickable
import com.fenvovik.YSPocketTools.ui.widgets.WidgetTestSupport.place
import com.fenvovik.YSPocketTools.ui.widgets.WidgetTestSupport.render
import com.fenvovik.YSPocketTools.ui.widgets.WidgetTestSupport.runSessionsUntil
import com.fenvovik.YSPocketTools.ui.widgets.WidgetTestSupport.texts
import com.fenvovik.YSPocketTools.utils.application
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.loadString
import com.fenvovik.YSPocketTools.utils.saveFloat
import com.fenvovik.YSPocketTools.utils.saveMainCookie
import com.fenvovik.YSPocketTools.utils.saveMainUID
import com.fenvovik.YSPocketTools.utils.saveString
import com.fenvovik.YSPocketTools.webview.checkToken
import androidx.glance.appwidget.GlanceAppWidgetManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Runs before every test, so each test installs providers and a WorkManager bound to its own
     * application.
     */
    @Before
    fun setUp() = WidgetTestSupport.setUp()

    @Test
    fun everyWidgetRendersForItsId() {
        listOf(
            GlanceWidgetUI4_2_complex_Receiver(), GlanceWidgetUI4_2_complex_horizontal_Receiver(), GlanceWidgetUI2_2_transparency_Receiver(),
            GlanceWidgetUI2_2_complex_Receiver(), GlanceWidgetUI4_1_transparency_Receiver(), GlanceWidgetUI4_2_transparency_Receiver(),
            GlanceWidgetUI_gif_niluw_Receiver(), GlanceWidgetUI_gif_hutaoao_Receiver(), GlanceWidgetUI_zhuochong_hutao_Receiver(),
            GlanceWidgetUI_zhuochong_nilu_Receiver(), GlanceWidgetUI2_2_simple_Receiver(), GlanceWidgetUI2_2_simple_inter_Receiver()
        ).forEach { receiver ->
            val id = place(receiver.javaClass)
            // Binds this instance to the UID whose saved values it shows.
            saveString("$id", "100000001")
            // One saved resin value serves all twelve widgets, as each is bound to the same UID.
            saveString("100000001resin1", "77")
            // render() composes the receiver's widget for this id directly, without a session, and
            // collects every TextView.
            val shown = texts(render(receiver.glanceAppWidget, id)).map { it.text.toString() }
            // The desktop pets show their frame only.
            val pet = receiver is GlanceWidgetUI_zhuochong_hutao_Receiver || receiver is GlanceWidgetUI_zhuochong_nilu_Receiver
            // The message names the receiver and what it showed; a resin widget passes by showing
            // "77", a pet only by showing no text at all.
            assertTrue("${receiver.javaClass.simpleName} $shown", if (pet) shown.isEmpty() else "77" in shown)
        }
    }

    @Test
    fun singleCardWidgetsShowTheChosenItem() {
        val upright = place(GlanceWidgetUI2_2_transparency_Receiver::class.java)
        val row = place(GlanceWidgetUI4_1_transparency_Receiver::class.java)
        saveString("100000001resin1", "88")
        saveString("100000001homeCoin1", "1999")
        saveString("100000001dailyTaskStr", "3")
        saveString("100000001weekly", "2")
        saveString("100000001transRemain", "5")
        saveString("100000001ExpRemain", "还需，1时0分")
        // Both widgets are checked item by item, so a single card must show each of the six
        // choices.
        for ((id, widget) in listOf(upright to GlanceWidgetUI2_2_transparency(), row to GlanceWidgetUI4_1_transparency())) {
            saveString("$id", "100000001")
            // Pairs each whichItem value with the text its saved key should produce: "homecoin"
            // shows homeCoin1's 1999, "transfor" shows transRemain's 5.
            listOf("resin" to "88", "homecoin" to "1999", "daily" to "3", "weekly" to "2", "transfor" to "5", "explore" to "还需，1时0分").forEach { (item, value) ->
                saveString("${id}whichItem", item)
                // A fresh render per item, so each check sees the choice just saved.
                val shown = texts(render(widget, id)).map { it.text.toString() }
                assertTrue("$item $shown", value in shown)
            }
        }
    }

    @Test
    fun theComplexWidgetsMaximumsSitBelowTheirValues() {
        val id = place(GlanceWidgetUI4_2_complex_Receiver::class.java)
        saveString("$id", "100000001")
        saveString("100000001resin1", "77")
        saveString("100000001homeCoin1", "1999")
        val view = render(GlanceWidgetUI4_2_complex(), id)
        // The rendered view has no size until measured and laid out; a fixed 1200 x 600 gives the
        // texts real positions to compare.
        view.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1200, 600)
        // Adds the tops of the view and all its ancestors, giving its y within the root: a text at
        // 10 inside a row at 200 sits at 210.
        fun top(v: View) = generateSequence(v) { it.parent as? View }.sumOf { it.top }
        val shown = texts(view)
        for ((value, max) in listOf("77" to "160", "1999" to "2400")) {
            val current = shown.first { it.text.toString() == value }
            // The maximum is found as a text ending in it and must sit lower, with a larger top,
            // than its value: 160 under 77 for resin, 2400 under 1999 for home coin.
            assertTrue("$max under $value", top(shown.first { it.text.toString().endsWith(max) }) > top(current))
        }
    }

    @Test
    fun theServicesWidgetPassRedrawsEachWidgetWithItsAccountsNote() {
        val server = StandInServer.start(File("stubs/data"), 0)
        try {
            saveString(SERVER_OVERRIDE, server.url())
            saveMainUID("100000001")
            // The main account and a second one in slot 3, each with its own cookie, so each
            // widget's note comes from a different account.
            saveMainCookie("account_id=200000001; cookie_token=ct-aether-7f3a")
            saveString("uid3", "500000002")
            saveString("cookie3", "account_id=200000002; cookie_token=ct-lumine-2b8e")
            val main = place(GlanceWidgetUI2_2_simple_inter_Receiver::class.java)
            val second = place(GlanceWidgetUI4_2_complex_horizontal_Receiver::class.java)
            saveString("$main", "100000001")
            // The second widget follows the second account, not the main one.
            saveString("$second", "500000002")
            // As WakeActivity starts it for the widgets.
            val service = Robolectric.buildService(BaseService::class.java,
                Intent(application, BaseService::class.java).putExtra(BaseService.EXTRA_WIDGETS, true)).create().startCommand(0, 1)
            // The widgets' sessions run on the main looper, their frames on its clock.
            val host = shadowOf(AppWidgetManager.getInstance(application))
            // The host has no view for an id until a session pushes one, so both views existing
            // means both widgets were redrawn.
            runSessionsUntil { host.getViewFor(main) != null && host.getViewFor(second) != null }
            // Resin, home coin, tasks still to do and the transformer's days, each of its widget's account.
            assertEquals(listOf("120", "1500", "1", "2"), texts(host.getViewFor(main)).map { it.text.toString() })
            val shown = texts(host.getViewFor(second)).map { it.text.toString() }
            // containsAll, as the complex widget shows more texts than these; exact order is
            // checked only for the simple widget above.
            assertTrue(shown.toString(), shown.containsAll(listOf("160", "2400", "已拉满")))
            // Destroyed before the finally block stops the server.
            service.destroy()
        } finally {
            server.stop()
        }
    }

    @Test
    fun updateRedrawsAWidgetWhoseSessionRunsWithItsAccountsTitle() {
        val server = StandInServer.start(File("stubs/data"), 0)
        try {
            saveString(SERVER_OVERRIDE, server.url())
            saveMainUID("100000001")
            // A second account's login, which never makes it the main one.
            assertTrue(checkToken("account_id=200000002; cookie_token=ct-lumine-2b8e"))
            val id = place(GlanceWidgetUI4_2_complex_Receiver::class.java)
            saveString("$id", "500000002")
            saveString("500000002resin1", "10")
            val widget = GlanceWidgetUI4_2_complex()
            // The Glance id that update() takes, looked up from the placed app widget id.
            val glanceId = runBlocking { GlanceAppWidgetManager(application).getGlanceIdBy(id) }
            // Reads the host's current view for the id, or an empty list while no session has
            // drawn one.
            val shown = { shadowOf(AppWidgetManager.getInstance(application)).getViewFor(id)?.let { texts(it).map { t -> t.text.toString() } }.orEmpty() }
            // Polls the sessions until the text appears, then asserts, so a timeout fails showing
            // what was drawn.
            val waitFor = { text: String ->
                runSessionsUntil { text in shown() }
                assertTrue("$text ${shown()}", text in shown())
            }
            // update() starts the widget's session; its frames arrive only as runSessionsUntil
            // drives the main looper.
            runBlocking { widget.update(application, glanceId) }
            waitFor("10")
            // The title holds the account's name and its level, 45 followed by the level string
            // resource.
            assertTrue(shown().toString(), shown().containsAll(listOf("荧", "45" + getString(R.string.level))))
            // The same session, still running, draws the next saved value.
            saveString("500000002resin1", "11")
            // A second update must redraw with 11, not keep the frame drawn with 10.
            runBlocking { widget.update(application, glanceId) }
            waitFor("11")
        } finally {
            server.stop()
        }
    }

    @Test
    fun settingScreenSavesAndEachInstanceKeepsItsZoom() {
        val first = place(GlanceWidgetUI_gif_niluw_Receiver::class.java)
        val second = place(GlanceWidgetUI_gif_niluw_Receiver::class.java)
        saveString("100000001resin1", "99")
        val activity = Robolectric.buildActivity(widgetSettingActivity::class.java,
            Intent(application, widgetSettingActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, first)).create().get()
        runBlocking {
            // Saves as the setting screen's confirm does: item homecoin, zoom 1.5 and UID
            // 100000001 for the first instance.
            settingPageWidgetUpdate(activity, "$first", mutableStateOf("homecoin"), mutableStateOf(1.5f), mutableStateOf(0f),
                mutableStateOf(0f), mutableStateOf(0f), mutableStateOf("Light"), mutableStateOf(255), mutableStateOf(true),
                mutableStateOf("100000001"), mutableStateOf(10f))
        }
        assertEquals("100000001", loadString("$first"))
        assertEquals("homecoin", loadString("${first}whichItem"))
        // Saving also finishes the setting activity.
        assertTrue(activity.isFinishing)
        saveString("$second", "100000001")
        // The second instance keeps zoom 1, set directly, so the two renders differ only by zoom.
        saveFloat("${second}Zoom", 1f)
        val size = { id: Int -> texts(render(GlanceWidgetUI_gif_niluw(), id)).first { it.text.toString() == "99" }.textSize }
        // Text size scales with zoom: 21 against 14 gives 1.5; the 0.01 margin allows for rounded
        // pixel sizes.
        assertEquals(1.5f, size(first) / size(second), 0.01f)
    }

    /**
     * Runs on a narrow 360 x 640 dp screen; the button is scrolled to and must then be displayed
     * before its click.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun settingScreensItemButtonsAreNamedAndReachableOnANarrowScreen() {
        val id = place(GlanceWidgetUI2_2_transparency_Receiver::class.java)
        ActivityScenario.launch<widgetSettingActivity>(Intent(application, widgetSettingActivity::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).use {
            compose.onNodeWithText(getString(R.string.exploreTitle)).performScrollTo().assertIsDisplayed().performClick()
            compose.onNodeWithText(getString(R.string.confirm)).performClick()
            // Confirm saved the chosen item under this instance's whichItem key.
            assertEquals("explore", loadString("${id}whichItem"))
        }
    }

    @Test
    fun simpleSettingScreenSavesTheUid() {
        val id = place(GlanceWidgetUI2_2_simple_inter_Receiver::class.java)
        val activity = Robolectric.buildActivity(widgetSettingSimpleActivity::class.java,
            Intent(application, widgetSettingSimpleActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).create().get()
        // The UID set in the view model is what refresh() saves under the widget id.
        activity.viewModel.setUid("200000002")
        runBlocking { SimpleWidgetRefresher(activity).refresh() }
        assertEquals("200000002", loadString("$id"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tapSignsInAndWakesTheServices() {
        val server = StandInServer.start(File("stubs/data"), 0)
        try {
            saveString(SERVER_OVERRIDE, server.url())
            saveString("uid0", "100000001")
            saveString("cookie0", "account_id=200000001; cookie_token=ct-aether-7f3a")
            val id = place(GlanceWidgetUI4_2_complex_Receiver::class.java)
            saveString("$id", "100000001")
            // The launcher's tap: the click of the rendered widget, a broadcast to Glance's receiver that runs ResetAction.
            clickable(render(GlanceWidgetUI4_2_complex(), id)).performClick()
            // SignAll checks the saved account in on its own thread and toasts the reward.
            val deadline = System.currentTimeMillis() + 10_000
            // Polls the main looper, which runs the toasts posted from SignAll's thread, for up to
            // 10 s.
            while (ShadowToast.getTextOfLatestToast()?.contains("签到成功") != true && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // showedToast searches every toast shown, so the earlier refresh-and-sign toast counts
            // though a later one replaced it.
            assertTrue(ShadowToast.showedToast(getString(R.string.refreshAndSign)))
            // The tap also started WakeActivity, which Robolectric records instead of launching.
            assertEquals(WakeActivity::class.java.name, shadowOf(application).nextStartedActivity.component?.className)
            // The success toast names the signed-in UID first.
            assertTrue(ShadowToast.getTextOfLatestToast()!!.startsWith("UID 100000001 签到成功"))
        } finally {
            server.stop()
        }
    }
}
