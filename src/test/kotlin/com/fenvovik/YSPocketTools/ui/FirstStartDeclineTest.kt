/*
 * Launches MainActivity with no firstStart saved, so the agreement shows, taps the disagree button
 * and expects the app to exit with status 0. catchExit installs a SecurityManager for the whole
 * test that records each exit status and throws instead of letting the JVM end. RuleChain puts
 * that rule outside the compose rule.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.fenvovik.YSPocketTools.MainActivity
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString
import java.security.Permission
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner

/** Declining the first-start agreement ends the app; the exit is caught here instead of ending the test JVM. */
@RunWith(RobolectricTestRunner::class)
class FirstStartDeclineTest {
    /**
     * Exit statuses recorded by the manager, in call order.
     */
    private val exits = mutableListOf<Int>()
    private val compose = createEmptyComposeRule()

    private val catchExit = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                System.setSecurityManager(object : SecurityManager() {
                    // All other permission checks pass, so only exits are intercepted.
                    override fun checkPermission(perm: Permission) {}
                    override fun checkExit(status: Int) {
                        exits += status
                        // Throwing stops the exit, and the exception unwinds out of the app's
                        // call.
                        throw SecurityException("exit $status")
                    }
                })
                try {
                    base.evaluate()
                } catch (e: SecurityException) {
                    // The app's exitProcess, stopped by the manager above.
                } finally {
                    // Removed in finally so later tests in the JVM run without the manager.
                    System.setSecurityManager(null)
                }
                // Checked after the body, so the test also fails when no exit happened:
                // firstOrNull then gives null, not 0.
                assertEquals(0, exits.firstOrNull())
            }
        }
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(catchExit).around(compose)

    @Test
    fun disagreeEndsTheApp() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText(getString(R.string.beginRead)).assertExists()
            // The exception from the intercepted exit can surface through the click, so it is
            // swallowed here and judged by catchExit.
            runCatching { compose.onNodeWithText(getString(R.string.disagree)).performClick() }
        }
    }
}
