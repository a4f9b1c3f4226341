/*
 * Builds the app's main screen. It draws a top bar whose settings button sets a flag on the view
 * model, and below it a scaffold with a four-item bottom bar and a content area that crossfades
 * between pages. The selected page is one saveable MutableState created in MainPage and passed to
 * both the bar and the content. A tap in the bar writes that state, and the content recomposes to
 * the matching page. FpsMonitor is a separate composable that counts frames and shows a rate
 * refreshed every five frames.
 */
package com.fenvovik.YSPocketTools.ui

import android.app.Activity
import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme as MaterialTheme2
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameMillis
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.YSComposeTheme
import com.fenvovik.YSPocketTools.iconColor1
import com.fenvovik.YSPocketTools.iconCurrentColor1
import com.fenvovik.YSPocketTools.ui.layoutItem.updateStates
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.loadBoolean
import com.fenvovik.test.ui.YSTopBar

/**
 * Stacks the top bar above the scaffold and owns the tab state shared by DatingBottomBar and
 * DatingHomeContent.
 */
@Composable
fun MainPage(context:Context, viewModel: MainViewModel,activity: Activity) {
    Column {
        YSTopBar(
            true,
            getString(R.string.app_name),
            settingClick = {viewModel.settingBoxState = true}
        )

        // Called in the Column body, so it runs again on each recomposition of this Column, not
        // only once.
        updateStates(viewModel,context)

        // rememberSaveable keeps the chosen tab across configuration changes such as rotation. A
        // fresh start opens on home.
        val navType = rememberSaveable { mutableStateOf(DatingNavType.home) }
        Scaffold(
            bottomBar = {
                DatingBottomBar(navType)
            }
        ) {
            DatingHomeContent(navType,context,viewModel,activity)
        }
    }
}

/**
 * Maps the current tab value to one of four page composables, passing through the activity,
 * context and view model they need.
 */
@Composable
fun DatingHomeContent(navType: MutableState<DatingNavType>,context: Context, viewModel: MainViewModel,activity: Activity) {
    // Crossfade keys on navType.value, so while it animates the outgoing and incoming pages are
    // both composed until the fade ends.
    Crossfade(targetState = navType.value) { type ->
        when (type) {
            DatingNavType.home -> HomePage(activity,context, viewModel)
            DatingNavType.datas-> secondPage(activity,viewModel)
            DatingNavType.menu -> menuPage(activity,context, viewModel)
            DatingNavType.setting -> settingPage(activity,context, viewModel)
        }
    }
}

/**
 * Draws the navigation bar plus a strip under it, and changes the shared tab state when an item is
 * tapped.
 */
@Composable
fun DatingBottomBar(navType: MutableState<DatingNavType>) {
    // This is read once per entry into composition, so a later change to the saved "ifbottomBar"
    // value shows only after the bar is composed again. A missing value falls back to false,
    // which gives the short strip.
    val showBottomBar = remember { mutableStateOf(loadBoolean("ifbottomBar", false)) }


    Column() {
        // Each of the four items compares navType with its own value to choose its selected flag,
        // on/off icon and tint. Its click writes that value, which recomposes this bar and
        // DatingHomeContent together.
        NavigationBar(
            modifier = Modifier
                .height(50.dp)
                .background(color = YSComposeTheme.colors.bottomBar),
            containerColor = MaterialTheme.colorScheme.contentColorFor(iconColor1),
            contentColor = iconCurrentColor1,
            tonalElevation = 40.dp
        ) {
            //首页
            NavigationBarItem(
                selected = navType.value == DatingNavType.home,
                onClick = { navType.value = DatingNavType.home },
                icon = {
                    Icon(
                        painter = painterResource(if (navType.value == DatingNavType.home) R.drawable.lay_home_home_on_ic else R.drawable.lay_home_home_off_ic),
                        contentDescription = "首页",
                        modifier = Modifier.size(24.dp),
                        tint = if (navType.value == DatingNavType.home) YSComposeTheme.colors.iconCurrent else YSComposeTheme.colors.icon
                    )
                })

            //数据
            NavigationBarItem(
                selected = navType.value == DatingNavType.datas,
                onClick = { navType.value = DatingNavType.datas },
                icon = {
                    Icon(
                        painter = painterResource(if (navType.value == DatingNavType.datas) R.drawable.lay_home_data_on_ic else R.drawable.lay_home_data_off_ic),
                        contentDescription = "数据",
                        modifier = Modifier.size(24.dp),
                        tint = if (navType.value == DatingNavType.datas) YSComposeTheme.colors.iconCurrent else YSComposeTheme.colors.icon
                    )
                })

            //菜单
            NavigationBarItem(
                selected = navType.value == DatingNavType.menu,
                onClick = { navType.value = DatingNavType.menu },
                icon = {
                    Icon(
                        painter = painterResource(if (navType.value == DatingNavType.menu) R.drawable.lay_home_menu_on_ic else R.drawable.lay_home_menu_off_ic),
                        contentDescription = "菜单",
                        modifier = Modifier.size(24.dp),
                        tint = if (navType.value == DatingNavType.menu) YSComposeTheme.colors.iconCurrent else YSComposeTheme.colors.icon
                    )
                })

            //设置
            NavigationBarItem(
                selected = navType.value == DatingNavType.setting,
                onClick = { navType.value = DatingNavType.setting },
                icon = {
                    Icon(
                        painter = painterResource(if (navType.value == DatingNavType.setting) R.drawable.lay_home_setting_on_ic else R.drawable.lay_home_setting_off_ic),
                        contentDescription = "设置",
                        modifier = Modifier.size(24.dp),
                        tint = if (navType.value == DatingNavType.setting) YSComposeTheme.colors.iconCurrent else YSComposeTheme.colors.icon
                    )
                })
        }
        // The strip uses the same colour as the bar. With the flag true the bar area is 50dp +
        // 50dp = 100dp tall; with false it is 50dp + 5dp = 55dp.
        Box(modifier = if(showBottomBar.value) Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(color = YSComposeTheme.colors.bottomBar) else Modifier
            .fillMaxWidth()
            .height(5.dp)
            .background(color = YSComposeTheme.colors.bottomBar)
        )
    }
}

/**
 * Shows a red frame-rate label and runs a frame loop that keeps the label updated while it stays
 * in composition.
 */
@Composable
fun FpsMonitor(modifier : Modifier
) {

    // Frames seen since the last rate update; it goes from 1 up to 5 and is then reset to 0.
    val fpsCount = remember { mutableStateOf(0) }
    // The rate on display. It shows 0 until the first group of five frames completes.
    val fps = remember { mutableStateOf(0) }
    // Frame time in milliseconds of the last rate update. It starts at 0 before any update.
    val lastUpdate = remember { mutableStateOf(0L) }

    Text(
        modifier = modifier.size(60.dp),
        color = Color.Red,
        text = "Fps: ${fps.value}",
        style = MaterialTheme2.typography.body1,
    )

    // Keyed on Unit, the effect starts once when the composable enters composition and is
    // cancelled when it leaves. That cancellation is the only way the endless loop stops.
    LaunchedEffect(Unit, {
        while (true) {
            // Suspends until the next frame and passes that frame's time in milliseconds as it, so
            // the loop runs once per frame.
            withFrameMillis {
                fpsCount.value ++

                if (fpsCount.value == 5) {
                    // Every 5 frames: fps = 5 frames * 1000 ms / elapsed ms.
                    fps.value = ((5000 / (it - lastUpdate.value)).toInt())
                    // Example: lastUpdate 1000 and it 1083 give 5000 / 83 = 60 by integer
                    // division. This frame then becomes the base for the next group.
                    lastUpdate.value = it
                    fpsCount.value = 0
                }
            }
        }
    })
}
