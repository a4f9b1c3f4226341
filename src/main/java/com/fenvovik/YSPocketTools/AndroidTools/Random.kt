package com.fenvovik.YSPocketTools.AndroidTools

/** A random number within range, used as a pause in milliseconds between requests. */
fun random(range: IntRange): Long = range.random().toLong()
