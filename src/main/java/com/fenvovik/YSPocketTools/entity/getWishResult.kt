package com.fenvovik.YSPocketTools.entity

/**
 * One page of gacha records (getGachaLog): retcode, and data.list, newest first.
 */
class getWishResult {
    var retcode: Int? = null
    var message: String? = null
    var data: DataInfo? = null
    inner class DataInfo {
        var list: List<listInfo>? = null
        inner class listInfo {
            var gacha_type: String? = null
            var time: String? = null
            var name: String? = null
            var item_type: String? = null
            var rank_type: String? = null
            var id: String? = null
        }
    }
}
