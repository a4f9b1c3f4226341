/*
 * Answers every splash-ad callback with an empty body, so splash events are neither logged nor
 * counted.
 */
package com.fenvovik.YSPocketTools.ad

import pro.dxys.ad.listener.OnAdSdkSplashListener

val adSdkSplashListener: OnAdSdkSplashListener =
    object : OnAdSdkSplashListener {
        override fun onAdLoaded() {}
        override fun onAdShow() {}
        override fun onAdClick() {}
        override fun onComplete(p0: Boolean?, p1: String?) {}
    }
