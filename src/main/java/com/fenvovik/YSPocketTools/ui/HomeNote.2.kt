package com.fenvovik.YSPocketTools.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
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

import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.YSComposeTheme
import com.fenvovik.YSPocketTools.utils.getString

// Resin panel: title, decorative line, icon, and the value drawn over a bar.
@Composable
private fun resinBox(model: MainViewModel) {
    Box(modifier = Modifier.padding(10.dp * zoom).fillMaxSize()) {
        BoxTitle(getString(R.string.resinTitle),model.resinAim,model)
        boxDecorateLine()
        // The 32dp offset places the icon row below the title and the decorative line.
        Box (Modifier.padding(top = 32.dp*zoom)
            .fillMaxSize()) {
            Image(
                painterResource(R.drawable.icon_resin), "",
                contentScale = ContentScale.Fit
            )
            // The 36dp inset puts the bar to the right of the icon; every size here scales by
            // zoom.
            Box (Modifier.padding(start = 36.dp*zoom)) {
                // FillBounds stretches the bar to fill the Box, ignoring its aspect ratio.
                Image(
                    painterResource(R.drawable.lay_bar_small_light),
                    "",
                    contentScale = ContentScale.FillBounds
                )
                // Declared after the bar so the Box draws the value on top of it, centred.
                Text(
                    text = model.resin1,
                    modifier = Modifier.align(Alignment.Center),
                    color = YSComposeTheme.colors.textPrimary,
                    fontSize = 16.sp * zoom,
                    fontWeight = FontWeight.Bold
                )
            }
        }

    }
}
@Composable
private fun boxDecorateLine(){
    // The 19dp top inset sets the line between the title and the row that starts at 32dp.
    Box (Modifier.padding(top = 19.dp*zoom,bottom=37.dp* zoom)) {
        Image(painterResource(R.drawable.lay_main_line1), "", contentScale = ContentScale.FillBounds)
    }
}
