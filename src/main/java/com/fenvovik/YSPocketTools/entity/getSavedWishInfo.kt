/*
 * Holds a result code, message and a data block with no fields.
 */
package com.fenvovik.YSPocketTools.entity

class getSavedWishInfo {
    var retcode: String? = null
    var msg: String? = null
    var data: DataInfo? = null
    inner class DataInfo{
    }
}
