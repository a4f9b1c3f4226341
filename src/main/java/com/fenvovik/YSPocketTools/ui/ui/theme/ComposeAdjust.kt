package com.fenvovik.YSPocketTools.ui.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes given for a 362dp-wide screen, scaled to the current width. */
object ComposeAdjust {
    @Composable
    fun DpAdjust(value: Float): Dp = LocalConfiguration.current.screenWidthDp.dp * value / 362
}
