/*
 * Names the two settled states and the two in-between states of opening and closing.
 */
package com.fenvovik.YSPocketTools.ui.layoutItem

enum class UIDlistState {
    Closing,
    Closed,
    Opening,
    Open
}
