/*
 * Wraps a reply whose data block carries an authkey string with its version and sign type.
 */
package com.fenvovik.YSPocketTools.entity

class getAuthKey {
    var retcode:Int?=null
    var message:String?=null
    var data:DataInfo?=null
    inner class DataInfo{
        var sign_type:Int?=null
        var authkey_ver:Int?=null
        var authkey:String?=null
    }
}
