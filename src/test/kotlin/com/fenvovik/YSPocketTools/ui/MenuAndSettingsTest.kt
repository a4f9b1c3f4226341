/*
 * Checks the menu and settings tabs, the top bar's setting dialog, the support dialog and the
 * first-start agreement of MainActivity through its Compose UI. launch saves firstStart as false
 * unless a test asks for the first start. Each test checks that a tap lands where the app reads
 * it: a saved boolean or string, the clipboard, or a dialog appearing and going away. between()
 * compares layout bounds to tell whether a value sits in the middle row of the sign-time picker.
 */
package com.fenvovik.YSPocketTools.ui

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import com.fenvovik.YSPocketTools.MainActivity
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.application
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.loadBoolean
import com.fenvovik.YSPocketTools.utils.loadString
import com.fenvovik.YSPocketTools.utils.saveBoolean
import com.fenvovik.YSPocketTools.utils.saveString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import kotlin.math.abs
import org.robolectric.RobolectricTestRunner

/** The menu and settings tabs, the top bar's setting dialog and the first-start agreement. */
@RunWith(RobolectricTestRunner::class)
class MenuAndSettingsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun launch(firstStart: Boolean = false): ActivityScenario<MainActivity> {
        // With firstStart left unsaved, the agreement shows on this launch.
        if (!firstStart) saveBoolean("firstStart", false)
        return ActivityScenario.launch(MainActivity::class.java)
    }

    @Test
    fun aSettingsSwitchSavesTheValueItsReaderSees() {
        launch().use {
            compose.onNodeWithContentDescription("设置").performClick()
            // The row may lie below the visible part of the tab, so it is scrolled into view
            // before the tap.
            compose.onNodeWithText("自动签到").performScrollTo().performClick()
            // The false default means the assert passes only if the tap saved true.
            assertTrue(loadBoolean("ifAutoSign", false))
            // The switch is found in the unmerged tree as a sibling of its label.
            compose.onNode(isToggleable() and hasAnySibling(hasText("自动签到")), useUnmergedTree = true).assertIsOn()
            // Never set, the widget tap's check-in shows on, as ResetAction reads it.
            compose.onNode(isToggleable() and hasAnySibling(hasText("点击小组件签到")), useUnmergedTree = true).assertIsOn()
        }
    }

    /** Whether the value's row lies between the picker's dividers, the middle of its three rows. */
    private fun between(value: String) = compose.onNode(hasScrollAction() and hasAnyDescendant(hasText(value))).fetchSemanticsNode().boundsInRoot
        .let { column -> abs(compose.onNodeWithText(value).fetchSemanticsNode().boundsInRoot.center.y - column.center.y) < 1f }

    @Test
    fun theSignTimePickerOpensAtTheSavedTimeBetweenItsDividers() {
        // The first hour and the last minute.
        saveString("signTime", "059")
        launch().use {
            compose.onNodeWithContentDescription("设置").performClick()
            // The row shows the saved string as it is.
            compose.onNodeWithText("签到时间：059").performScrollTo().performClick()
            assertTrue(between("0时") && between("59分"))
            // Tapping the 1 hour moves it to the middle. The minute stays at 59, so saving gives
            // the hour digit followed by the two minute digits: 159.
            compose.onNodeWithText("1时").performClick()
            assertTrue(between("1时"))
            compose.onNodeWithText("保存").performClick()
            assertEquals("159", loadString("signTime"))
        }
    }

    @Test
    fun theTopBarOpensAndClosesTheSettingDialog() {
        launch().use {
            // The top bar's settings icon opens the dialog, and its cancel button closes it.
            compose.onNodeWithContentDescription("设置选项").performClick()
            compose.onNodeWithText(getString(R.string.signRewardAll)).assertExists()
            compose.onNodeWithText(getString(R.string.cancel)).performClick()
            compose.onNodeWithText(getString(R.string.signRewardAll)).assertDoesNotExist()
        }
    }

    @Test
    fun theAgreementShowsOnTheFirstStartOnly() {
        launch(firstStart = true).use {
            compose.onNodeWithText(getString(R.string.beginRead)).assertExists()
            compose.onNodeWithText(getString(R.string.agree)).performClick()
            // The true default means this passes only because agreeing saved false.
            assertFalse(loadBoolean("firstStart", true))
            // The agreement is gone after agreeing.
            compose.onNodeWithText(getString(R.string.beginRead)).assertDoesNotExist()
        }
    }

    @Test
    fun theSupportDialogsWeChatCopyPutsTheTextOnTheClipboard() {
        launch().use {
            // Opens the menu tab, which holds the support row.
            compose.onNodeWithContentDescription("菜单").performClick()
            // The tab's last rows lie under the bottom bar, where a tap would reach the bar.
            compose.onNodeWithText("支持作者").performSemanticsAction(SemanticsActions.OnClick)
            // In the support dialog, the WeChat entry copies its text to the system clipboard.
            compose.onNodeWithText("微信").performClick()
            val clipboard = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals("派蒙口袋工具箱", clipboard.primaryClip?.getItemAt(0)?.text)
        }
    }
}
