/*
 * Returns the shared lateinit application; throws if it is read before being set.
 */
package com.fenvovik.YSPocketTools.utils

import android.app.Application

fun getApplication(): Application = application
