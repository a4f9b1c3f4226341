@file:JvmName("HomeNoteKt")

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

// Transformer box: a title, a decorative line and, once the transformer has been
// obtained, its icon with a bar showing availability or remaining time.
@Composable
private fun transBox(model: MainViewModel) {
    Box(
        modifier = Modifier
            .padding((zoom * 10).dp)
            .fillMaxSize()
    ) {
        BoxTitle(getString(R.string.transTitle), "", model)
        boxDecorateLine()
        // Box stacks its children, so this top offset (zoom * 32 dp, e.g. 64 dp at zoom 2) keeps
        // the icon row from overlapping the title.
        Box(
            modifier = Modifier
                .padding(top = (zoom * 32).dp)
                .fillMaxSize()
        ) {
            // Until the transformer is obtained, only the title and decorative line are drawn.
            if (model.transobtained) {
                Image(
                    painter = painterResource(R.drawable.icon_transfor),
                    contentDescription = "",
                    contentScale = ContentScale.Fit
                )
                // Start padding moves the bar and its text beside the icon rather than on top of
                // it.
                Box(modifier = Modifier.padding(start = (zoom * 36).dp)) {
                    Image(
                        painter = painterResource(R.drawable.lay_bar_small_light),
                        contentDescription = "",
                        contentScale = ContentScale.FillBounds
                    )
                    // Shows the remaining time while the transformer is not usable, and the fixed
                    // "available" text once it is.
                    Text(
                        text = if (!model.transviable) model.transRemain else getString(R.string.TranAvailable),
                        modifier = Modifier.align(Alignment.Center),
                        color = YSComposeTheme.colors.textPrimary,
                        fontSize = (zoom * 16).sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}
