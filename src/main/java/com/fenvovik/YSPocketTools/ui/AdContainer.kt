package com.fenvovik.YSPocketTools.ui

import android.view.ViewGroup
import com.qq.e.ads.nativ.NativeExpressAD

/** The view the native ad goes into, taken from layout_item_ad by the ad views. */
lateinit var container: ViewGroup

/** The native ad last asked for. */
var nativeExpressAD: NativeExpressAD? = null
