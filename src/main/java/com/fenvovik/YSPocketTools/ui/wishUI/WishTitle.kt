/*
 * Renders one bold 17sp heading in the theme's primary text color, padded 10dp at the start, 8dp
 * above and 10dp below.
 */
package com.fenvovik.YSPocketTools.ui.wishUI

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenvovik.YSPocketTools.YSComposeTheme

@Composable
fun WishTitle(string: String){
    // The 10dp start padding matches the Row indent in WishNormal and WishNormal_648, so headings
    // line up with those rows.
    Text(
        text = string,
        modifier = Modifier
            .padding(start = 10.dp, top = 8.dp, bottom = 10.dp),
        color = YSComposeTheme.colors.textPrimary,
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold
    )
}
