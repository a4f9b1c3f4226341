/*
 * Makes stored slot n the main account by copying its uid<n> and cookie<n> strings into the main
 * UID and main cookie.
 */
package com.fenvovik.YSPocketTools

import com.fenvovik.YSPocketTools.utils.loadString
import com.fenvovik.YSPocketTools.utils.saveMainCookie
import com.fenvovik.YSPocketTools.utils.saveMainUID

class UidSelect(private val activity: MainActivity): (Int) -> Array<String> {
    override fun invoke(uid: Int): Array<String> {
        activity.viewModel.pageLoadingState = true
        activity.viewModel.loginState = false
        saveMainUID(loadString("uid${uid}"))
        saveMainCookie(loadString("cookie${uid}"))
        // Recreate only after both saves, so the new activity instance starts with the selected
        // values already stored.
        activity.recreate()
        return activity.viewModel.getuidlist()
    }
}
