/*
 * Handles a widget refresh tap. ClickHelper throttles it to one run per 10 seconds. An accepted
 * tap shows a toast, signs everything unless signing is turned off, and then launches
 * WakeActivity. A rejected tap only shows a wait message.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import com.fenvovik.YSPocketTools.AndroidTools.ClickHelper
import com.fenvovik.YSPocketTools.AndroidTools.SignAll
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.application
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.loadBoolean
import com.fenvovik.YSPocketTools.utils.toast

class ResetAction : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        // A true result means the last accepted tap was too recent, so that branch only shows a
        // toast.
        if (!ClickHelper.isFastDoubleClick_10s()) {

            // Defaults to on, so signing runs unless the setting was switched off.
            if (loadBoolean("ifClickSign", true)) {
                toast(getString(R.string.refreshAndSign))
                SignAll()
            } else {
                toast(getString(R.string.refresh))
            }

            val intent = Intent(application, WakeActivity::class.java)
            // The start goes through the application context, not an Activity, so Android requires
            // NEW_TASK here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application.startActivity(intent)

        } else {
            toast(getString(R.string.refreshWait10s))
        }
    }
}
