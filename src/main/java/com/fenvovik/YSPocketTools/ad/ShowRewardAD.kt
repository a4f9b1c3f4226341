/*
 * Shows a rewarded ad through AdSdkReward, capped by a per-day count kept in stored values.
 */
package com.fenvovik.YSPocketTools.ad

import android.app.Activity
import com.fenvovik.YSPocketTools.utils.loadInt
import com.fenvovik.YSPocketTools.utils.loadString
import com.fenvovik.YSPocketTools.utils.saveInt
import com.fenvovik.YSPocketTools.utils.saveString
import com.fenvovik.YSPocketTools.utils.toast
import java.text.SimpleDateFormat
import java.util.Date
import pro.dxys.ad.AdSdkReward

fun showRewardAD(activity: Activity) {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    val YMDtime = simpleDateFormat.format(Date())
    // On the first call of a new day, with the date formatted as yyyy-MM-dd, the count resets to 1
    // and the day is stored.
    if (loadString("rewardADDay") != YMDtime) {
        saveInt("rewardADNumDay", 1)
        saveString("rewardADDay", YMDtime)
    }
    // Counts 1 through 5 show the ad, while 6 or more shows the toast instead; for example, a
    // stored 6 on the same day gives the toast.
    if (loadInt("rewardADNumDay", 0) < 6) {
        val sdkReward = AdSdkReward(activity, adSdkRewardListener)
        sdkReward.show()
    } else {
        toast("感谢您观看广告，今天已经看了5次了请休息一下吧")
    }
}
