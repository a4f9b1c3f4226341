/*
 * Draws a fixed-size Compose dialog body where the user edits text held in caller-owned state,
 * then confirms or cancels. The title and loading flag are only read here. Each edit is written
 * back into cookie through a StokenCookieInputDialogSetter. Cancel calls onDismissRequest; confirm
 * passes the current text, with line breaks removed, to onConfirm.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenvovik.YSPocketTools.R
import kotlin.text.replace

/**
 * Holds no state of its own; every shown value comes from the states passed in, so the caller
 * decides when the title, text or spinner change.
 */
class CookieInputDialogContent(
    private val showLoading: MutableState<Boolean>,
    private val title: MutableState<String>,
    private val cookie: MutableState<String>,
    private val onDismissRequest: () -> Unit,
    private val onConfirm: (it: String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The background image, the column and the spinner share this 290 by 250 dp box, so
        // children drawn later sit on top of earlier ones.
        Box(
            modifier = Modifier
                .size(290.dp, 250.dp),
            contentAlignment = Alignment.Center
        ) {

            Image(
                painter = painterResource(id = R.drawable.lay_home_login_light),
                contentDescription = "",
                contentScale = ContentScale.FillBounds
            )
            Column(
                modifier = Modifier
                    .padding(10.dp)
            ) {
                Text(
                    text = title.value,
                    modifier = Modifier.padding(bottom = 10.dp),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                // Keyed on the state object, the remembered setter is reused across recompositions
                // and only rebuilt if a different state is passed.
                TextField(
                    value = cookie.value,
                    onValueChange = remember(cookie) { StokenCookieInputDialogSetter(cookie = cookie) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(130.dp)
                )
                Row(
                    modifier = Modifier.padding(start = 10.dp, end = 10.dp)
                ) {
                    Spacer(modifier = Modifier.weight(1f))
                    TextButton(
                        onClick = onDismissRequest,
                        modifier = Modifier.padding(end = 10.dp)
                    ) {
                        Text(stringResource(R.string.cancel))
                    }
                    // The click reads cookie.value when pressed, not when built, so the latest
                    // edit is sent; for example "ab\ncd" reaches onConfirm as "abcd".
                    Button(
                        onClick = remember(cookie, onConfirm) {
                            {
                                onConfirm(
                                    cookie.value.replace("\n", "")
                                )
                            }
                        }
                    ) {
                        Text(stringResource(R.string.comfirm))
                    }
                }
            }
            // Drawn after the column, the 50 dp spinner box overlays the centre of the form while
            // showLoading is true; nothing here disables the fields or buttons.
            if (showLoading.value) {
                Box(modifier = Modifier.size(50.dp), contentAlignment = Alignment.TopStart) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}
