/*
 * Holds a nullable integer result code and ad setting.
 */
package com.fenvovik.YSPocketTools.entity

class getSetting {
    var retcode: Int? = null
    var adsetting: Int? = null
}
