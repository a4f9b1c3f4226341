/*
 * Provides one shared listener for the video events of native express ads, attached by the load
 * handler only to video-pattern ads. Every event except onVideoCached writes a line to the log
 * under one tag. Init, start, pause and complete also append text that getVideoInfo builds from
 * the ad's bound VideoPlayer property.
 */
package com.fenvovik.YSPocketTools.Listener

import android.annotation.SuppressLint
import android.util.Log

import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.comm.pi.AdData
import com.qq.e.comm.util.AdError

val mediaListener: NativeExpressMediaListener = object : NativeExpressMediaListener {
    // Suppresses the lint check that asks for Timber instead of android.util.Log; the same
    // annotation repeats on each logging callback.
    @SuppressLint("LogNotTimber")
    override fun onVideoInit(nativeExpressADView: NativeExpressADView) {
        // boundData.getProperty fetches the VideoPlayer property from the ad's bound data, and
        // getVideoInfo turns it into the text appended after the event name.
        Log.i(
            "YSPoctetToolsAD",
            "onVideoInit: " + getVideoInfo(nativeExpressADView.boundData.getProperty
            (AdData.VideoPlayer::class.java))
        )
    }

    @SuppressLint("LogNotTimber")
    override fun onVideoLoading(nativeExpressADView: NativeExpressADView) {
        Log.i("YSPoctetToolsAD", "onVideoLoading")
    }

    @SuppressLint("LogNotTimber")
    override fun onVideoReady(nativeExpressADView: NativeExpressADView, videoDuration: Long) {
        Log.i("YSPoctetToolsAD", "onVideoReady")
    }

    @SuppressLint("LogNotTimber")
    override fun onVideoStart(nativeExpressADView: NativeExpressADView) {
        Log.i(
            "YSPoctetToolsAD",
            "onVideoStart: " + getVideoInfo(nativeExpressADView.boundData.getProperty(AdData.VideoPlayer::class.java))
        )
    }

    @SuppressLint("LogNotTimber")
    override fun onVideoPause(nativeExpressADView: NativeExpressADView) {
        Log.i(
            "YSPoctetToolsAD",
            "onVideoPause: " + getVideoInfo(nativeExpressADView.boundData.getProperty(AdData.VideoPlayer::class.java))
        )
    }

    @SuppressLint("LogNotTimber")
    override fun onVideoComplete(nativeExpressADView: NativeExpressADView) {
        Log.i(
            "YSPoctetToolsAD",
            "onVideoComplete: " + getVideoInfo(nativeExpressADView.boundData.getProperty(AdData.VideoPlayer::class.java))
        )
    }

    @SuppressLint("LogNotTimber")
    override fun onVideoError(nativeExpressADView: NativeExpressADView, adError: AdError) {
        Log.i("YSPoctetToolsAD", "onVideoError")
    }

    @SuppressLint("LogNotTimber")
    override fun onVideoPageOpen(nativeExpressADView: NativeExpressADView) {
        Log.i("YSPoctetToolsAD", "onVideoPageOpen")
    }

    @SuppressLint("LogNotTimber")
    override fun onVideoPageClose(nativeExpressADView: NativeExpressADView) {
        Log.i("YSPoctetToolsAD", "onVideoPageClose")
    }

    // Left empty, so caching a video leaves no log line.
    override fun onVideoCached(nativeExpressADView: NativeExpressADView) {
    }
}
