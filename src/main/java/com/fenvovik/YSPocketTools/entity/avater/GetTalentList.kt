package com.fenvovik.YSPocketTools.entity.avater

import java.util.TreeMap

/**
 * Every field defaults to null, so anything never assigned reads as null, not empty.
 */
class GetTalentList {

    var datas: List<DataInfo>? = null

    class DataInfo  {
        var datas: DataInfo.DatasInfo? = null

        var talentId: Int? = null
        var icon: String? = null
        var nameTextMapHash: Long? = null
        var descTextMapHash: Long? = null
        var mainCostItemId: Int? = null
        var mainCostItemCount: Int? = null


        /**
         * Being inner, each DatasInfo keeps a reference to its enclosing DataInfo and can only be
         * built from one.
         */
        inner class DatasInfo{
        /**
         * TreeMap keeps entries sorted by ascending Int key.
         */
        var ProudMap: TreeMap<Int, String>? = null
        var NameTextMapHash: Long? = null
        var Element: String? = null


        var QualityType: String? = null
        var SkillOrder: List<Int>? = null
        var SideIconName: String? = null
        var Consts: List<String>? = null
        var Skills: TreeMap<Int, String>? = null
        }


    }

}
