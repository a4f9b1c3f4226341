/*
 * Names four open/closed states, two stable and two in transition.
 */
package com.fenvovik.YSPocketTools.ui

enum class UIDlistState {
    /**
     * Declared order sets ordinals: Closing is 0, Open is 3.
     */
    Closing,Closed,Opening,Open
}
