/*
 * Callback that passes the coarse-location and phone-state permission names to the activity's
 * myPermission, then saves firstStart as false and sets a view-model flag.
 */
package com.fenvovik.YSPocketTools

import com.fenvovik.YSPocketTools.AndroidTools.myPermission
import com.fenvovik.YSPocketTools.utils.saveBoolean

internal class FirstStartRequestPermissions(
private val activity: MainActivity
) : () -> Unit {

    override fun invoke() {
        val permissions: Array<String> = arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE")
        activity.myPermission(*permissions)
        saveBoolean("firstStart", false)
        activity.viewModel.fixBottomInputSelectState = true
        // Recreation comes last, after the saved flag and view-model state are set.
        activity.recreate()
    }

}
