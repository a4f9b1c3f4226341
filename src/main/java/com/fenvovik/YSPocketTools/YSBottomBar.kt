/*
 * Draws a four-tab bottom navigation row whose highlight is driven entirely by the caller.
 * YSBottomBar receives the selected index, picks each tab's on or off icon and tint from
 * YSComposeTheme, and reports taps through onSelectedChanged without changing any selection state
 * itself. TabItem renders each tab as an icon above a small label, both in one tint. A stored
 * boolean decides whether the row has a fixed height or sizes to its content.
 */
package com.fenvovik.YSPocketTools

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.loadBoolean

/**
 * Tab indices are fixed at 0 to 3 in left-to-right order. The highlight only moves if the caller
 * stores the index passed to onSelectedChanged and passes it back as selectedId. Any other value,
 * such as -1, shows all four tabs with the off icon and the plain icon tint.
 */
@Composable
fun YSBottomBar(
    selectedId: Int,
    onSelectedChanged: (Int) -> Unit
) {
    // Read only once per composition, with no key, so a later change to the stored "ifbottomBar"
    // value shows only after this bar leaves and re-enters composition. A missing key gives false.
    var bottomBarVisible by remember {
        mutableStateOf(
            loadBoolean("ifbottomBar", false)
        )
    }

    // When the flag is true, the row is forced to 100dp, which is taller than a tab's own content:
    // a 24dp icon, an 11sp label and 8dp of padding above and below. When false, the height wraps
    // to the tallest tab. Both branches use the same background, so only the height differs.
    Row(
        modifier = if (bottomBarVisible) {
            Modifier
                .height(100.dp)
                .background(YSComposeTheme.colors.bottomBar)
        } else {
            Modifier.background(YSComposeTheme.colors.bottomBar)
        }
    ) {

        // 首页
        TabItem(
            iconId = if (selectedId == 0)
                R.drawable.lay_home_home_on_ic
            else
                R.drawable.lay_home_home_off_ic,
            title = "首页",
            tint = if (selectedId == 0)
                YSComposeTheme.colors.iconCurrent
            else
                YSComposeTheme.colors.icon,
            modifier = Modifier
                .weight(1f)
                .clickable { onSelectedChanged(0) }
        )

        // 数据
        TabItem(
            iconId = if (selectedId == 1)
                R.drawable.lay_home_data_on_ic
            else
                R.drawable.lay_home_data_off_ic,
            title = "数据",
            tint = if (selectedId == 1)
                YSComposeTheme.colors.iconCurrent
            else
                YSComposeTheme.colors.icon,
            modifier = Modifier
                .weight(1f)
                .clickable { onSelectedChanged(1) }
        )

        // 菜单
        TabItem(
            iconId = if (selectedId == 2)
                R.drawable.lay_home_menu_on_ic
            else
                R.drawable.lay_home_menu_off_ic,
            title = "菜单",
            tint = if (selectedId == 2)
                YSComposeTheme.colors.iconCurrent
            else
                YSComposeTheme.colors.icon,
            modifier = Modifier
                .weight(1f)
                .clickable { onSelectedChanged(2) }
        )

        // 设置
        TabItem(
            iconId = if (selectedId == 3)
                R.drawable.lay_home_setting_on_ic
            else
                R.drawable.lay_home_setting_off_ic,
            title = "设置",
            tint = if (selectedId == 3)
                YSComposeTheme.colors.iconCurrent
            else
                YSComposeTheme.colors.icon,
            modifier = Modifier
                .weight(1f)
                .clickable { onSelectedChanged(3) }
        )
    }
}

/**
 * The caller's modifier comes before the padding, so in YSBottomBar the weight and the click area
 * include the 8dp vertical padding.
 */
@Composable
fun TabItem(
    iconId: Int,
    title: String,
    tint: Color,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Using title as contentDescription makes screen readers announce the same text shown
        // beneath the icon.
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = title,
            modifier = Modifier.size(24.dp),
            tint = tint
        )

        // Using the same tint as the icon means the selected state colours both the icon and the
        // label.
        Text(
            text = title,
            color = tint,
            fontSize = 11.sp
        )
    }
}


/**
 * Renders one tab on its own, showing the on icon with the unselected tint.
 */
@Preview
@Composable
private fun TabItemPreview() {
    TabItem(
        iconId = R.drawable.lay_home_home_on_ic,
        title = "首页",
        tint = YSComposeTheme.colors.icon
    )
}

@Preview
@Composable
fun BottomBarPreview() {
    YSComposeTheme(theme = YSComposeTheme.Theme.Light) {
    }
}
