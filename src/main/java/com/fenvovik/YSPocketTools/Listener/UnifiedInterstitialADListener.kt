/*
 * Listens to unified interstitial ad events and logs the ad lifecycle. A successful render stores
 * the unifiedAD flag as true, while the receive, cache and no-ad callbacks do nothing.
 */
package com.fenvovik.YSPocketTools.Listener

import android.util.Log

import com.fenvovik.YSPocketTools.utils.saveBoolean
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError

val unifiedInterstitialADListener: UnifiedInterstitialADListener = object :
    UnifiedInterstitialADListener {
    override fun onADReceive() {
    }

    override fun onVideoCached() {
    }

    // An error is dropped without logging, so a failed request leaves no trace.
    override fun onNoAD(error: AdError) {
    }

    override fun onADOpened() {
        Log.i("YSPoctetToolsADunified","onADOpened")
    }

    override fun onADExposure() {
        Log.i("YSPoctetToolsADunified","onADExposure")
    }

    override fun onADClicked() {
        Log.i("YSPoctetToolsADunified","onADClicked")
    }

    override fun onADLeftApplication() {
        Log.i("YSPoctetToolsADunified","onADLeftApplication")
    }

    override fun onADClosed() {
        Log.i("YSPoctetToolsADunified","onADClosed")
    }

    override fun onRenderSuccess() {
        Log.i("YSPoctetToolsADunified","onRenderSuccess，建议在此回调后再调用展示方法")
        // Only this callback sets the flag, so it marks an ad that has rendered; no callback here
        // resets it.
        saveBoolean("unifiedAD", true)
    }

    override fun onRenderFail() {
        Log.i("YSPoctetToolsADunified","onRenderFail")
    }


}
