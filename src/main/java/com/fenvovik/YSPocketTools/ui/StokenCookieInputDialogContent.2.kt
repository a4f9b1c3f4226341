/*
 * Draws a fixed 290×250 dp body for a cookie input dialog: a stretched background image sits under
 * a column holding a title, a multi-line text field and a row of buttons. All state lives in
 * MutableState holders owned by the caller. Here title and showLoading are only read, while cookie
 * is written by the text field on each edit and read again on confirm. Dismiss and confirm clicks
 * go to the caller's callbacks, and confirm passes the current cookie text.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenvovik.YSPocketTools.R

internal class StokenCookieInputDialogContent(
    private val showLoading: MutableState<Boolean>,
    private val title: MutableState<String>,
    private val cookie: MutableState<String>,
    private val onDismissRequest: () -> Unit,
    private val onConfirm: (String) -> Unit
) {
    @Composable()
    operator fun invoke() {
        Box(
            modifier = Modifier.size(290.dp,250.dp),
            contentAlignment = Alignment.Center
        ) {
            val painter = painterResource(R.drawable.lay_home_login_light)

            // As the first child of the Box it is drawn beneath everything else, and FillBounds
            // stretches it to the full 290×250 dp without keeping its aspect ratio.
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier,
                alignment = Alignment.Center,
                contentScale = ContentScale.FillBounds
            )
            Column(
                modifier = Modifier.padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title.value,
                    modifier = Modifier.padding(bottom = 10.dp),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                // Reading cookie.value during composition subscribes this content to the state, so
                // a change made by the caller also redraws the field.
                val value: String = cookie.value
                // The fixed 130 dp height keeps a long cookie wrapping inside the field instead of
                // growing the dialog past its fixed size.
                TextField(
                    value = value,
                    onValueChange = { cookie.value = it },
                    modifier = Modifier.fillMaxWidth(1.0F)
                        .height(130.dp)
                )
                Row(
                    modifier = Modifier
                        .padding(start = 10.dp, end = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The weighted spacer takes all free width, so the three buttons end up at the
                    // right end of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    TextButton(onClick = {

                    }, modifier = Modifier.padding(end = 10.dp)) {
                        ExtraButtonLabel()
                    }
                    TextButton(onClick = {
                        onDismissRequest.invoke()
                    }, modifier = Modifier.padding(end = 10.dp)) {
                        DismissButtonLabel()
                    }
                    Button(onClick = {
                        onConfirm.invoke(cookie.value)
                    }) {
                        ConfirmButtonLabel()
                    }
                }
            }
            // Being the last child, the spinner overlays the form; the outer Box centers this 50
            // dp box, and the indicator sits at its top-left.
            if(showLoading.value) {
                Box(
                    modifier = Modifier
                        .size(50.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}
