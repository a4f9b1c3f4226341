/*
 * Looks up a drawable resource ID by name, returning 0 when none matches.
 */
package com.fenvovik.YSPocketTools.AndroidTools

import com.fenvovik.YSPocketTools.utils.application

fun getImageId(name:String?):Int{
    return application.resources.getIdentifier(name, "drawable", application.packageName)
}
