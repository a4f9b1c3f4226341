/*
 * Holds a result code, message and a list of name and token pairs nested under data, with every
 * field null until set.
 */
package com.fenvovik.YSPocketTools.entity

class getStoken {
    var retcode: String? = null
    var message: String? = null
    var data: DataInfo? = null
    inner class DataInfo{
        var list: List<listInfo>? = null
        inner class listInfo{
            var name: String? = null
            var token: String? = null
        }
    }
}
