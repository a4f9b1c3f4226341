package com.fenvovik.YSPocketTools.AndroidTools

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.fenvovik.YSPocketTools.utils.application
import com.fenvovik.YSPocketTools.utils.toast

/** Asks for those of the given permissions that are not granted yet. */
fun Activity.myPermission(vararg permissions: String) {
    val missing = permissions.filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
    if (missing.isNotEmpty()) ActivityCompat.requestPermissions(this, missing.toTypedArray(), 1)
}

/** Opens the system request to leave the app out of battery optimisation, unless it already is. */
fun ignoreBatteryOptimization() {
    val powerManager = application.getSystemService(PowerManager::class.java)
    if (powerManager?.isIgnoringBatteryOptimizations(application.packageName) == true) {
        toast("已忽略电池优化")
    } else {
        application.startActivity(
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + application.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

/** Opens the system page that grants access to all files (Android 11 and later), unless granted. */
fun requestmanageexternalstorage_Permission() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()) {
        toast("已获得文件访问权限")
    } else {
        application.startActivity(
            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + application.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
