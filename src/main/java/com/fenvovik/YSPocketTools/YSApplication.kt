/*
 * Publishes this Application to the shared application property when the process starts.
 */
package com.fenvovik.YSPocketTools

import android.app.Application
import com.fenvovik.YSPocketTools.utils.application

class YSApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        application = this
    }
}
