/*
 * Models an export as an info header and a list of records.
 */
package com.fenvovik.YSPocketTools.entity

class UIGFJson {
    var info: infoInfo? = null
    var list: List<listInfo>? = null
    /**
     * Every record field is a nullable String, including rank_type and id, so callers convert them
     * if they need numbers.
     */
    inner class listInfo{
        var uigf_gacha_type:String?=null
        var gacha_type:String?=null
        var time:String?=null
        var name:String?=null
        var item_type:String?=null
        var rank_type:String?=null
        var id:String?=null

    }
    inner class infoInfo{
        var uid:String?=null
        var lang:String?=null
        var export_time:String?=null
        var export_app:String?=null
        var export_app_version:String?=null
        var uigf_version:String?=null
    }
}
