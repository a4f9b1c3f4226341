/*
 * Draws a horizontal divider by stretching one drawable across the available width. The two
 * composables differ only in their side padding: one is inset from the edges and the other runs
 * edge to edge.
 */
package com.fenvovik.YSPocketTools.ui.layoutItem

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.ui.zoom

@Composable
fun dataSummaryLine() {
    Box(
        modifier = Modifier.padding(start = 10.dp * zoom, end = 10.dp * zoom),
        contentAlignment = Alignment.TopStart
    ){
        Image(
            painter = painterResource(R.drawable.lay_main_line1),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillBounds
        )
    }
}
@Composable
fun WishAnalyzeLine(){
    Box(
        modifier = Modifier.padding(start = 0.dp, end = 0.dp),
        contentAlignment = Alignment.TopStart
    ){
        Image(
            painter = painterResource(R.drawable.lay_main_line1),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillBounds
        )
    }
}
