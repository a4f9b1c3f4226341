/*
 * Shows a modal sign-in reward dialog: a light background image stretched to fill the dialog, with
 * two centered bold lines drawn over it. The title comes from a string resource, while the body is
 * read from the view model's signMainMessage on each composition, so the caller fills that field
 * before showing the dialog. Closing it is left to the caller through onDismissRequest.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.window.Dialog

import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.YSComposeTheme
import com.fenvovik.YSPocketTools.utils.getString

@Composable
fun signDialog(viewModel: com.fenvovik.YSPocketTools.MainViewModel, onDismissRequest: () -> Unit) {
    Dialog(onDismissRequest = onDismissRequest) {
        // The Box stacks its children, so the Column is drawn on top of the image rather than
        // below it.
        Box(contentAlignment = Alignment.TopStart) {
            Image(
                painter = painterResource(R.drawable.lay_home_login_light),
                contentDescription = "",
                contentScale = ContentScale.FillBounds
            )
            // The 15dp padding keeps both lines of text away from the edges of the background
            // image.
            Column(
                modifier = Modifier.padding(15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(modifier = Modifier
                    .padding(top = 10.dp)
                    .align(Alignment.CenterHorizontally),
                    text = getString(R.string.signRewardAll),
                    fontSize = 25.sp,
                    color = YSComposeTheme.colors.textPrimary,
                    fontWeight = FontWeight.Bold
                )
                // Shows whatever signMainMessage holds when the dialog composes; the smaller size
                // and textBold colour set it apart from the title.
                Text(modifier = Modifier
                    .padding(top = 10.dp)
                    .align(Alignment.CenterHorizontally),
                    text = viewModel.signMainMessage,
                    fontSize = 16.sp,
                    color = YSComposeTheme.colors.textBold,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
