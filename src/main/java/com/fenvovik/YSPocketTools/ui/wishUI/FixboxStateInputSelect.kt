/*
 * Shows a modal dialog that asks the user to pick one of three wish pools to edit, and records the
 * choice on the shared wishAnalyzeviewModel. Each button writes its own pool code into
 * fixwishType, sets fixboxState to true and sets fixboxSelectState to false. The code relies on
 * whoever hosts this dialog to read those fields and react to them. Dismissing with the back
 * button or by tapping outside goes through the caller's onDismissRequest instead, and leaves the
 * view-model fields untouched. Nothing is returned: the view-model writes are the only output.
 */
package com.fenvovik.YSPocketTools.ui.wishUI

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.YSComposeTheme
import com.fenvovik.YSPocketTools.ui.wishAnalyzeviewModel

/**
 * Takes the view model by reference and writes to it directly, so the three fields set in the
 * click handlers are the only way the selection leaves this composable.
 */
@Composable
fun FixboxStateInputSelect(viewModel: wishAnalyzeviewModel, onDismissRequest: () -> Unit) {
    var showLoading = remember { mutableStateOf(false) }
    // Dialog forwards back presses and outside taps to onDismissRequest. None of the buttons call
    // it, so picking a pool does not invoke that callback.
    Dialog(
        onDismissRequest = onDismissRequest,
    ) {
        Card() {
            // Fixed 290 by 150 dp box. The image and the column are stacked in it, with the image
            // drawn first so the heading and buttons sit on top of it.
            Box(
                modifier = Modifier.size(290.dp, 150.dp),
                contentAlignment = Alignment.Center
            ) {
                // FillBounds scales the drawable to fill whatever bounds the Image gets, without
                // keeping its aspect ratio. With a bare Modifier, those bounds come from the
                // drawable's own size, capped by the 290 by 150 box.
                Image(
                    painterResource(id = R.drawable.lay_home_login_light),
                    modifier =
                    Modifier,
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds,
                )
                // Lays its children out top to bottom from the upper-left corner, over the image:
                // a 10 dp spacer, the heading, then the row of pool buttons.
                Column(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(5.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(Modifier.height(10.dp))
                    // Heading prompt that asks the user to choose the item to modify.
                    Text(
                        "请选择需要修改的项目",
                        Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // fillMaxSize lets the row take the space left in the box below the heading.
                    // The buttons are placed from the start edge in the order character, weapon,
                    // standard, each with 5 dp padding, and the row neither wraps nor scrolls.
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 10.dp, end = 10.dp)

                    ) {
                        // Character-pool button: writes 301 to fixwishType, then sets fixboxState
                        // to true and fixboxSelectState to false.
                        Button(
                            modifier = Modifier.padding(5.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = YSComposeTheme.colors.topBottomText,
                                contentColor = Color.White
                            ),
                            onClick = {
                                viewModel.fixwishType = 301
                                viewModel.fixboxState = true
                                viewModel.fixboxSelectState = false
                            }) {
                            Column(
                                modifier =
                                Modifier,
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // offset shifts the drawn label 4 dp down after padding, without
                                // changing the space it takes in layout, so the button's measured
                                // size stays the same. The other two labels use the same pattern.
                                Text(
                                    "角色池",
                                    Modifier
                                        .padding(horizontal = 10.dp, vertical = 3.dp)
                                        .offset(0.dp, 4.dp),
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                        // Weapon-pool button: makes the same three writes as the character-pool
                        // button, but with 302 as the pool code.
                        Button(
                            modifier = Modifier.padding(5.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = YSComposeTheme.colors.topBottomText,
                                contentColor = Color.White
                            ),
                            onClick = {
                                viewModel.fixwishType = 302
                                viewModel.fixboxState = true
                                viewModel.fixboxSelectState = false
                            }) {
                            Column(
                                modifier =
                                Modifier,
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    "武器池",
                                    Modifier
                                        .padding(horizontal = 10.dp, vertical = 3.dp)
                                        .offset(0.dp, 4.dp),
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                        // Standard-pool button: makes the same writes with 200. The code is the
                        // only difference among the three handlers, so adding a pool means copying
                        // one of these buttons and changing its label and code.
                        Button(
                            modifier = Modifier.padding(5.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = YSComposeTheme.colors.topBottomText,
                                contentColor = Color.White
                            ),
                            onClick = {
                                viewModel.fixwishType = 200
                                viewModel.fixboxState = true
                                viewModel.fixboxSelectState = false
                            }) {
                            Column(
                                modifier =
                                Modifier,
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    "常驻",
                                    Modifier
                                        .padding(horizontal = 10.dp, vertical = 3.dp)
                                        .offset(0.dp, 4.dp),
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                    }
                }
                if (showLoading.value) {
                    Box(
                        Modifier.size(50.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }
}
