/*
 * Callback whose invoke does nothing, for any no-argument action slot.
 */
package com.fenvovik.YSPocketTools

class SeniorLoginSelectNoOp : () -> Unit {

    override fun invoke() {
    }

}
