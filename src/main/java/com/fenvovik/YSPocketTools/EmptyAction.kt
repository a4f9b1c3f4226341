/*
 * Singleton no-argument action whose invoke does nothing, for places that require a callback.
 */
package com.fenvovik.YSPocketTools

object EmptyAction: () -> Unit {
    override fun invoke() {
        /* empty */
    }
}
