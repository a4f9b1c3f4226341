/*
 * Lays out one line of text fragments in a Row indented 10dp from the start, with no spacing
 * between fragments. Plain fragments are 15sp in YSComposeTheme.colors.textPrimary, and
 * caller-supplied highlights are 16sp bold in string2Color. WishNormal shows prefix, an optional
 * highlight and suffix. WishNormal_648 always shows both caller values highlighted, separated and
 * followed by fixed literal text.
 */
package com.fenvovik.YSPocketTools.ui.wishUI

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenvovik.YSPocketTools.YSComposeTheme

/**
 * string2 is skipped when empty, so ("A", c, "", "B") renders only "A" then "B".
 */
@Composable
fun WishNormal(string: String, string2Color: Color, string2: String, string3: String){
    // Top alignment lines up the top edges of the 15sp and 16sp fragments rather than centering
    // them.
    Row(
        modifier = Modifier
            .padding(start = 10.dp, top = 0.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = string,
            color = YSComposeTheme.colors.textPrimary,
            fontSize = 15.sp
        )
        // Only the exact empty string is skipped; a blank value such as " " still renders.
        if (string2 != ""){
            Text(
                text = string2,
                color = string2Color,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Text(
            text = string3,
            color = YSComposeTheme.colors.textPrimary,
            fontSize = 15.sp
        )
    }
}

/**
 * Unlike WishNormal, string2 renders even when empty, and string3 also takes string2Color and bold
 * styling.
 */
@Composable
fun WishNormal_648(string: String, string2Color: Color, string2: String, string3: String){
    Row(
        modifier = Modifier
            .padding(start = 10.dp, top = 0.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = string,
            color = YSComposeTheme.colors.textPrimary,
            fontSize = 15.sp
        )
        Text(
            text = string2,
            color = string2Color,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // The Row adds no spacing, so the gaps around the caller values come from the spaces
        // inside this literal.
        Text(
            text = " 抽  约合 ",
            color = YSComposeTheme.colors.textPrimary,
            fontSize = 15.sp
        )
        Text(
            text = string3,
            color = string2Color,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = " 个648",
            color = YSComposeTheme.colors.textPrimary,
            fontSize = 15.sp
        )
    }
}
