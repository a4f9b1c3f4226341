package com.fenvovik.YSPocketTools.entity

class getItemImage {
    var retcode:Int?=null
    var message:String?=null
    var data:DataInfo?=null
    inner class DataInfo {
        /**
         * This is a two-level list: each listInfo holds its own list of contentInfo items. Both
         * levels can be null.
         */
        var list:List<listInfo>?=null
        inner class listInfo{
            var id:Int?=null
            var name:String?=null
            var parent_id:Int?=null
            var depth:Int?=null
            var ch_ext:String?=null
            var list:List<contentInfo>?=null
            inner class contentInfo{
                var content_id:Int?=null
                var title:String?=null
                var icon:String?=null
                var summary:String?=null
            }
        }
    }
}
