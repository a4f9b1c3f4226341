package com.fenvovik.YSPocketTools

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.saveBoolean
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun launcherShowsTheHomeTabAndTheBottomBarSwitchesTabs() {
        // Saved before the launch, since the activity reads it while starting.
        saveBoolean("firstStart", false)
        ActivityScenario.launch(MainActivity::class.java).use {
            val note = getString(R.string.realTimeNote)
            compose.onNodeWithText(getString(R.string.app_name)).assertExists()
            compose.onNodeWithText(note).assertExists()

            // Tabs are found by their icons' content descriptions; on the data tab the note
            // heading must be gone and the travel time label present.
            compose.onNodeWithContentDescription("数据").performClick()
            compose.onNodeWithText(note).assertDoesNotExist()
            compose.onNodeWithText(getString(R.string.travelTime)).assertExists()

            compose.onNodeWithContentDescription("首页").performClick()
            compose.onNodeWithText(note).assertExists()
        }
    }
}
