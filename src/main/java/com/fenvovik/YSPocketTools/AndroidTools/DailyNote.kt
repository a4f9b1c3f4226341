package com.fenvovik.YSPocketTools.AndroidTools

import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.http.HTTPs.getHTTPs
import com.fenvovik.YSPocketTools.http.HTTPs.getImage
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.loadMainCookie
import com.fenvovik.YSPocketTools.utils.loadMainUID
import com.fenvovik.YSPocketTools.utils.runOnMainThread
import com.fenvovik.YSPocketTools.utils.saveBoolean
import com.fenvovik.YSPocketTools.utils.saveString
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The game record API of a role: its real-time note (dailyNote) and its record (index). */
private const val RECORD_URL = "https://api-takumi-record.mihoyo.com/game_record/app/genshin/api/"

/** Longest expedition, the full circle of the home tab's progress arcs. */
private const val EXPLORE_ALL_SECOND = 72000

/** GET of one record API for the role uid with the account's cookie: the reply's data, or null. Off the main thread. */
fun getRecord(api: String, uid: String, cookie: String): JsonObject? = try {
    val reply = getHTTPs.getRequest(RECORD_URL + "$api?role_id=$uid&server=${getServer.get_server(uid)}", cookie)
    val json = JsonParser.parseString(reply).asJsonObject
    if (json.get("retcode").asInt == 0) json.getAsJsonObject("data") else null
} catch (e: Exception) {
    null
}

/** The role's real-time note (resin, home coin, tasks, expeditions, weekly bosses, transformer), or null. */
fun getDailyNote(uid: String, cookie: String): JsonObject? = getRecord("dailyNote", uid, cookie)

/** The clock time, as "dd日 HH:mm", that is seconds from now. */
private fun timeAfter(seconds: Long): String =
    SimpleDateFormat("dd日 HH:mm", Locale.CHINA).format(Date(System.currentTimeMillis() + seconds * 1000))

private fun JsonObject.count(current: String, max: String) = get(current).asString + "/" + get(max).asString

/** What is left of the longest expedition, or that all are done. */
private fun expRemain(note: JsonObject): String {
    val left = note.getAsJsonArray("expeditions").maxOfOrNull { it.asJsonObject.get("remained_time").asLong } ?: 0
    return if (left == 0L) getString(R.string.exploreAccomplish) else "还需，${left / 3600}时${left % 3600 / 60}分"
}

/**
 * Saves the note under the account's keys the widgets read (uid + "resin1" ...), each in the form its
 * widget takes, with the time of the refresh: counts as plain numbers (their maximum apart), the tasks
 * still to do, a weekly flag set once that many weekly bosses are done, the transformer's days.
 */
fun saveNote(uid: String, note: JsonObject) {
    val tasks = note.get("finished_task_num").asInt
    val weekly = note.get("remain_resin_discount_num").asInt
    val trans = note.getAsJsonObject("transformer").getAsJsonObject("recovery_time")
    saveString(uid + "resin1", note.get("current_resin").asString)
    saveString(uid + "resinMax", note.get("max_resin").asString)
    saveString(uid + "resinAim", timeAfter(note.get("resin_recovery_time").asLong))
    saveString(uid + "homeCoin1", note.get("current_home_coin").asString)
    saveString(uid + "homeCoinMax", note.get("max_home_coin").asString)
    saveString(uid + "homeCoinAim", timeAfter(note.get("home_coin_recovery_time").asLong))
    saveString(uid + "dailyTaskSubmit", getString(
        if (note.get("is_extra_task_reward_received").asBoolean) R.string.dailyTaskSubmit else R.string.dailyTaskUnSubmit
    ))
    saveString(uid + "dailyTaskStr", (note.get("total_task_num").asInt - tasks).toString())
    for (i in 1..4) saveBoolean(uid + "dailyTask$i", tasks >= i)
    saveString(uid + "weeklyStr",
        if (weekly == 0) getString(R.string.weeklyEmpty) else note.count("remain_resin_discount_num", "resin_discount_num_limit"))
    saveString(uid + "weekly", weekly.toString())
    for (i in 1..3) saveBoolean(uid + "weekly$i", note.get("resin_discount_num_limit").asInt - weekly >= i)
    saveString(uid + "transRemain", trans.get("Day").asString)
    saveBoolean(uid + "transviable", trans.get("reached").asBoolean)
    saveString(uid + "ExpRemain", expRemain(note))
    saveString(uid + "ExpAim", note.count("current_expedition_num", "max_expedition_num"))
    saveString("time", SimpleDateFormat("HH:mm", Locale.CHINA).format(Date()))
}

/** Fills the home tab's note from the main account's daily note. Off the main thread; the fields change on it. */
fun refreshNote(viewModel: MainViewModel) {
    val uid = loadMainUID()
    if (uid == "123456789") return
    val note = getDailyNote(uid, loadMainCookie()) ?: return
    val tasks = note.get("finished_task_num").asInt
    val weekly = note.get("remain_resin_discount_num").asInt
    val expeditions = note.getAsJsonArray("expeditions").map { it.asJsonObject }
    val trans = note.getAsJsonObject("transformer")
    val time = trans.getAsJsonObject("recovery_time")
    runOnMainThread {
        viewModel.resin1 = note.count("current_resin", "max_resin")
        viewModel.resinAim = timeAfter(note.get("resin_recovery_time").asLong)
        viewModel.homeCoin1 = note.count("current_home_coin", "max_home_coin")
        viewModel.homeCoinAim = timeAfter(note.get("home_coin_recovery_time").asLong)
        viewModel.dailyTask1 = tasks >= 1
        viewModel.dailyTask2 = tasks >= 2
        viewModel.dailyTask3 = tasks >= 3
        viewModel.dailyTask4 = tasks >= 4
        viewModel.dailyTaskStr = note.count("finished_task_num", "total_task_num")
        viewModel.dailyTaskSubmit = getString(
            if (note.get("is_extra_task_reward_received").asBoolean) R.string.dailyTaskSubmit else R.string.dailyTaskUnSubmit
        )
        viewModel.expAim = note.count("current_expedition_num", "max_expedition_num")
        viewModel.exploreAllSecond = EXPLORE_ALL_SECOND
        // A slot with no expedition shows "Empty": no arc, no portrait.
        fun remained(i: Int) = expeditions.getOrNull(i)?.get("remained_time")?.asString ?: "0"
        fun photo(i: Int) = expeditions.getOrNull(i)?.get("avatar_side_icon")?.asString ?: "Empty"
        viewModel.explore1 = remained(0)
        viewModel.explore2 = remained(1)
        viewModel.explore3 = remained(2)
        viewModel.explore4 = remained(3)
        viewModel.explore5 = remained(4)
        viewModel.explorePhotoUrlZheng1 = photo(0)
        viewModel.explorePhotoUrlZheng2 = photo(1)
        viewModel.explorePhotoUrlZheng3 = photo(2)
        viewModel.explorePhotoUrlZheng4 = photo(3)
        viewModel.explorePhotoUrlZheng5 = photo(4)
        viewModel.weekly1 = weekly >= 1
        viewModel.weekly2 = weekly >= 2
        viewModel.weekly3 = weekly >= 3
        viewModel.weeklyStr = note.count("remain_resin_discount_num", "resin_discount_num_limit")
        viewModel.transobtained = trans.get("obtained").asBoolean
        viewModel.transviable = time.get("reached").asBoolean
        viewModel.transRemain = getString(R.string.sheng) + time.get("Day").asString + getString(R.string.Days) +
                time.get("Hour").asString + "时" + time.get("Minute").asString + "分"
    }
}

/**
 * Fills the main account's profile (nickname, level, avatar, active days) and its characters (the
 * role maps, by name) from its game record, and saves its level for the widgets; each
 * portrait is fetched for imageUrlToBitmap. Off the main thread.
 */
fun refreshRecord(viewModel: MainViewModel) {
    val uid = loadMainUID()
    if (uid == "123456789") return
    val record = getRecord("index", uid, loadMainCookie()) ?: return
    val avatars = record.getAsJsonArray("avatars").map { it.asJsonObject }
    avatars.forEach { getImage.urlSaveToImage(it.get("image").asString) }
    val role = record.getAsJsonObject("role")
    saveString(uid + "level", role.get("level").asString)
    runOnMainThread {
        viewModel.usernickname = role.get("nickname").asString
        viewModel.level = role.get("level").asString
        viewModel.miavatar_url = role.get("AvatarUrl").asString
        viewModel.active_day_number = record.getAsJsonObject("stats").get("active_day_number").asInt
        // The maps hold this account's characters only, not those of an account shown before.
        listOf(viewModel.imagemap, viewModel.raritymap, viewModel.elementmap, viewModel.levelmap,
            viewModel.fettermap, viewModel.actived_constellation_nummap).forEach { it.clear() }
        avatars.forEach {
            val name = it.get("name").asString
            viewModel.imagemap[name] = it.get("image").asString
            viewModel.raritymap[name] = it.get("rarity").asString
            viewModel.elementmap[name] = it.get("element").asString
            viewModel.levelmap[name] = it.get("level").asString
            viewModel.fettermap[name] = it.get("fetter").asString
            viewModel.actived_constellation_nummap[name] = it.get("actived_constellation_num").asString
        }
    }
}
