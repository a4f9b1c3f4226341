/*
 * Hosts a full-size Compose box holding an inflated ad layout, whose container view is filled by
 * one of two ad SDKs. Both composables inflate layout_item_ad, store its container in the shared
 * container property, and then start the ad. One builds and loads a NativeExpressAD held in the
 * shared nativeExpressAD property; the other passes the container to AdSdkFeed.showOne. Since both
 * properties are shared top-level state, each new factory call overwrites what an earlier one
 * stored.
 */
package com.fenvovik.YSPocketTools.ad

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.Listener.nativeExpressADListener
import com.fenvovik.YSPocketTools.ui.container
import com.fenvovik.YSPocketTools.ui.nativeExpressAD
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import pro.dxys.ad.AdSdkFeed

/**
 * 新建原生模板广告并加载一条
 */
private fun refreshnativeExpressAd(activity: Activity) {
    //新建ADSize类时，width指定为-1即可，表示宽为“全屏”
    var adsize = ADSize(-1, ViewGroup.LayoutParams.WRAP_CONTENT);

    // The ad is kept in the shared nativeExpressAD property and reports to
    // nativeExpressADListener, and each call replaces the previous instance.
    nativeExpressAD = NativeExpressAD(activity, adsize, "YOUR_AD_PLACEMENT_ID", nativeExpressADListener);
    val builder: VideoOption.Builder = VideoOption.Builder()
    // Video ads autoplay muted and stay muted on the detail page.
    val option: VideoOption = builder.setAutoPlayMuted(true).setDetailPageMuted(true).setDetailPageMuted(true).build()
    nativeExpressAD!!.setVideoOption(option);
    // Requests a single ad.
    nativeExpressAD!!.loadAD(1);

}


@Composable
fun androidNativeExpressView(activity: Activity) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The factory runs once, when the view first enters composition, so inflation and the ad
        // request happen once per placement, while update only logs.
        AndroidView(factory = { context ->
            val inflate = LayoutInflater.from(context).inflate(R.layout.layout_item_ad, null)
            container = inflate.findViewById<ViewGroup>(R.id.container)!!
            refreshnativeExpressAd(activity)
            Log.i("YSPoctetToolsAD", "22222222222222222")
            inflate
        }, update = {
            Log.i("YSPoctetToolsAD", "11111111111111111111")
        })
    }
}


@Composable
fun androidNativeExpressViewFM(activity: Activity) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // This inflates the same layout, but the container goes straight to AdSdkFeed.showOne with
        // adSdkFeedListener instead of a NativeExpressAD load.
        AndroidView(factory = { context ->
            val inflate = LayoutInflater.from(context).inflate(R.layout.layout_item_ad, null)
            container = inflate.findViewById<ViewGroup>(R.id.container)!!
            AdSdkFeed.showOne(activity, container, adSdkFeedListener)
            Log.i("YSPoctetToolsAD", "22222222222222222")
            inflate

        }, update = {
            Log.i("YSPoctetToolsAD", "11111111111111111111")
        })
    }
}
