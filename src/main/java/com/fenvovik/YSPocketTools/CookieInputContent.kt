/*
 * Composable wrapper that renders CookieInputDialog with two actions built from the activity:
 * CookieBoxHide, which closes the box, and CookieResult, which handles the entered cookie string.
 */
package com.fenvovik.YSPocketTools

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.fenvovik.YSPocketTools.ui.CookieInputDialog

class CookieInputContent(
    private val activity: MainActivity
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        CookieInputDialog(
            CookieBoxHide(activity),
            CookieResult(activity)
        )
    }

}
