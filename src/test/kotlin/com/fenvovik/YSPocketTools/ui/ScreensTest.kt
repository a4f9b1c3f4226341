/*
 * Checks the screens that open by themselves. These are the in-app splash in MainActivity,
 * SplashActivity2 with and without its logo, MainActivity2 and the image screen. Each is launched
 * on Robolectric and checked by visible text, a view's visibility or view-model state.
 */
package com.fenvovik.YSPocketTools.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.fenvovik.YSPocketTools.ui.imageShow.imageShowActivity
import androidx.test.core.app.ActivityScenario
import com.fenvovik.YSPocketTools.MainActivity
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.application
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.saveBoolean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screens that open by themselves: the in-app splash, SplashActivity2 and MainActivity2. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theSplashEndsOnTheAdAnswerAndTheMainPageShows() {
        // Skips the agreement so the splash ends on the main page.
        saveBoolean("firstStart", false)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            // kaipingAD becomes false once the splash has ended.
            scenario.onActivity { assertFalse(it.viewModel.kaipingAD) }
            // The main page is recognised by the real-time note entry.
            compose.onNodeWithText(getString(R.string.realTimeNote)).assertExists()
        }
    }

    @Test
    fun splashActivity2ShowsItsLogoUnlessNeedLogoIsFalse() {
        val withLogo = Robolectric.buildActivity(SplashActivity2::class.java).setup().get()
        // Without extras, need_logo is not set and the logo shows.
        assertEquals(View.VISIBLE, withLogo.findViewById<View>(R.id.app_logo).visibility)
        val intent = Intent(application, SplashActivity2::class.java).putExtra("need_logo", false)
        val withoutLogo = Robolectric.buildActivity(SplashActivity2::class.java, intent).setup().get()
        // A need_logo of false removes the logo from layout (GONE), not just hides it.
        assertEquals(View.GONE, withoutLogo.findViewById<View>(R.id.app_logo).visibility)
    }

    @Test
    fun mainActivity2ShowsTheMainPage() {
        ActivityScenario.launch(MainActivity2::class.java).use {
            compose.onNodeWithText(getString(R.string.realTimeNote)).assertExists()
        }
    }

    @Test
    fun theImageScreenOpensWithItsTopBarAndBackClosesIt() {
        ActivityScenario.launch(imageShowActivity::class.java).use { scenario ->
            compose.onNodeWithContentDescription("设置选项").performClick()
            // Tapping the top bar's settings icon sets settingBoxState on the view model.
            scenario.onActivity { assertTrue(it.viewModel.settingBoxState) }
            lateinit var activity: imageShowActivity
            // The activity is captured first so it can still be checked after back has started to
            // finish it.
            scenario.onActivity { activity = it }
            compose.onNodeWithContentDescription("返回").performClick()
            assertTrue(activity.isFinishing)
        }
    }
}
