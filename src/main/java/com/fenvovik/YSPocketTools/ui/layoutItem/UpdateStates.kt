/*
 * Shows the app-update notice as Compose UI driven by two view model flags. When updateState is
 * false nothing is emitted. When both flags are set, it shows a header row and a fixed-height,
 * clickable, scrollable card. When only updateState is set, it shows a toast instead. Every dp and
 * sp size is multiplied by zoom, so all spacing and text scale together.
 */
package com.fenvovik.YSPocketTools.ui.layoutItem

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenvovik.YSPocketTools.AndroidTools.ClipBoard
import com.fenvovik.YSPocketTools.AndroidTools.OpenApp
import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.YSComposeTheme
import com.fenvovik.YSPocketTools.ui.zoom
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.toast

/**
 * Reads the flags during composition, so the output changes whenever the view model's observed
 * state changes; context is used only by the card's click handler.
 */
@Composable
fun updateStates(viewModel: MainViewModel, context: Context){
    if (viewModel.updateState) {
        // Chooses between the full card layout and the toast-only branch below.
        if (viewModel.updateStateqaingzhi) {
            Column(
                Modifier
            ) {
                Row(
                    modifier = Modifier.padding(start = 12.dp * zoom, top = 20.dp * zoom),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        Icons.Filled.Send,
                        null,
                        tint = YSComposeTheme.colors.textSecondary,
                    )
                    // Builds the label by plain concatenation: the resource string, then the
                    // literal version label, then lastAppVertion. For a version value of 2.1, the
                    // text ends with the label directly followed by 2.1, with no separator added.
                    Text(
                        text = getString(R.string.updateNotice) + "最新版本：" + viewModel.lastAppVertion,
                        modifier = Modifier.padding(start = 10.dp * zoom),
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp * zoom
                    )
                }
                // The card height is fixed at 320.dp times zoom, and the whole area is one click
                // target, including the padding inside the background image.
                Box(
                    modifier = Modifier
                        .padding(start = 12.dp * zoom, top = 10.dp * zoom, end = 12.dp * zoom)
                        .height(320.dp * zoom)
                        .clickable {
                            // The click runs three calls in order: open the other app, then the
                            // clipboard call, then the toast with the resource message.
                            OpenApp.OpenWeiXin(context)
                            ClipBoard.sendToClipBoard(context)
                            toast(getString(R.string.weixinhelpclip))
                        }
                ) {
                    // Box stacks its children in declaration order, so this image is drawn first
                    // and lies behind the text column. FillBounds stretches it to the box size,
                    // ignoring its aspect ratio.
                    androidx.compose.foundation.Image(
                        painter = painterResource(R.drawable.lay_background_main_light_320),
                        contentDescription = "",
                        contentScale = ContentScale.FillBounds
                    )
                    // The column fills the box and scrolls vertically, so a long notice1 can still
                    // be read inside the fixed height instead of being cut off.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                start = 13.dp * zoom,
                                top = 3.dp * zoom,
                                end = 13.dp * zoom,
                                bottom = 5.dp * zoom
                            )
                            .verticalScroll(rememberScrollState()),
                    ) {
                        // The fixed instruction text is always shown, followed by a newline and
                        // the view model's notice1 string.
                        Text(
                            text = "如未收到更新推送，请点击右上角检查更新，如果还不行请前往公众号“示例助手”，" +
                                    "或B站up“示例用户”后台回复获取,点击此文本框可复制并跳转。\n" +
                                    viewModel.notice1,
                            modifier = Modifier.padding(
                                start = 10.dp * zoom,
                                top = 10.dp * zoom
                            ),
                            fontWeight = FontWeight.Bold,
                            fontSize = 16.sp * zoom
                        )
                    }
                }
            }
        } else {
            // This branch emits no layout. When updateState is set but updateStateqaingzhi is not,
            // the only output is this toast, shown once when the branch is entered.
            LaunchedEffect(Unit) {
                toast("有新版本可更新了，如未收到请点击右上角检测更新")
            }
        }
    }
}
