package com.fenvovik.YSPocketTools.utils

import android.app.Application
import android.os.Handler
import android.os.Looper

/**
 * The running application, set by YSApplication.onCreate before any screen, service or widget runs.
 */
lateinit var application: Application

/**
 * Posts to the main thread, for work started on other threads.
 */
val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

fun runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}
