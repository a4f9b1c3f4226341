/*
 * Plain mutable holder for one picture entry; ids start at zero, text fields start empty, and
 * commentsCount is kept as a String.
 */
package com.fenvovik.YSPocketTools.ui.imageShow

class pictureItem {
    var uid: Int = 0
    var ttl: Int = 0
    var authorImageId:Int = 0
    var author: String = ""
    var tweetImageId: Int = 0
    var text: String = ""
    var commentsCount: String = ""
    var time: String = ""
}
