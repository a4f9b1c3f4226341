/*
 * Listens to a dialog-style ad from the pro.dxys SDK and logs each event. Only a click changes
 * stored state, by raising a per-UID click count.
 */
package com.fenvovik.YSPocketTools.ad

import android.util.Log
import com.fenvovik.YSPocketTools.utils.loadInt
import com.fenvovik.YSPocketTools.utils.loadMainUID
import com.fenvovik.YSPocketTools.utils.saveInt
import pro.dxys.ad.listener.OnAdSdkDialogListener

val adSdkDialogListener: OnAdSdkDialogListener =
    object : OnAdSdkDialogListener {
        override fun onAdShow() {
            Log.i("AD_Unified", "onAdShow")
        }

        override fun onAdClick() {
            // Reads the count under loadMainUID() plus UnifiedADNum, which defaults to 0, and
            // saves it plus one; for example, a stored 4 becomes 5.
            saveInt(
                loadMainUID() + "UnifiedADNum",
                loadInt(loadMainUID() + "UnifiedADNum", 0) + 1
            )
            Log.i("UnifiedADNumADD", "+1")
            Log.i("AD_Unified", "onAdClick")
        }

        // The error text is not logged.
        override fun onError(error: String?) {
            Log.i("AD_Unified", "onError")
        }

        override fun onAdClose() {
            Log.i("AD_Unified", "onAdClose")
        }

        override fun onLoaded() {
            Log.i("AD_Unified", "onLoaded")
        }
    }
