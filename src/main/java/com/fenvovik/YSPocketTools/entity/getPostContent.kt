/*
 * Holds only a result code and message, both nullable strings.
 */
package com.fenvovik.YSPocketTools.entity

class getPostContent {
    var retcode: String? = null
    var message: String? = null
}
