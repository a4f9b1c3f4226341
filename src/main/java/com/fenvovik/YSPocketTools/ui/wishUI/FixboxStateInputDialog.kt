/*
 * Shows a modal dialog with a title, a multi-line text field and Cancel/Confirm buttons over a
 * stretched background image. The typed text is stored in the view model's inputBoxContent and
 * read back from it on every recomposition, so it persists there across recompositions. Confirm
 * passes the text to the caller with line feeds removed; whether the dialog then closes is left to
 * the caller's callbacks.
 */
package com.fenvovik.YSPocketTools.ui.wishUI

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
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.ui.wishAnalyzeviewModel

@Composable
fun FixboxStateInputDialog(
    viewModel: wishAnalyzeviewModel,
    onDismissRequest: () -> Unit,
    onConfirm: (String) -> Unit
) {
    val input = remember { mutableStateOf("") }
    val showLoading = remember { mutableStateOf(false) }

    // Runs on every recomposition, so the view model's value always overrides the local state; a
    // change made only to input would be lost on the next pass.
    input.value = viewModel.inputBoxContent

    Dialog(onDismissRequest = onDismissRequest) {
        Card {
            // Box stacks its children in order, so the image is the background, the column sits
            // above it, and the loading spinner, drawn last, is on top.
            Box(modifier = Modifier.size(290.dp, 250.dp),
                contentAlignment = Alignment.Center) {
                // FillBounds stretches the image to the full 290 by 250 dp box, ignoring its
                // aspect ratio.
                Image(
                    painter = painterResource(id = R.drawable.lay_home_login_light),
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds,
                )
                Column(modifier = Modifier.padding(10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    Text(
                        text = viewModel.fixwishTitle,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(bottom = 10.dp),
                    )
                    // Edits update both the local state and the view model so that the
                    // reassignment above reads back the same text instead of reverting it.
                    TextField(
                        value = input.value,
                        onValueChange = { input.value = it
                            viewModel.inputBoxContent = it
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(130.dp)
                    )

                    Row(
                        modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The weighted spacer takes all free width, pushing both buttons to the
                        // end of the row despite Arrangement.Start.
                        Spacer(modifier = Modifier.weight(1f))
                        TextButton(
                            onClick = onDismissRequest,
                            modifier = Modifier.padding(end = 10.dp)
                        ) { Text(stringResource(R.string.dialog_IAC_btn1)) }
                        Button(
                            onClick = {
                                onConfirm(input.value.replace("\n",""))
                            }
                        ) { Text(stringResource(R.string.dialog_IAC_confirm)) }
                    }
                }
                // The spinner box is 50 dp and is centred by the parent's Alignment.Center, so it
                // overlays the middle of the dialog.
                if (showLoading.value) {
                    Box(modifier = Modifier.size(50.dp),
                        contentAlignment = Alignment.TopStart) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }

}
