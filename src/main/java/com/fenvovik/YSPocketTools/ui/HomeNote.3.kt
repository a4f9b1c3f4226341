package com.fenvovik.YSPocketTools.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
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

import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.YSComposeTheme
import com.fenvovik.YSPocketTools.utils.getString

// 宝钱盒
@Composable
private fun homeCoinBox(model: MainViewModel) {
    Box(
        modifier = Modifier
            .padding((zoom * 10).dp)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // 标题栏
        BoxTitle(
            getString(R.string.homeCoinTitle),
            model.homeCoinAim,
            model
        )
        // 装饰线
        boxDecorateLine()
        // 宝钱
        Box(
            modifier = Modifier
                .padding(top = (zoom * 32).dp)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(R.drawable.icon_homecoin),
                contentDescription = "",
                contentScale = ContentScale.Fit
            )
            // Start padding of zoom*36 dp shifts the bar and its text right of the coin icon,
            // which stays at the parent's top start.
            Box(
                modifier = Modifier
                    .padding(start = (zoom * 36).dp)
            ) {
                // Drawn before the text so the text paints on top. The box wraps its children, so
                // the larger of this image and the text sets the bar's size.
                Image(
                    painter = painterResource(R.drawable.lay_bar_small_light),
                    contentDescription = "",
                    // 填充大小
                    contentScale = ContentScale.FillBounds
                )
                val homeCoin1 = model.homeCoin1
                // Font size scales with zoom like every padding here, so zoom 1.5 gives 24 sp.
                Text(
                    text = homeCoin1,
                    modifier = Modifier.align(Alignment.Center),
                    color = YSComposeTheme.colors.textPrimary,
                    fontSize = (zoom * 16).sp,
                    fontWeight = FontWeight.Bold
                )
            }

        }
    }
}
