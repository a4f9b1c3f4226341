/*
 * Reads the system display height in pixels into two local values; get() returns nothing.
 */
package com.fenvovik.YSPocketTools.AndroidTools

import android.content.res.Resources

class bottomNavigationBar {
    fun get(){
        val oringinSysHeight = Resources.getSystem().displayMetrics.heightPixels
        val sysHeight = Resources.getSystem().displayMetrics.heightPixels
    }
}
