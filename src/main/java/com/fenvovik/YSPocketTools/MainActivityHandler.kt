/*
 * Handler bound to the creating thread's Looper that dispatches incoming messages by msg.what for
 * codes 0 to 3.
 */
package com.fenvovik.YSPocketTools

import android.os.Handler
import android.os.Message

class MainActivityHandler: Handler() {
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
        }

    }
}
