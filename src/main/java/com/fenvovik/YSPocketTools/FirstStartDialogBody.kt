/*
 * Draws the content of the first-start dialog: a full-size Box centres a fixed-size background
 * image and lays a column over it. The column stacks a title taken from string resources, a fixed
 * numbered notice written in the code, and a row of two buttons. The click handlers come from
 * FirstStartExit() and FirstStartRequestPermissions(activity), and the button labels come from
 * FirstStartDisagreeText and FirstStartAgreeText. The activity is used only for the string lookup
 * and for those builders.
 */
package com.fenvovik.YSPocketTools

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun FirstStartDialogBody(activity: MainActivity){
    // The Image and the Column are siblings in this Box, so the Column is drawn on top of the
    // image, and contentAlignment centres both of them.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // FillBounds stretches the drawable to exactly 390 by 430 dp without keeping its aspect
        // ratio.
        Image(
            painter = painterResource(id = R.drawable.lay_home_login_light),
            contentDescription = "",
            modifier = Modifier.size(390.dp, 430.dp),
            contentScale = ContentScale.FillBounds,
        )

        Column(
            modifier = Modifier.padding(15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The column aligns children to Start, but align() centres this title on its own.
            Text(
                text = activity.getString(R.string.beginRead),
                modifier = Modifier.padding(top = 10.dp).align(Alignment.CenterHorizontally),
                color =YSComposeTheme.colors.textPrimary,
                fontSize = 25.sp,
                fontWeight = FontWeight.Bold,
            )
            // The height is applied before the padding, so the 10 dp top padding sits inside the
            // 300 dp box and leaves 290 dp for the text, and lines that do not fit are clipped.
            Text(
                text = "1、本软件会搜集用户的设备信息进行修复bug使用；\n" +
                        "2、本软件不会搜集用户的账号或cookie信息；\n" +
                        "3、软件未进行混淆和加密，可以随意拆包或抓包查看源代码和请求；\n" +
                        "4、使用前请选择忽略电池优化，给软件所有的启动权限，并按需设置通知选项\n" +
                        "5、点击桌面小部件的树脂栏图标或透明小部件的顶部可进入小部件设置界面\n" +
                        "6、中午十二点会自动尝试签到所有已登录账号\n" +
                        "7、获取位置信息权限为广告相关，会提高推荐广告的特异性,此权限可视情况开启",
                modifier = Modifier.height(300.dp).padding(top = 10.dp).align(Alignment.CenterHorizontally),
                color =YSComposeTheme.colors.textBold,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )

            // Both buttons use weight(1f), so they split the row width evenly, and each keeps 10
            // dp of padding on its end side.
            Row(
                modifier = Modifier.padding(vertical = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The value from FirstStartExit() is passed straight in as the click handler, and
                // it is built again on every recomposition.
                Button(
                    onClick = FirstStartExit(),
                    modifier = Modifier.padding(end = 10.dp).weight(1f),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = YSComposeTheme.colors.textBold,
                        contentColor = Color.Red,
                    ),
                ) {
                    FirstStartDisagreeText(activity)
                }
                // This button has the same background as the first, and only its content colour
                // (green rather than red) and its handler are different.
                Button(
                    onClick = FirstStartRequestPermissions(activity),
                    modifier = Modifier.padding(end = 10.dp).weight(1f),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = YSComposeTheme.colors.textBold,
                        contentColor = Color.Green,
                    ),
                ) {
                    FirstStartAgreeText(activity)
                }
            }

        }
    }
}
