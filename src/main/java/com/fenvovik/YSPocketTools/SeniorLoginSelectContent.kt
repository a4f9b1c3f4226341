/*
 * Builds a fixed-size login choice card and a small wrapper class that shows the login selection
 * through the activity. The card stacks a stretched background image, two fixed-height explanatory
 * texts, and a row with a cancel button and an advanced-login button, then optionally overlays a
 * spinner. The caller owns showLoading and the dismiss callback. The card reads both but never
 * writes showLoading.
 */
package com.fenvovik.YSPocketTools

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SeniorLoginSelectContent(
    showLoading: MutableState<Boolean>,
    onDismissRequest: () -> Unit,
    context: Context,
) {
    // Box draws its children in order, so the image is the bottom layer, the text and buttons come
    // next, and the spinner is drawn last, on top of both.
    Box(
        modifier = Modifier.size(290.dp, 220.dp),
        contentAlignment = Alignment.Center
    ) {
        // 背景图
        Image(
            painter = painterResource(id = R.drawable.lay_home_login_light),
            contentDescription = "",
            contentScale = ContentScale.FillBounds
        )

        // Because the Row below fills the remaining size, this Column takes the full 220 dp. The
        // space above the buttons is 5 + 10 + 55 + 75 + 10 = 155 dp, which leaves about 60 dp for
        // the button row after the bottom 5 dp padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(0.dp))
            // 文字说明
            Column(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The fixed 55 dp and 75 dp heights keep the button row at the same offset
                // whatever the text length, so any text taller than that is cut to the given
                // height.
                Text(
                    text = "如使用抽卡分析和米游社签到请进行通行证登录",
                    modifier = Modifier.height(55.dp),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "通行证登录之后获取的cookie权限过高，本软件承诺不会上传任何cookie相关信息，也请勿分享此cookie给任何无关之人",
                    modifier = Modifier.height(75.dp),
                    fontSize = 14.sp
                )
            }

            // 下方按钮区域
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 10.dp, end = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {


                // Cancel only runs the caller's dismiss callback and does nothing else.
                Button(
                    onClick = { onDismissRequest() },

                    modifier = Modifier
                        .padding(5.dp),

                    colors = ButtonDefaults.buttonColors(
                        YSComposeTheme.colors.topBottomText,
                        Color.White
                    ),
                    content = { Text(text = "取消") }
                )

                // SeniorLoginSelectAction is called during composition, and the value it returns
                // is used as the click handler. It is built again on each recomposition, using the
                // same context and dismiss callback.
                Button(

                    onClick = SeniorLoginSelectAction(context, onDismissRequest),

                    modifier = Modifier
                    .padding(5.dp),

                    colors = ButtonDefaults.buttonColors(

                    YSComposeTheme.colors.topBottomText,

                        Color.White),

                content = { Text(text="高级登录")})


            }
        }

        // Reading showLoading.value here makes the card recompose when the flag changes. The 50 dp
        // box is centred by the outer Box, so the spinner appears over the middle of the card.
        if (showLoading.value){
            Box(modifier = Modifier.size(50.dp),contentAlignment = Alignment.TopStart){
                CircularProgressIndicator()
            }
        }
        }
    }

/**
 * Because invoke is an operator, an instance can be called like a composable function. It passes
 * the activity's context and a SeniorLoginDismiss made from the same activity to
 * activity.SeniorLoginSelect.
 */
class SeniorLoginSelectContent(private val activity: MainActivity) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        activity.SeniorLoginSelect(
            activity.context, SeniorLoginDismiss(activity)
        )
    }
}
