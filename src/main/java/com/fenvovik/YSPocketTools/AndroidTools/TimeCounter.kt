package com.fenvovik.YSPocketTools.AndroidTools

import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString

/** Time spans as the profile shows them. */
object TimeCounter {
    /** The account's active days as "N天". */
    fun TravelTime(activeDays: Int): String = activeDays.toString() + getString(R.string.Days)
}
