/*
 * Callback that ends the whole process with exit status 0 when invoked.
 */
package com.fenvovik.YSPocketTools

import kotlin.system.exitProcess

class FirstStartExit : () -> Unit {

    override fun invoke() {
        exitProcess(0)
    }

}
