/*
 * Holds a parsed reply with retcode, message and a nullable data part of success, challenge,
 * new_captcha and gt values.
 */
package com.fenvovik.YSPocketTools.entity.resinVerification

class getcreateVerification {
    var retcode: Int? = null
    var message: String? = null
    var data: DataInfo? = null

    inner class DataInfo{
        var success: Int? = null
        var challenge: String? = null
        var new_captcha: Int? = null
        var gt: String? = null
    }
}
