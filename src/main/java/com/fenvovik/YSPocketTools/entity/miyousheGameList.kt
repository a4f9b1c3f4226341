package com.fenvovik.YSPocketTools.entity

/** The community's games: the id its forum check-in takes and the forum whose posts are read. */
class miyousheGameList {
    var gameList: List<GameInfo>? = null

    class GameInfo {
        var id: String? = null
        var forumId: String? = null
        var name: String? = null
        var url: String? = null
    }
}
