package com.fenvovik.YSPocketTools.AndroidTools

/** The current time in whole seconds since 1970. */
fun GetTimeStamp(): Long = System.currentTimeMillis() / 1000
