/*
 * Time-picker callback that formats the chosen hour and minute, shows them in a toast, and saves
 * hour and minute joined as one string under "signTime".
 */
package com.fenvovik.YSPocketTools.ui

import com.fenvovik.YSPocketTools.utils.saveString
import com.fenvovik.YSPocketTools.utils.toast

object SignTimeSelected: (Boolean, Int, Int) -> Unit {
    override fun invoke(isValid: Boolean, hour: Int, minute: Int) {
        var hourString = hour.toString()
        // Single-digit minutes get a leading zero
        val minuteString = when(minute){
            0 -> "00"
            1 -> "01"
            2 -> "02"
            3 -> "03"
            4 -> "04"
            5 -> "05"
            6 -> "06"
            7 -> "07"
            8 -> "08"
            9 -> "09"
            else -> minute.toString()
        }
        toast("自定义签到时间为：$hourString 时 $minuteString 分")
        // The hour is not padded, so 7:05 saves "705" while 17:30 saves "1730".
        val timeString = hourString + minuteString
        saveString("signTime", timeString)
    }
}
