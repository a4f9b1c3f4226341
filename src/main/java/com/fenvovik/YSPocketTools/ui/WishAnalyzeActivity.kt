package com.fenvovik.YSPocketTools.ui

//清除数据
fun clearViewModel(viewModel: wishAnalyzeviewModel) {
    // Arrays are replaced with new empty ones, while maps are emptied in place, so any other
    // holder of the same map sees it empty too.
    viewModel.getWishArray = arrayOf()

    viewModel.getWish_gacha_type_map.clear()

    viewModel.getWish_item_id_map.clear()

    viewModel.getWish_count_map.clear()

    viewModel.getWish_time_map.clear()

    viewModel.getWish_name_map.clear()

    viewModel.getWish_item_type_map.clear()

    viewModel.getWish_rank_type_map.clear()

    viewModel.getWish_id_map.clear()

    viewModel.getWish_uigf_gacha_type_map.clear()


    // The five-star arrays and counters are reset together so the later totals cannot mix old and
    // new records.
    viewModel.getWish_5rank_idArray = arrayOf()
    viewModel.getWish_5rank_resident_Array = arrayOf()
    viewModel.getWish_5rank_beginner_Array = arrayOf()
    viewModel.getWish_5rank_activity_Array = arrayOf()
    viewModel.getWish_5rank_weapon_Array = arrayOf()
    viewModel.paymented = 0

    viewModel.getWish_5rank_time_map.clear()

    viewModel.getWish_5rank_name_map.clear()

    viewModel.getWish_5rank_item_type_map.clear()

    viewModel.getWish_5rank_uigf_gacha_type_map.clear()

    viewModel.getWish_5rank_TIMES_map.clear()

    viewModel.smallTimes = ""

    viewModel.smallID = ""

    viewModel.smallName = ""

    //UP数据
    viewModel.paymented_activity = 0
    viewModel.paymented_resident = 0
    viewModel.paymented_weapon = 0
    viewModel.paymented_beginner = 0
    viewModel.summary_activity = 0
    viewModel.average_activity = 0.0f
    viewModel.summarygem_activity = 0
    viewModel.averagegem_activity = 0
    viewModel.averagegem_activity_Limit = 0
    viewModel.summary_resident = 0
    viewModel.average_resident = 0.0f
    viewModel.summarygem_resident = 0
    viewModel.averagegem_resident = 0
    viewModel.summary_Weapon = 0
    viewModel.average_Weapon = 0.0f
    viewModel.summarygem_Weapon = 0
    viewModel.averagegem_Weapon = 0

    //五星数据
    viewModel.waiTimes = 0
    // Rate strings reset to "00.00" rather than empty, keeping the two-digit, two-decimal shape
    // they are shown in.
    viewModel.waiRates = "00.00"
    viewModel.waiRatesOpp = "00.00"
    viewModel.chou_648 = "00.00"
    viewModel.summary = 0
    viewModel.average = 0
    viewModel.summarygem = 0
    viewModel.averagegen = 0

    viewModel.summary3star = 0
    viewModel.summary4star = 0
    viewModel.summary5star = 0
    viewModel.summary3starRates = "00.00"
    viewModel.summary4starRates = "00.00"
    viewModel.summary5starRates = "00.00"

    //弹窗
    viewModel.wishMessage = ""
    // The popup fields are cleared so the next dialog opens with no leftover title, type,
    // selection or input.
    viewModel.fixwishTitle = ""
    viewModel.fixwishType = 0
    viewModel.fixwishType2 = 0
    viewModel.fixboxState = false
    viewModel.fixboxSelectState = false
    viewModel.inputBoxContent = ""
    viewModel.fixAdd5Star = ""
}
