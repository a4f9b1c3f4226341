/*
 * Draws one row for a 5-star record: an icon, a progress bar for Times against MaxTimes with the
 * count written over it, and optional italic markers after it. The icon comes from the view
 * model's itemImageMap through imageUrlToBitmap, with a bundled drawable used when no bitmap
 * results. The bar turns orange above 0.78 progress, and the markers depend on the name,
 * gacha_type and the showWai and showBu flags.
 */
package com.fenvovik.YSPocketTools.ui.wishUI

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.YSComposeTheme
import com.fenvovik.YSPocketTools.ui.layoutItem.ProgressBar
import com.fenvovik.YSPocketTools.ui.wishAnalyzeviewModel
import com.fenvovik.YSPocketTools.utils.imageUrlToBitmap

@Composable
fun Item5starProgress(
    viewModel: wishAnalyzeviewModel,
    Times: Int,
    MaxTimes: Int,
    name: String,
    gacha_type: String,
    showWai: Boolean = false,
    showBu: Boolean = true
) {
    // An empty name prefixes the count with 已垫, so Times 45 gives "已垫45抽"; any other name gives
    // just "45抽".
    val itemName = buildString {
        if (name == "") append("已垫")
        append("${Times}抽")
    }
    // Float division, so 70/90 gives about 0.778 and a MaxTimes of zero gives Infinity or NaN
    // instead of throwing.
    val progress = Times.toFloat() / MaxTimes

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 1.dp),
        horizontalArrangement = Arrangement.Start,
    ) {
        // A name missing from itemImageMap falls back to the key "12345", which still goes through
        // imageUrlToBitmap.
        val imageUrl: String = viewModel.itemImageMap[name] ?: "12345"
        val imageBitmap = imageUrlToBitmap(imageUrl = imageUrl)
        // Both branches use the same 26dp size and clip, so rows keep one height whichever icon is
        // shown.
        if (imageBitmap != null) {
            Image(
                bitmap = imageBitmap.asImageBitmap(),
                modifier = Modifier
                    .size(26.dp)  // 设置固定大小
                    .clip(RoundedCornerShape(20.dp)),  // 圆角处理
                contentScale = ContentScale.FillBounds,  // 填充效果
                contentDescription = ""  // 空内容描述
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.lay_data_summary_icon_bg_role5),
                modifier = Modifier
                    .size(26.dp)  // 设置固定大小
                    .clip(RoundedCornerShape(20.dp)),  // 圆角处理
                contentScale = ContentScale.FillBounds,  // 填充效果
                contentDescription = ""  // 空内容描述
            )
        }

        // Width follows the device screen, not the parent: a 400dp screen gives a 300dp box, and
        // 10dp of that is start padding.
        val configuration = LocalConfiguration.current
        val screenWidth = configuration.screenWidthDp.dp
        val startPadding = 10.dp

        Box(
            modifier = Modifier
                .width(screenWidth * 3 / 4)
                .padding(start = startPadding),
            contentAlignment = Alignment.CenterStart
        ) {
            // With MaxTimes 90, Times 70 (about 0.778) stays green and Times 71 (about 0.789)
            // turns orange, since the test is strictly greater than 0.78.
            ProgressBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp),

                progress = progress,
                alphaBackground = 0.5F,
                color = if (progress > 0.78) {
                    Color(255, 121, 74, 255)
                } else {
                    Color(49, 209, 84, 255)
                }, incornerRadius = startPadding, cornerRadius = 50.dp, backgroundColor = Color.LightGray

            )
            // Drawn after the bar inside the same Box, so the label sits on top of it, inset by
            // the same startPadding used for the inner corner radius.
            Row(modifier = Modifier.padding(start = startPadding), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Text(text = itemName, color = YSComposeTheme.colors.textBold)
            }
        }

        Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            if (showWai) {
                Box(modifier = Modifier.padding(start = 2.dp), contentAlignment = Alignment.TopStart) {
                    // contains is a substring test, so any part of this text matches; the
                    // empty-name check is needed because every string contains "".
                    if ("刻晴莫娜琴七七迪卢克提纳里".contains(name) && name != "") {
                        Text(text = "歪", color = YSComposeTheme.colors.textBold, fontStyle = FontStyle.Italic)
                    }
                }
            }
            // showBu defaults to true, so the 补 marker depends only on gacha_type being exactly
            // "999" unless a caller turns it off.
            if (showBu && gacha_type == "999") {
                Box(modifier = Modifier.padding(start = 2.dp), contentAlignment = Alignment.TopStart) {
                    Text(text = "补", color = YSComposeTheme.colors.textBold, fontStyle = FontStyle.Italic, fontSize = 8.sp)
                }
            }
        }
    }
}
