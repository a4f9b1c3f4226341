/*
 * Builds one pager page by passing the avatar list and page index to the activity's main page
 * builder.
 */
package com.fenvovik.YSPocketTools.ui.avatar

import androidx.compose.runtime.Composable

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.fenvovik.YSPocketTools.entity.avater.GetAvatarJson

@ExperimentalPagerApi
internal class AvatarMainPagerContent(
    private val activity: avatarTotalActivity,
    private val avatarJsonList: List<GetAvatarJson.AvatarInfoList>?,
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // The list may be null; it is passed on unchanged, so the activity method decides what a
        // null list shows.
        activity.avatarEnkaMainPage(avatarJsonList, page)
    }
}
