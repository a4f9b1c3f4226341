package com.fenvovik.YSPocketTools.utils

import android.widget.Toast

fun getString(id: Int): String = application.getString(id)

/**
 * Shows a short toast unless the "ifToast" setting turned them off; callers on worker threads are
 * handed to the main thread.
 */
fun toast(text: String) {
    if (loadBoolean("ifToast", true)) runOnMainThread { Toast.makeText(application, text, Toast.LENGTH_SHORT).show() }
}
fun toast(id: Int) = toast(getString(id))
