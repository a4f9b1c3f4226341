/*
 * Holds the main screen's Compose state in one ViewModel that survives activity recreation;
 * reassigning a field recomposes only what reads it. Fields seeded from saved settings are read
 * once at construction, so a later save shows only after code reassigns the field. refreshNote and
 * refreshRecord write the note, profile and character fields inside runOnMainThread, so those
 * changes happen on the main thread. kaipingAD is true when the saved SplashAD is the Yes string
 * or nothing is saved, and MainActivity's splash sets it false on completion.
 */
package com.fenvovik.YSPocketTools

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.loadBoolean
import com.fenvovik.YSPocketTools.utils.loadMainUID
import com.fenvovik.YSPocketTools.utils.loadString

/**
 * The main screen's state. Each mutableStateOf field recomposes the composables that read it when it
 * is reassigned; values the app saves start from their saved settings.
 */
class MainViewModel : ViewModel() {
    // Overlays and flags of the main screen
    var kaipingAD by mutableStateOf(loadString("SplashAD", getString(R.string.Yes)) == getString(R.string.Yes))
    var seniorLoginSelectState by mutableStateOf(false)
    var supportDialogState by mutableStateOf(false)
    var loginState by mutableStateOf(false)
    var cookieBoxState by mutableStateOf(false)
    var cookieBoxState2 by mutableStateOf(false)
    var settingBoxState by mutableStateOf(false)
    var settingExpendState by mutableStateOf(false)
    var signMessageState by mutableStateOf(false)
    /**
     * home_Sign clears it on the main thread after a check-in, and MainActivity.onCreate clears it
     * after a recreate.
     */
    var pageLoadingState by mutableStateOf(false)
    var fixBottomInputSelectState by mutableStateOf(false)
    var ifLogin by mutableStateOf(loadBoolean("ifLogin", false))
    var messageExpendState by mutableStateOf(false)
    var updateState by mutableStateOf(false)
    var updateStateqaingzhi by mutableStateOf(false)

    // Account and profile
    var mainUID by mutableStateOf(loadMainUID())
    /**
     * Profile fields stay empty, and active_day_number stays 0, until refreshRecord gets the
     * record; with main UID "123456789" it returns early, so they keep these values.
     */
    var usernickname by mutableStateOf("")
    var level by mutableStateOf("")
    var miavatar_url by mutableStateOf("")
    var backgroundimage by mutableStateOf(loadString("backgroundimage", ""))
    var active_day_number by mutableStateOf(0)

    // Messages
    var signMainMessage by mutableStateOf("")
    var loadingMassage by mutableStateOf("")
    var loadingMassageAvatar by mutableStateOf("")
    var supportDialogMessage by mutableStateOf("")
    var messageContentText by mutableStateOf("")

    // Notice and links, as GetNoticeInfo saves them
    var bzhan by mutableStateOf(loadString("bzhan", ""))
    var douyin by mutableStateOf(loadString("douyin", ""))
    var update by mutableStateOf(loadString("update", ""))
    var updateurl by mutableStateOf(loadString("updateurl", ""))
    var addQQgroup by mutableStateOf(loadString("addQQgroup", ""))
    /**
     * Unlike the links above, the version and notice fields are not read from saved settings and
     * start empty on each construction.
     */
    var lastAppVertion by mutableStateOf("")
    var notice by mutableStateOf("")
    var notice1 by mutableStateOf("")
    var notice2 by mutableStateOf("")
    var notice3 by mutableStateOf("")
    var noticeversion by mutableStateOf("")

    // Real-time note
    var resin1 by mutableStateOf("")
    var resinAim by mutableStateOf("")
    var homeCoin1 by mutableStateOf("")
    var homeCoinAim by mutableStateOf("")
    var dailyTask1 by mutableStateOf(false)
    var dailyTask2 by mutableStateOf(false)
    var dailyTask3 by mutableStateOf(false)
    var dailyTask4 by mutableStateOf(false)
    var dailyTaskStr by mutableStateOf("")
    var dailyTaskSubmit by mutableStateOf("")
    var expAim by mutableStateOf("")
    /**
     * refreshNote sets it to 72000, the longest expedition in seconds; it is 0 until the first
     * note arrives.
     */
    var exploreAllSecond by mutableStateOf(0)
    /**
     * Remaining seconds of expedition slots 1 to 5, as strings; "0" matches what refreshNote
     * writes for a slot with no expedition.
     */
    var explore1 by mutableStateOf("0")
    var explore2 by mutableStateOf("0")
    var explore3 by mutableStateOf("0")
    var explore4 by mutableStateOf("0")
    var explore5 by mutableStateOf("0")
    /**
     * refreshNote writes "Empty" for a slot with no expedition, so "" here means no note has
     * arrived yet.
     */
    var explorePhotoUrlZheng1 by mutableStateOf("")
    var explorePhotoUrlZheng2 by mutableStateOf("")
    var explorePhotoUrlZheng3 by mutableStateOf("")
    var explorePhotoUrlZheng4 by mutableStateOf("")
    var explorePhotoUrlZheng5 by mutableStateOf("")
    /**
     * refreshNote sets weeklyN when at least N discounted weekly boss runs remain; for example, 2
     * remaining sets weekly1 and weekly2 but not weekly3.
     */
    var weekly1 by mutableStateOf(false)
    var weekly2 by mutableStateOf(false)
    var weekly3 by mutableStateOf(false)
    var weeklyStr by mutableStateOf("")
    var transobtained by mutableStateOf(false)
    var transviable by mutableStateOf(false)
    var transRemain by mutableStateOf("")

    // Coin tasks
    var miyousheSign by mutableStateOf(false)
    var miyousheView by mutableStateOf(false)
    var miyoushePost by mutableStateOf(false)
    var miyousheShare by mutableStateOf(false)
    var miyoubiMessage by mutableStateOf("")
    var miyoubiReward by mutableStateOf("")
    var can_get_points by mutableStateOf("")
    var already_received_points by mutableStateOf("")
    var total_points by mutableStateOf("")

    // The account's characters, by name
    val imagemap = mutableStateMapOf<String, String>()
    val raritymap = mutableStateMapOf<String, String>()
    val elementmap = mutableStateMapOf<String, String>()
    val levelmap = mutableStateMapOf<String, String>()
    val fettermap = mutableStateMapOf<String, String>()
    val actived_constellation_nummap = mutableStateMapOf<String, String>()
    /**
     * refreshRecord clears and refills the six maps above together, keyed by character name, so
     * they share keys; it does not touch these talent maps or the two below.
     */
    val talentlevel_currentAmap = mutableStateMapOf<String, String>()
    val talentlevel_currentEmap = mutableStateMapOf<String, String>()
    val talentlevel_currentQmap = mutableStateMapOf<String, String>()
    val posidtMap = mutableStateMapOf<String, String>()
    val possujecttMap = mutableStateMapOf<String, String>()

    /** The ten saved account slots uid0..uid9; "123456789" marks an empty one. */
    fun getuidlist(): Array<String> = Array(10) { loadString("uid$it") }

    /** The names of the account's characters, in the order they were fetched. */
    fun getweekArray(): Array<String> = imagemap.keys.toTypedArray()
}
