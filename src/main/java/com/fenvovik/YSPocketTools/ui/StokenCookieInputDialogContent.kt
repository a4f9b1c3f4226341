/*
 * Draws a fixed 290 by 250 dp dialog body: a background image, a title, a tall text field and
 * cancel and confirm buttons, with an optional spinner on top. The caller owns all three states.
 * Typing writes straight into cookie. Confirm passes a cleaned copy of the text, so the state
 * itself keeps what was typed. Title text and spinner visibility follow the states on each
 * recomposition.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.compose.foundation.Image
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

/** Inner body of [StokenCookieInputDialog]. */
@Suppress("Filename")
@Composable
internal fun StokenCookieInputDialogContent(
    showLoading: MutableState<Boolean>,
    title: MutableState<String>,
    cookie: MutableState<String>,
    onDismissRequest: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.size(width = 290.dp, height = 250.dp),
    ) {
        // Drawn first, so the column and the spinner paint over it.
        Image(
            painter = painterResource(id = R.drawable.lay_home_login_light),
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
        )
        Column(
            modifier = Modifier.padding(10.dp),
        ) {
            Text(
                text = title.value,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(bottom = 10.dp),
            )
            // Each edit is stored in the shared cookie state, so the text survives recomposition
            // and the caller can read it before confirming.
            TextField(
                value = cookie.value,
                onValueChange = { cookie.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(130.dp),
            )
            Row(
                modifier = Modifier.padding(start = 10.dp, end = 10.dp),
            ) {
                // The weight takes all spare width, pushing both buttons to the right end of the
                // row.
                Spacer(Modifier.weight(1f))
                TextButton(
                    onClick = onDismissRequest,
                    modifier = Modifier.padding(end = 10.dp),
                ) {
                    Text("取消")
                }
                // Only "\n" is removed, so a value pasted across lines is joined: "a=1;\nb=2"
                // becomes "a=1;b=2", while "\r" and spaces stay.
                Button(
                    onClick = { onConfirm(cookie.value.replace("\n", "")) },
                ) {
                    Text("确定")
                }
            }
        }
        // Declared last in the Box, so the spinner draws above the form.
        if (showLoading.value) {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.size(50.dp),
            ) {
                CircularProgressIndicator()
            }
        }
    }
}
