/*
 * Writes fixed values under the keys uid<n> and cookie<n> for the given slot number, keeping
 * pageLoadingState raised during the writes. It then returns the view model's refreshed UID list.
 */
package com.fenvovik.YSPocketTools

import android.util.Log

import com.fenvovik.YSPocketTools.utils.saveString

class UidAdd(private val activity: MainActivity): (Int) -> Array<String> {
    override fun invoke(uid: Int): Array<String> {
        activity.viewModel.pageLoadingState = true
        saveString("uid${uid}", "123456789")
        Log.i("uid", "uid${uid}")
        saveString("cookie${uid}", "123456789")
        activity.viewModel.pageLoadingState = false
        return activity.viewModel.getuidlist()
    }
}
