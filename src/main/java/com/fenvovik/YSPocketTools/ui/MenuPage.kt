/*
 * Builds the menu tab as one scrolling column of section titles and tappable rows. Each row either
 * sets a flag on the shared MainViewModel, as the login and support rows do, or hands its tap to
 * an action object built from the activity or context. The tab keeps no state of its own beyond
 * its scroll position.
 */
package com.fenvovik.YSPocketTools.ui

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.YSComposeTheme

/**
 * The menu tab: the tools, the help links and the support dialog.
 */
@Composable
fun menuPage(activity: Activity, context: Context, viewModel: MainViewModel) {
    // The padding comes after verticalScroll, so the 100dp is empty space inside the scrolled
    // content, below the last row.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(YSComposeTheme.colors.background)
            .verticalScroll(rememberScrollState())
            .padding(bottom = 100.dp)
    ) {
        settingTitle("账号")
        // The row only raises seniorLoginSelectState; the menu does not open anything itself.
        textRow("高级登录") { viewModel.seniorLoginSelectState = true }
        settingTitle("工具")
        textRow("角色展柜", AvatarTotalOpen(context))
        textRow("抽卡分析（在线）", WishWebOnTrue(activity, context))
        textRow("抽卡分析（离线）", WishWebOnFalse(activity, context))
        textRow("复制抽卡链接", GachaLinkCopy(activity, context))
        settingTitle("帮助")
        textRow("哔哩哔哩教程", GetHelpBzhanAction(context, viewModel))
        textRow("加入QQ群", GetHelpQqGroupAction(context, viewModel))
        textRow("微信公众号", GetHelpWeixinAction(context))
        textRow("支持作者") { viewModel.supportDialogState = true }
    }
}
