/*
 * Logs each stage of an interstitial ad's video to Logcat under a single tag, and changes no app
 * state. The SDK calls these methods as the video initialises, loads, becomes ready, plays,
 * pauses, completes or fails, and when its page opens or closes.
 */
package com.fenvovik.YSPocketTools.Listener

import android.util.Log
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.comm.util.AdError

val unifiedInterstitialMediaListener: UnifiedInterstitialMediaListener =
    object : UnifiedInterstitialMediaListener {
        override fun onVideoInit() {
            Log.i("YSPoctetToolsADunified", "onVideoInit")
        }

        override fun onVideoLoading() {
            Log.i("YSPoctetToolsADunified", "onVideoLoading")
        }

        // videoDuration is only printed. It is not checked or stored.
        override fun onVideoReady(videoDuration: Long) {
            Log.i("YSPoctetToolsADunified", "onVideoReady, duration = $videoDuration")
        }

        override fun onVideoStart() {
            Log.i("YSPoctetToolsADunified", "onVideoStart")
        }

        override fun onVideoPause() {
            Log.i("YSPoctetToolsADunified", "onVideoPause")
        }

        override fun onVideoComplete() {
            Log.i("YSPoctetToolsADunified", "onVideoComplete")
        }

        // The error code and message are read from AdError and joined into one log line; nothing
        // is retried or shown to the user.
        override fun onVideoError(error: AdError) {
            Log.i("YSPoctetToolsADunified", "onVideoError, code = " + error.errorCode + ", msg = " + error.errorMsg)
        }

        override fun onVideoPageOpen() {
            Log.i("YSPoctetToolsADunified", "onVideoPageOpen")
        }

        override fun onVideoPageClose() {
            Log.i("YSPoctetToolsADunified", "onVideoPageClose")
        }
    }
