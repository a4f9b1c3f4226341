/*
 * Keeps at most one native express ad in the shared container. Each load destroys the previously
 * held view, takes the first new view, renders it, and places it alone in the container. A
 * successful render adds one to a per-UID counter in storage, and the other callbacks only log.
 */
package com.fenvovik.YSPocketTools.Listener

import android.util.Log

import com.fenvovik.YSPocketTools.ui.container
import com.fenvovik.YSPocketTools.utils.loadInt
import com.fenvovik.YSPocketTools.utils.loadMainUID
import com.fenvovik.YSPocketTools.utils.saveInt
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError

/**
 * Holds the view currently shown so the next load can destroy it; it stays null until the first
 * onADLoaded.
 */
var nativeExpressADView:NativeExpressADView? = null

val nativeExpressADListener: NativeExpressAD.NativeExpressADListener = object : NativeExpressAD.NativeExpressADListener {

    override fun onNoAD(error: AdError) {
        val msg = String.format("onADError, error code: %d, error msg: %s", error.errorCode, error.errorMsg)
        Log.i("AD_DEMO", msg)
    }

    override fun onADLoaded(adList: List<NativeExpressADView>) {
        Log.i("YSPoctetToolsAD", "onADLoaded: " + adList.size)
        if (nativeExpressADView != null) {
            nativeExpressADView!!.destroy()
        }
        // Only the first view in the list is used; an empty list throws IndexOutOfBoundsException.
        nativeExpressADView = adList[0]
        // pattern type 2 is a video ad
        if (nativeExpressADView!!.boundData.adPatternType == 2) {
            nativeExpressADView!!.setMediaListener(mediaListener)
        }
        nativeExpressADView!!.render()
        // Clearing the container first leaves it holding only this one ad view.
        if (container.childCount > 0) {
            container.removeAllViews()
        }

        container.addView(nativeExpressADView)
    }

    override fun onRenderFail(adView: NativeExpressADView) {
        Log.i("YSPoctetToolsAD", "onRenderFail")
    }

    override fun onRenderSuccess(adView: NativeExpressADView) {
        // The key is the main UID followed by NativeADNum, for example 42NativeADNum. A missing
        // key reads as 0, so the first success stores 1.
        saveInt("${loadMainUID()}NativeADNum",loadInt("${loadMainUID()}NativeADNum",0)+1)
        Log.i("NativeADNumADD","+1")
        Log.i("YSPoctetToolsAD", "onRenderSuccess")
    }

    override fun onADExposure(adView: NativeExpressADView) {
        Log.i("YSPoctetToolsAD", "onADExposure")
    }

    override fun onADClicked(adView: NativeExpressADView) {
        Log.i("YSPoctetToolsAD", "onADClicked")
    }

    override fun onADClosed(adView: NativeExpressADView) {
        Log.i("YSPoctetToolsAD", "onADClosed")
    }

    override fun onADLeftApplication(adView: NativeExpressADView) {
        Log.i("YSPoctetToolsAD", "onADLeftApplication")
    }

    // This method and the next lack override, so no caller that holds the listener through its
    // interface type can reach them.
    fun onADOpenOverlay(adView: NativeExpressADView) {
        Log.i("YSPoctetToolsAD", "onADOpenOverlay")
    }

    fun onADCloseOverlay(adView: NativeExpressADView) {
        Log.i("YSPoctetToolsAD", "onADCloseOverlay")
    }
}
