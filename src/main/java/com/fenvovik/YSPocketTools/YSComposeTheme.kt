/*
 * Supplies the app's colour set to Compose: the YSComposeTheme function provides the set chosen by
 * its Theme through LocalYSColors, and YSComposeTheme.colors reads it at any depth below. Because
 * the local defaults to lightColors, colors read outside the provider still get the light set.
 */
package com.fenvovik.YSPocketTools

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's colours, by use. Only the light theme's values exist (Color.kt).
 */
class YSColors(
    val background: Color,
    val bottomBar: Color,
    val icon: Color,
    val iconCurrent: Color,
    val textBold: Color,
    val textEmpty: Color,
    val textGrey: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val topBottomText: Color,
    val progressBarFull: Color,
)

private val lightColors = YSColors(
    background = background1,
    bottomBar = BottomBar1,
    icon = iconColor1,
    iconCurrent = iconCurrentColor1,
    textBold = TextBold1,
    textEmpty = textEmpty1,
    textGrey = grey1,
    textPrimary = textcolorPrimary1,
    textSecondary = textcolorsecond1,
    topBottomText = topBottomText1,
    progressBarFull = ProgressBarFull1,
)

/**
 * Static: changing the provided set recomposes all content under the provider rather than only the
 * composables that read it.
 */
private val LocalYSColors = staticCompositionLocalOf { lightColors }

object YSComposeTheme {
    enum class Theme { Light }

    val colors: YSColors
        @Composable @ReadOnlyComposable get() = LocalYSColors.current
}

@Composable
fun YSComposeTheme(theme: YSComposeTheme.Theme = YSComposeTheme.Theme.Light, content: @Composable () -> Unit) {
    // The when is exhaustive over Theme, so a new Theme value won't compile until it has a colour
    // set here.
    val colors = when (theme) {
        YSComposeTheme.Theme.Light -> lightColors
    }
    CompositionLocalProvider(LocalYSColors provides colors, content = content)
}
