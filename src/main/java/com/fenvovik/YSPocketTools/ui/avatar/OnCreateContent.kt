/*
 * Builds the avatar screen for avatarTotalActivity from viewModel state. A column holds the top
 * bar, then either a bottom bar and a horizontal pager of character pages, or a hint text when the
 * avatar list is null. The bar and the pager share one pager state. A dimmed loading overlay shows
 * while pageLoadingState is true, and a settings dialog shows while settingBoxState is true.
 * Confirming the dialog clears the cached data, retrying once per second until that succeeds, then
 * closes the dialog and reinitializes values.
 */
package com.fenvovik.YSPocketTools.ui.avatar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.YSComposeTheme
import com.fenvovik.YSPocketTools.ui.ui.theme.YSTypography
import com.fenvovik.test.ui.YSTopBar
import com.fenvovik.test.ui.settingDialogEnka
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Declared as an extension of avatarTotalActivity, so viewModel, getString and context all resolve
 * to that activity.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun avatarTotalActivity.OnCreateContent() {
    Column(Modifier.background(YSComposeTheme.colors.background).fillMaxSize()) {
        // 使用 Column 使背景颜色生效
        val avatarInfoList = viewModel.userInfoJson.avatarInfoList
        YSTopBar(true, getString(R.string.app_name), { TopBarBack() }, { TopBarAction() })

        // 构建pager状态
        val pagerState = rememberPagerState()
        // The bottom bar and the pager share pagerState. The bar's selectedId follows currentPage,
        // and picking an index scrolls the pager, so both always show the same list position.
        if (avatarInfoList != null) {
            // 滚动页面的协程控制块
            val coroutineScope = rememberCoroutineScope()
            // 底部栏
            EnkaBottomBar(
                avatarJsonList = avatarInfoList,
                selectedId = pagerState.currentPage,
                onSelectedChanged = { index ->
                    coroutineScope.launch {
                        // scrollToPage is a suspend function, so it is launched from the
                        // composition-bound scope instead of running directly in the click
                        // callback. It jumps to the page without animating.
                        pagerState.scrollToPage(index)
                    }
                }
            )

            // 根据角色列表生成详情页
            HorizontalPager(
                count = avatarInfoList.size,
                state = pagerState,
                modifier = Modifier.weight(1f),
            ) { page ->
                CharacterEnkaPage(character = avatarInfoList[page])
            }
        } else {
            Column {
                Text(text = "请将角色放置在角色展柜，并打开显示角色详情")
            }
        }

    }

    // Composed after the column, so the dimmed layer is drawn over the screen content wherever the
    // two overlap. It is animated in and out as pageLoadingState changes.
    AnimatedVisibility(
        visible = viewModel.pageLoadingState
    ) {
        // 加载遮罩层
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5F)).clickable(
            enabled = false,
            onClick = {}
        ), contentAlignment = Alignment.Center,
            content = {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(
                        5.dp,
                        Alignment.CenterVertically
                    )
                ) {
                    CircularProgressIndicator(color = Color.White)
                    Text(
                        text = "正在获取数据...",
                        style = YSTypography.bodyMedium,
                        color = Color.White
                    )
                }
            })

    }

    // Closing the dialog only resets settingBoxState. The confirm action resets it as well, but
    // only after clearing has finished.
    if (viewModel.settingBoxState) {
        // 弹出设置窗
        settingDialogEnka(
            parentActivity = this,
            context = this.context,
            ysViewModel = viewModel,
            onDismiss = { viewModel.settingBoxState = false },
            onConfirm = {
                viewModel.viewModelScope.launch {
                    // 清空缓存
                    while (!viewModel.clearData()) {
                        // Calls clearData again once per second until it returns true. The loop
                        // runs in viewModelScope, so it keeps going even if the dialog leaves
                        // composition.
                        delay(1000)
                    }
                    viewModel.settingBoxState = false
                    // Runs only after the clear has succeeded, so values are never reloaded on top
                    // of data that is still being cleared.
                    viewModel.initializeValue()
                }
            }
        )
    }
}
