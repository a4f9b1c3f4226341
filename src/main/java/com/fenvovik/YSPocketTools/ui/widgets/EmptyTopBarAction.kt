/*
 * A no-op callback for top bar clicks that should do nothing.
 */
package com.fenvovik.YSPocketTools.ui.widgets

object EmptyTopBarAction : () -> Unit {
    override fun invoke() {}
}
