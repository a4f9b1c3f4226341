/*
 * Draws a section header row made of an icon and a bold label, with spacing and text size scaled
 * by the shared zoom value, so callers supply only an icon resource and the text.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Section header: icon then bold text. Every inset and the font size are multiplied by zoom. With
 * zoom = 2, this gives start 24dp, top 40dp and 32sp text.
 */
@Composable
fun itemsTitle(
    icon: Int,
    text: String,
){
    // The row centers the icon and the label vertically against each other.
    Row(
        modifier = Modifier
            .padding(
                start = 12.dp * zoom,
                end = 0.dp,
                top = 20.dp * zoom,
                bottom = 12.dp * zoom
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ){
        // FillBounds stretches the icon to fill its measured size and ignores its aspect ratio.
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            contentScale = ContentScale.FillBounds
        )
        // This start padding is the gap between the icon and the label, 10dp at zoom 1.
        Text(
            text = text,
            modifier = Modifier.padding(
                start = 10.dp * zoom
            ),
            fontSize = (16 * zoom).sp,
            fontWeight = FontWeight.Bold
        )
    }
}
