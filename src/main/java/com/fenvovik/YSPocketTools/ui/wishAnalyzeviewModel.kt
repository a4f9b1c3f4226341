/*
 * Holds the state of a wish-record analysis screen in a ViewModel, so it survives configuration
 * changes of its owner. Raw records sit in string arrays and string-to-string maps that are not
 * Compose state, so writing to them alone does not redraw the UI. The counters, averages, rate
 * strings and dialog flags are mutableStateOf properties, and each assignment to one of them
 * recomposes the composables that read it.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

/**
 * Takes no constructor arguments, so a default ViewModel factory can create it.
 */
class wishAnalyzeviewModel() : ViewModel() {
    /**
     * Kotlin arrays have a fixed length, so adding an entry means assigning a new array, for
     * example with the plus operator. That is why this is a var.
     */
    var getWishArray = arrayOf<String>()
    var getWishIDArray = arrayOf<String>()
    /**
     * Filled and emptied in place (clearViewModel, wishFuns), so each record map is a MutableMap.
     */
    val getWish_gacha_type_map: MutableMap<String, String> = mutableMapOf()
    /**
     * The val fixes only the map reference. A put with a key that is already present overwrites
     * the earlier value.
     */
    val getWish_item_id_map: MutableMap<String, String> = mutableMapOf()
    val getWish_count_map: MutableMap<String, String> = mutableMapOf()
    val getWish_time_map: MutableMap<String, String> = mutableMapOf()
    val getWish_name_map: MutableMap<String, String> = mutableMapOf()
    val getWish_item_type_map: MutableMap<String, String> = mutableMapOf()
    val getWish_rank_type_map: MutableMap<String, String> = mutableMapOf()
    val getWish_id_map: MutableMap<String, String> = mutableMapOf()
    val getWish_uigf_gacha_type_map: MutableMap<String, String> = mutableMapOf()
    /**
     * The five-star arrays follow the same rule as getWishArray: each starts empty and is
     * replaced, not resized.
     */
    var getWish_5rank_idArray = arrayOf<String>()
    var getWish_5rank_resident_Array = arrayOf<String>()
    var getWish_5rank_beginner_Array = arrayOf<String>()
    var getWish_5rank_activity_Array = arrayOf<String>()
    var getWish_5rank_weapon_Array = arrayOf<String>()

    /**
     * Starts at 0. A composable that reads it subscribes to its later changes.
     */
    var paymented by mutableStateOf(0)

    val getWish_5rank_time_map: MutableMap<String, String> = mutableMapOf()
    val getWish_5rank_name_map: MutableMap<String, String> = mutableMapOf()
    val getWish_5rank_item_type_map: MutableMap<String, String> = mutableMapOf()
    val getWish_5rank_gacha_type_map: MutableMap<String, String> = mutableMapOf()
    val getWish_5rank_uigf_gacha_type_map: MutableMap<String, String> = mutableMapOf()
    val getWish_5rank_TIMES_map: MutableMap<String, String> = mutableMapOf()

    var smallTimes by mutableStateOf("")

    var smallID by mutableStateOf("")

    var smallName by mutableStateOf("")

    var paymented_activity by mutableStateOf(0)

    var paymented_resident by mutableStateOf(0)

    var paymented_weapon by mutableStateOf(0)

    var paymented_beginner by mutableStateOf(0)

    var summary_activity by mutableStateOf(0)

    /**
     * This is a Float, unlike the Int gem figures beside it, so the average keeps its fractional
     * part.
     */
    var average_activity by mutableStateOf(0f)

    var summarygem_activity by mutableStateOf(0)

    var averagegem_activity by mutableStateOf(0)

    var averagegem_activity_Limit by mutableStateOf(0)

    var summary_resident by mutableStateOf(0)

    var average_resident by mutableStateOf(0f)

    var summarygem_resident by mutableStateOf(0)

    var averagegem_resident by mutableStateOf(0)

    var summary_Weapon by mutableStateOf(0)

    var average_Weapon by mutableStateOf(0f)

    var summarygem_Weapon by mutableStateOf(0)

    var averagegem_Weapon by mutableStateOf(0)

    var waiTimes by mutableStateOf(0)

    /**
     * Rates are stored as finished display text. "00.00" shows until a writer assigns the
     * formatted string.
     */
    var waiRates by mutableStateOf("00.00")

    var waiRatesOpp by mutableStateOf("00.00")

    var chou_648 by mutableStateOf("00.00")

    var chou_char_648 by mutableStateOf("00.00")

    var chou_up_648 by mutableStateOf("00.00")

    var chou_weapon_648 by mutableStateOf("00.00")

    var chou_re_648 by mutableStateOf("00.00")

    var summary by mutableStateOf(0)

    var average by mutableStateOf(0)

    var summarygem by mutableStateOf(0)

    var averagegen by mutableStateOf(0)

    var pageLoadingState by mutableStateOf(false)

    var summary3star by mutableStateOf(0)

    var summary4star by mutableStateOf(0)

    var summary5star by mutableStateOf(0)

    var summary3starRates by mutableStateOf("00.00")

    var summary4starRates by mutableStateOf("00.00")

    var summary5starRates by mutableStateOf("00.00")

    var wishMessage by mutableStateOf("")

    var loadingMassage by mutableStateOf("") //加载文本

    var fixwishTitle by mutableStateOf("") //可修复的标题

    var fixwishType by mutableStateOf(0)

    var fixwishType2 by mutableStateOf(0)

    var fixboxState by mutableStateOf(false)

    var fixboxSelectState by mutableStateOf(false)

    var inputBoxContent by mutableStateOf("") //弹窗内容

    var settingBUttonState by mutableStateOf(false) //设置按钮状态

    var settingBoxState by mutableStateOf(false) //控制设置弹出框状态

    var supportDialogState by mutableStateOf(false)

    /**
     * Typed as a read-only Map, so callers replace the whole map. It is not mutableStateOf, so a
     * new assignment does not recompose readers.
     */
    var itemImageMap: Map<String, String> = mutableMapOf()

    var fixAdd5Star by mutableStateOf("")


}
