package com.fenvovik.YSPocketTools.ui.ui.theme

import androidx.compose.runtime.Composable
import com.fenvovik.YSPocketTools.YSComposeTheme

/** The screens' theme: the app's YSComposeTheme. */
@Composable
fun YSPocketToolsTheme(content: @Composable () -> Unit) = YSComposeTheme(content = content)
