/*
 * Holds one page of posts: a last id, end flags and a list whose entries each wrap a post id and
 * subject.
 */
package com.fenvovik.YSPocketTools.entity

class getPostList {
    var retcode: String? = null
    var message: String? = null
    var data: DataInfo? = null
    inner class DataInfo{
        var last_id: String? = null
        var is_last: Boolean? = null
        var is_origin: Boolean? = null
        var list: List<ListInfo>? = null
        inner class ListInfo{
            var post: postInfo? = null
            inner class postInfo{
                var post_id: String? = null
                var subject: String? = null
            }
        }
    }
}
