package com.fenvovik.YSPocketTools.ui

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.YSComposeTheme

/**
 * The menu tab: the tools, the help links and the support dialog.
 */
@Composable
fun menuPage(activity: Activity, context: Context, viewModel: MainViewModel) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(YSComposeTheme.colors.background)
            .verticalScroll(rememberScrollState())
            .padding(bottom = 100.dp)
    ) {
        menuTitle("账号")
        menuRow("高级登录") { viewModel.seniorLoginSelectState = true }
        menuTitle("工具")
        menuRow("角色展柜", AvatarTotalOpen(context))
        menuRow("抽卡分析（在线）", WishWebOnTrue(activity, context))
        menuRow("抽卡分析（离线）", WishWebOnFalse(activity, context))
        menuRow("复制抽卡链接", GachaLinkCopy(activity, context))
        menuTitle("帮助")
        menuRow("哔哩哔哩教程", GetHelpBzhanAction(context, viewModel))
        menuRow("加入QQ群", GetHelpQqGroupAction(context, viewModel))
        menuRow("微信公众号", GetHelpWeixinAction(context))
        menuRow("支持作者") { viewModel.supportDialogState = true }
    }
}

@Composable
private fun menuTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp),
        color = YSComposeTheme.colors.textPrimary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )
}

@Composable
private fun menuRow(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        color = YSComposeTheme.colors.textBold,
        fontSize = 16.sp
    )
}
