package com.fenvovik.YSPocketTools.AndroidTools

import android.app.Application
import android.content.Intent
import com.fenvovik.YSPocketTools.service.BaseService

/**
 * Starts the app's background work: the basic service that refreshes the main account's note, and
 * the same service asked to bring the home-screen widgets up to date.
 */
object startService {
    fun startBasicService(application: Application) {
        application.startService(Intent(application, BaseService::class.java))
    }

    fun startwidgetsService(application: Application) {
        application.startService(Intent(application, BaseService::class.java).putExtra(BaseService.EXTRA_WIDGETS, true))
    }

    /** Stopping first makes a running service start fresh, as after a login or logout. */
    fun reStartBasicService(application: Application) {
        val intent = Intent(application, BaseService::class.java)
        application.stopService(intent)
        application.startService(intent)
    }
}
