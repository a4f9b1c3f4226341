package com.fenvovik.YSPocketTools.entity

/** The reply of a forum check-in: its message. */
class getmiyoubiSign {
    var retcode: Int? = null
    var message: String? = null
}
