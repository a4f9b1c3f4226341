package com.fenvovik.YSPocketTools.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The basic service: started by startService (login, logout, the widgets' WakeActivity), it does the
 * app's background work for the main account.
 */
class BaseService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_NOT_STICKY
    }

    companion object {
        const val EXTRA_WIDGETS = "widgets"
    }
}
