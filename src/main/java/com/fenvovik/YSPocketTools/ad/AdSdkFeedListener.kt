/*
 * Listens to a native feed ad and logs each event under one tag. A click adds one to a counter
 * kept under loadMainUID() plus NativeADNum.
 */
package com.fenvovik.YSPocketTools.ad

import android.util.Log
import com.fenvovik.YSPocketTools.utils.loadInt
import com.fenvovik.YSPocketTools.utils.loadMainUID
import com.fenvovik.YSPocketTools.utils.saveInt
import pro.dxys.ad.listener.OnAdSdkFeedListener

val adSdkFeedListener: OnAdSdkFeedListener =
    object : OnAdSdkFeedListener {
        override fun onAdShow() {
            Log.i("AD_Native", "onAdShow")
        }

        override fun onAdClick() {
            // With no stored value the default of 0 is read, so the first click saves 1.
            saveInt(
                loadMainUID() + "NativeADNum",
                loadInt(loadMainUID() + "NativeADNum", 0) + 1
            )
            Log.i("NativeADNumADD", "+1")
            Log.i("AD_Native", "onAdClick")
        }

        // The error argument is ignored, even when it is non-null.
        override fun onError(error: String?) {
            Log.i("AD_Native", "onError")
        }

        override fun onAdClose() {
            Log.i("AD_Native", "onAdClose")
        }

        override fun onRender() {
            Log.i("AD_Native", "onRender")
        }
    }
