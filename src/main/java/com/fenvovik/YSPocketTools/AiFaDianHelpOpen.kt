/*
 * Singleton no-argument action that just calls aiFaDianHelpUrl when invoked.
 */
package com.fenvovik.YSPocketTools

import com.fenvovik.YSPocketTools.AndroidTools.aiFaDianHelpUrl

object AiFaDianHelpOpen: () -> Unit {
    override fun invoke() {
        aiFaDianHelpUrl()
    }

}
