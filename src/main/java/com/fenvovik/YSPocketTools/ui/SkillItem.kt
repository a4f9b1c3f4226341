package com.fenvovik.YSPocketTools.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.fenvovik.YSPocketTools.YSComposeTheme

/**
 * One talent of a character card: its key (a, e or q) and its current level.
 */
@Composable
fun skill_Item(skill: String, skillLevel: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = skill.uppercase(), color = YSComposeTheme.colors.textSecondary, fontSize = (9 * zoom).sp)
        Text(text = skillLevel, color = YSComposeTheme.colors.textBold, fontSize = (10 * zoom).sp, fontWeight = FontWeight.Bold)
    }
}
