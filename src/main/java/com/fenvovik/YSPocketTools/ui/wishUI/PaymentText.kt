/*
 * Lays out a one-line count message in three Texts: fixed text, the caller's count emphasised,
 * then more fixed text, all at 13sp in theme colours.
 */
package com.fenvovik.YSPocketTools.ui.wishUI

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenvovik.YSPocketTools.YSComposeTheme
import com.fenvovik.YSPocketTools.ui.layoutItem.changeAlpha

@Composable
fun paymentText(paymentedTimes: String) {

    // Padding is left at zero on the end side, and the texts are aligned to the row's top.
    Row(
        modifier = Modifier.padding(
            start = 10.dp,
            top = 8.dp,
            bottom = 10.dp
        ),

        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The fixed texts use the primary colour passed through changeAlpha with 0.8F.
        Text(
            "已",
            color = changeAlpha(YSComposeTheme.colors.textPrimary, 0.8F),
            fontSize = 13.sp
        )
        // The count string is shown as given, unparsed, in bold secondary colour with 1dp on each
        // side.
        Text(
            paymentedTimes,
            modifier = Modifier.padding(
                horizontal = 1.dp,
            ),
            color = YSComposeTheme.colors.textSecondary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            "抽未出金",
            color = changeAlpha(YSComposeTheme.colors.textPrimary, 0.8F),
            fontSize = 13.sp
        )
    }
}
