/*
 * A refresh callback that toasts the 5-minute refresh interval and 3-minute in-game delay, then
 * reloads avatar data for the main UID.
 */
package com.fenvovik.YSPocketTools.ui.avatar

import com.fenvovik.YSPocketTools.utils.loadMainUID
import com.fenvovik.YSPocketTools.utils.toast

internal class RefreshAvatarAction(
    private val activity: avatarTotalActivity,
) : () -> Unit {
    override fun invoke() {
        toast("角色练度信息刷新间隔为5分钟，且游戏内更新角色后需要3分钟才可获取到。")
        TidyEnka(loadMainUID(), activity.viewModel)
    }
}
