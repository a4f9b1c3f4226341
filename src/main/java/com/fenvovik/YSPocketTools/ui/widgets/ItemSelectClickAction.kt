/*
 * Wraps a lambda so callers can invoke it as a function-typed object.
 */
package com.fenvovik.YSPocketTools.ui.widgets

class ItemSelectClickAction(private val click: () -> Unit) : () -> Unit {
    override fun invoke() = click()
}
