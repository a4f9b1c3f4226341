package com.fenvovik.YSPocketTools.AndroidTools

/** Throttles widget taps. */
object ClickHelper {
    private var lastClick = 0L

    /** True when the previous accepted tap was less than 10 s ago; otherwise records this one. */
    fun isFastDoubleClick_10s(): Boolean {
        val now = System.currentTimeMillis()
        if (lastClick != 0L && now - lastClick < 10_000) return true
        lastClick = now
        return false
    }
}
