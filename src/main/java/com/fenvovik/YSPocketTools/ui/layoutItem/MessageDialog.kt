/*
 * Shows a support dialog: a text message laid over a stretched background image, three text
 * buttons that hand their clicks to caller-supplied callbacks, and a play icon that starts a
 * rewarded ad. The message goes through the view model: it is written into supportDialogMessage
 * and read back inside the dialog content.
 */
package com.fenvovik.YSPocketTools.ui.layoutItem

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.window.Dialog
import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.YSComposeTheme
import com.fenvovik.YSPocketTools.ad.showRewardAD

@Composable
fun supportDialog(activity: Activity, viewModel: MainViewModel, onDismissRequest: () -> Unit, zhifubaoSupport: () -> Unit, wechatSupport: () -> Unit, aifadainSupport: () -> Unit) {
    // This runs on every call, so it replaces whatever supportDialogMessage held before. The raw
    // string is not trimmed, so its leading indentation and line breaks are shown as-is.
    viewModel.supportDialogMessage = """
    目前广告费用基本稳定，服务器更新未来可期，顾关闭所有打赏通道，感谢之前大家的支持，已经打赏过的朋友请在打赏渠道私信或qq截图私信，并请尽快加入核心用户群聊。
    目前还可以通过看广告支持作者，每天整个软件可看5次视频广告。
            """
    // Dismissal only calls onDismissRequest. The caller must stop calling supportDialog for the
    // dialog to close.
    Dialog(onDismissRequest = onDismissRequest) {
        // Box stacks its children in order, so the background image is drawn first and the column
        // sits on top of it.
        Box(contentAlignment = Alignment.TopStart) {
            Image(
                painter = painterResource(com.fenvovik.YSPocketTools.R.drawable.lay_home_login_light),
                contentDescription = "",
                contentScale = ContentScale.FillBounds
            )
            // Arrangement.Bottom keeps the content at the bottom whenever the column is taller
            // than its children.
            Column(modifier = Modifier.padding(15.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                val message = viewModel.supportDialogMessage
                // align overrides the column's Start alignment for this text only.
                Text(message, modifier = Modifier
                    .padding(top = 10.dp)
                    .align(Alignment.CenterHorizontally),
                    color = YSComposeTheme.colors.textBold,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The support channels the dialog is handed: Alipay, WeChat and the sponsor page.
                Row(modifier = Modifier.padding(start = 15.dp, end = 15.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // None of these buttons closes the dialog; each one only calls the lambda it
                    // was given.
                    TextButton(onClick = zhifubaoSupport) { Text("支付宝") }
                    TextButton(onClick = wechatSupport) { Text("微信") }
                    TextButton(onClick = aifadainSupport) { Text("爱发电") }
                }
                // clickable comes after padding and size, so only the 48dp icon responds to taps.
                // The activity is passed straight through to showRewardAD.
                Row(modifier = Modifier.padding(start = 15.dp, end = 15.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // Watching a rewarded video ad is the only remaining way to support
                    Image(
                        painter = painterResource(R.drawable.button_play),
                        contentDescription = "",
                        modifier = Modifier

                            .weight(1f)
                            .padding(top = 5.dp, end = 0.dp)
                            .size(48.dp, 48.dp)
                            .clickable(onClick = {
                                showRewardAD(activity)
                            }),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }

    }
}
