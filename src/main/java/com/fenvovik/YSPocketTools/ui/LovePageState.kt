/*
 * Four page states: two at rest (Open, Closed) and two in transition.
 */
package com.fenvovik.YSPocketTools.ui

enum class LovePageState {
    Closing,
    Closed,
    Opening,
    Open
}
