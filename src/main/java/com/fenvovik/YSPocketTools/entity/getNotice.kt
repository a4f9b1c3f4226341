/*
 * Holds notice texts, version strings, links and an integer ad setting as separate nullable
 * fields, each null until set, with no logic linking them.
 */
package com.fenvovik.YSPocketTools.entity

class getNotice {
    var notice: String? = null
    var notice1: String? = null
    var notice2: String? = null
    var notice3: String? = null
    var backgroundimage: String? = null
    var noticeversion: String? = null
    var qiangzhi: String? = null
    var appversion: String? = null
    var update: String? = null
    var douyin: String? = null
    var bzhan: String? = null
    var addqqgroup: String? = null
    var updateurl: String? = null
    var adsetting: Int? = null
}
