/*
 * Wraps a login reply whose status is read from code rather than retcode. Its data block nests
 * account_info, so a reply without account_info leaves every account field unreachable.
 */
package com.fenvovik.YSPocketTools.entity

class getLogin{
    var code:Int?=null
    var message:String?=null
    var data:DataInfo?=null
    inner class DataInfo{
        var account_info:accountInfo?=null
        inner class accountInfo{
            var account_id:Int?=null
            var email:String?=null
            /**
             * Flag fields such as is_email_verify and is_adult are Ints, not Booleans, so they are
             * read by their number.
             */
            var is_email_verify:Int?=null
            var area_code:Int?=null
            var mobile:String?=null
            var identity_code:String?=null
            var rebind_mobile_time:Int?=null
            var create_time:Int?=null
            var is_adult:Int?=null
            var real_name:String?=null
            var safe_level:Int?=null
            var weblogin_token:String?=null
        }
    }
}
