/*
 * No-argument action that passes the activity to turnToLogWeb each time it is invoked.
 */
package com.fenvovik.YSPocketTools

import com.fenvovik.YSPocketTools.AndroidTools.turnToLogWeb

class TurnToLogWebClick(private val activity: MainActivity): () -> Unit {
    override fun invoke() {
        turnToLogWeb(activity)
    }
}
