/*
 * Callback wrapper that forwards each invocation to the supplied onDismissRequest.
 */
package com.fenvovik.YSPocketTools

internal class SeniorLoginSelectDismiss(
private val onDismissRequest: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onDismissRequest()
    }

}
