/*
 * Splash activity that inflates the splash layout, reads two launch options from its intent and
 * hands its container to AdSdkSplash, with itself as the listener. All four listener callbacks are
 * empty.
 */
package com.fenvovik.YSPocketTools.ui

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import com.fenvovik.YSPocketTools.R
import com.qq.e.ads.splash.SplashAD

import pro.dxys.ad.AdSdkSplash
import pro.dxys.ad.listener.OnAdSdkSplashListener

class SplashActivity2 : Activity(), OnAdSdkSplashListener {
    private var splashAD: SplashAD? = null
    private lateinit var container: ViewGroup

    /**
     * 无广告时的最小展示时间（毫秒）
     */
    private val minSplashTimeWhenNoAD = 2000

    /**
     * 记录拉取广告的时间
     */
    private var fetchSplashADTime: Long = 0

    var canJump: Boolean = false
    private var needStartDemoList: Boolean = true

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        container = findViewById(R.id.splash_container)
        // Both extras default to true, so a plain launch intent keeps the logo and sets
        // needStartDemoList.
        val needLogo = intent.getBooleanExtra("need_logo", true)

        needStartDemoList = intent.getBooleanExtra("need_start_demo_list", true)

        // The logo is hidden only when the caller passes need_logo as false.
        if (!needLogo) {
            findViewById<View>(R.id.app_logo).visibility = View.GONE
        }

        // The activity is both the context and the listener, so ad events arrive at the overrides
        // below.
        AdSdkSplash(this, container, this).show()
    }

    override fun onComplete(aBoolean: Boolean?, s: String?) {}

    override fun onAdShow() {}

    override fun onAdLoaded() {}

    override fun onAdClick() {}
}
