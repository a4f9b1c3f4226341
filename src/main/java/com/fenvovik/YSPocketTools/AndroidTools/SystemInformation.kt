package com.fenvovik.YSPocketTools.AndroidTools

import android.content.Context

/** The installed app's own information. */
object systemInformation {
    /** The version name, as the notice's appversion names versions. */
    fun getVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}

/** The current time in seconds, as exports record it. */
fun GetTimeStamp(): Long = System.currentTimeMillis() / 1000

/** A random value in range, e.g. the milliseconds to wait between two requests. */
fun random(range: IntRange): Long = range.random().toLong()
