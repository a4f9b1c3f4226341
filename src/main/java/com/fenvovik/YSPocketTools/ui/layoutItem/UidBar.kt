/*
 * Draws the home tab's UID bar: a stretched bar image, the main UID or a login hint on top of it,
 * and a button at the end that sets the view model's loginState. Every margin, height and text
 * size is multiplied by zoom.
 */
package com.fenvovik.YSPocketTools.ui.layoutItem

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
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
import com.fenvovik.YSPocketTools.ui.zoom
import com.fenvovik.YSPocketTools.utils.getString

/**
 * The home tab's UID bar: the main account's UID, or the login hint when there is none. A tap on it
 * runs onClick; its button opens the UID manager.
 */
@Composable
fun uidBar(context: Context, viewModel: MainViewModel, onClick: () -> Unit) {
    // The padding comes first, so the 12·zoom margins lie outside the tap area; clickable comes
    // last, so the tap area is the full 36·zoom-high bar.
    Box(
        modifier = Modifier
            .padding(start = (12 * zoom).dp, end = (12 * zoom).dp, top = (10 * zoom).dp)
            .fillMaxWidth()
            .height((36 * zoom).dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.CenterStart
    ) {
        // FillBounds stretches the image to the Box's size, ignoring its aspect ratio.
        Image(
            painter = painterResource(R.drawable.lay_home_uidlist_bar_light),
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.matchParentSize()
        )
        // A mainUID of "123456789" shows the login hint; any other value is shown after the uidLog
        // label.
        Text(
            text = if (viewModel.mainUID != "123456789") getString(R.string.uidLog) + ": " + viewModel.mainUID
            else getString(R.string.pleaseLogin3),
            modifier = Modifier.padding(start = (12 * zoom).dp),
            color = YSComposeTheme.colors.textBold,
            fontSize = (14 * zoom).sp,
            fontWeight = FontWeight.Bold
        )
        // The button takes its own taps, so pressing it sets loginState without also running the
        // bar's onClick.
        TextButton(
            onClick = { viewModel.loginState = true },
            modifier = Modifier.align(Alignment.CenterEnd)
        ) {
            Text(text = getString(R.string.uidManager), color = YSComposeTheme.colors.textPrimary, fontSize = (12 * zoom).sp)
        }
    }
}
