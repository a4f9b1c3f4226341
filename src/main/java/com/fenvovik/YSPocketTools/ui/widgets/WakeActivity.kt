/*
 * Starts the basic and widget services, then sends the user to the home screen and finishes. The
 * activity never shows its own UI.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenvovik.YSPocketTools.AndroidTools.startService

class WakeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startService.startBasicService(application)
        startService.startwidgetsService(application)
        val backIntent = Intent(Intent.ACTION_MAIN)
        backIntent.addCategory(Intent.CATEGORY_HOME)
        // NEW_TASK lets the home intent open even though this activity finishes right after.
        backIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(backIntent)
        finish()
    }
}
