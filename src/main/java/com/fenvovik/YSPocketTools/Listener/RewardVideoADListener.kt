/*
 * Handles reward video ad events. Loading sets the stored rewardVideoAD flag to true, each reward
 * adds one to a per-UID counter, and an error is shown as a toast and logged. The other events
 * only log.
 */
package com.fenvovik.YSPocketTools.Listener

import android.util.Log

import com.fenvovik.YSPocketTools.utils.loadInt
import com.fenvovik.YSPocketTools.utils.loadMainUID
import com.fenvovik.YSPocketTools.utils.saveBoolean
import com.fenvovik.YSPocketTools.utils.saveInt
import com.fenvovik.YSPocketTools.utils.toast
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

import java.util.Locale

val rewardVideoADListener: RewardVideoADListener = object :RewardVideoADListener{
    override fun onADLoad() {
        Log.i("rewardVideoAD","onADLoad")
        // Only ever set to true; nothing in this listener clears it.
        saveBoolean("rewardVideoAD",true)
    }

    override fun onVideoCached() {
        Log.i("rewardVideoAD","onVideoCached")
    }

    override fun onADShow() {
        Log.i("rewardVideoAD","onADShow")
    }

    override fun onADExpose() {
        Log.i("rewardVideoAD","onADExpose")
    }

    override fun onReward(map: Map<String, Any>) {
        Log.i("rewardVideoAD", "onReward " + map["transId"])
        // Reads and then writes the key made of the main UID plus rewardVideoADNum. A missing key
        // counts as 0, so the first reward stores 1.
        saveInt("${loadMainUID()}rewardVideoADNum",loadInt("${loadMainUID()}rewardVideoADNum",0) +1)
        Log.i("rewardVideoADNumDD","+1")
    }

    override fun onADClick() {
        Log.i("rewardVideoAD", "onADClick");
    }

    override fun onVideoComplete() {
        Log.i("rewardVideoAD", "onVideoComplete");
    }

    override fun onADClose() {
        Log.i("rewardVideoAD", "onADClose");
    }

    override fun onError(adError: AdError) {
        // The default locale decides how the error code digits are formatted in the message.
        val msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.errorCode, adError.errorMsg)
        // The same text is shown to the user and written to the log.
        toast(msg)
        Log.i("rewardVideoAD", "onError, adError=$msg")
    }
}
