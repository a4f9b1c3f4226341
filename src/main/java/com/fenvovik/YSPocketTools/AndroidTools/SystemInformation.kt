package com.fenvovik.YSPocketTools.AndroidTools

import android.content.Context

object systemInformation {
    /** The app's version name from its manifest, such as "3.0.1". */
    fun getVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
