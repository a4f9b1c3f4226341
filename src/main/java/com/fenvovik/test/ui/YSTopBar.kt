/*
 * Draws the shared 50dp top bar in the theme's colors; screens pass the title and the two click
 * handlers, and the back button appears only when isBackButtonAvailable is true.
 */
package com.fenvovik.test.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenvovik.YSPocketTools.YSComposeTheme

/**
 * The top bar of every screen: an optional back button, the title, and the setting button.
 */
@Composable
fun YSTopBar(
    isBackButtonAvailable: Boolean,
    navigationTitle: String,
    backClick: () -> Unit = {},
    settingClick: () -> Unit = {},
) {
    // The row spans the full width and centers its children vertically, so the icons and the title
    // line up.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(YSComposeTheme.colors.bottomBar),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isBackButtonAvailable) {
            IconButton(onClick = backClick) {
                Icon(Icons.Filled.ArrowBack, contentDescription = "返回", tint = YSComposeTheme.colors.topBottomText)
            }
        } else {
            // Without a back button, a 16dp spacer takes its place, so the title still keeps clear
            // of the left edge.
            Spacer(modifier = Modifier.width(16.dp))
        }
        // weight(1f) gives the title all the width left over after the buttons, which pushes the
        // setting button to the right end.
        Text(
            text = navigationTitle,
            modifier = Modifier.weight(1f).padding(start = 4.dp),
            color = YSComposeTheme.colors.textBold,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        // The content description gives screen readers and UI tests a label for this icon-only
        // button.
        IconButton(onClick = settingClick) {
            Icon(Icons.Filled.Settings, contentDescription = "设置选项", tint = YSComposeTheme.colors.topBottomText)
        }
    }
}
