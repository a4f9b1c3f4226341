/*
 * Wraps a reply whose data block pairs a uid with a cookie_token, both nullable strings.
 */
package com.fenvovik.YSPocketTools.entity

class getCookieAccountInfo {
    var retcode:String?=null
    var message:String?=null
    var data: DataInfo?=null
    inner class DataInfo{
        var uid:String?=null
        var cookie_token:String?=null
    }
}
