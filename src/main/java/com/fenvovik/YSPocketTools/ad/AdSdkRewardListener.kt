/*
 * Listens to a rewarded video ad. Every event is logged, a granted reward and a click each raise
 * stored counters, and an error also shows a toast. Both onReward and onAdClick raise the
 * RewardADNum key that loadMainUID() prefixes, so a watched video that is also clicked adds 2.
 */
package com.fenvovik.YSPocketTools.ad

import android.util.Log
import com.fenvovik.YSPocketTools.utils.loadInt
import com.fenvovik.YSPocketTools.utils.loadMainUID
import com.fenvovik.YSPocketTools.utils.saveInt
import com.fenvovik.YSPocketTools.utils.toast
import pro.dxys.ad.listener.OnAdSdkRewardListener

val adSdkRewardListener: OnAdSdkRewardListener =
    object : OnAdSdkRewardListener {
        override fun onAdLoad() {
            Log.i("AD_Reward", "onAdLoad")
        }

        override fun onVideoCached() {
            Log.i("AD_Reward", "onVideoCached")
        }

        override fun onAdShow() {
            Log.i("AD_Reward", "onAdShow")
        }

        override fun onVideoComplete() {
            Log.i("AD_Reward", "onVideoComplete")
        }

        override fun onReward() {
            saveInt(
                loadMainUID() + "RewardADNum",
                loadInt(loadMainUID() + "RewardADNum", 0) + 1
            )
            // rewardADNumDay has no UID prefix, so one count is shared by every UID, and only
            // onReward raises it.
            saveInt(
                "rewardADNumDay",
                loadInt("rewardADNumDay", 0) + 1
            )
            Log.i("RewardADNum", "+1")
            Log.i("AD_Reward", "onReward")
        }

        // p0 is ignored, and closing changes no count.
        override fun onAdClose(p0: Boolean) {
            Log.i("AD_Reward", "onAdClose")
        }

        override fun onAdClick() {
            saveInt(
                loadMainUID() + "RewardADNum",
                loadInt(loadMainUID() + "RewardADNum", 0) + 1
            )
            Log.i("RewardADNum", "+1")
            Log.i("AD_Reward", "onAdClick")
        }

        override fun onError(error: String?) {
            Log.i("AD_Reward", "onError")
            // The toast text is fixed, and the error string is not shown.
            toast("加载广告失败")
        }
    }
