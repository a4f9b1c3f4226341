package com.fenvovik.YSPocketTools.AndroidTools

/**
 * The game server of a UID, told by its first digit: the region the API takes, and its display name.
 */
object getServer {
    fun get_server(uid: String): String = when (uid.firstOrNull()) {
        '5' -> "cn_qd01"
        '6' -> "os_usa"
        '7' -> "os_euro"
        '8' -> "os_asia"
        '9' -> "os_cht"
        else -> "cn_gf01"
    }

    fun get_server_name(uid: String): String = when (uid.firstOrNull()) {
        '5' -> "世界树"
        '6' -> "America"
        '7' -> "Europe"
        '8' -> "Asia"
        '9' -> "TW,HK,MO"
        else -> "天空岛"
    }
}
