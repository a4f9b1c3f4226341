package com.fenvovik.YSPocketTools

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer

internal class FirstStartDisagreeText(
private val activity: MainActivity
) : (RowScope, Composer?, Int) -> Unit {

    override fun invoke(p0: RowScope, p1: Composer?, p2: Int) {
        val `$composer`: Composer? = p1
        val `$changed`: Int = p2
          // Skips recomposing when the flags show unchanged input; the composer is dereferenced
          // only when they match.
          if (`$changed` and 0x51 == 0x10 && `$composer`!!.skipping) {
            `$composer`.skipToGroupEnd()
          } else {
            TextKt.Text(activity.getString(R.string.disagree), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, `$composer`, 0, 0, 65534)
          }
    }

}
