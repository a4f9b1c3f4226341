package com.fenvovik.YSPocketTools

import android.content.Intent
import com.fenvovik.YSPocketTools.utils.application

/** Small app-wide actions (widgets area). */
object HomeScreen {
    /** Shows the home screen, where the widget just set up is. */
    fun returnHome() {
        application.startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
