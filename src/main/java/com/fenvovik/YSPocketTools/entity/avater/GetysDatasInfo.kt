/*
 * Holds three nullable lists of records: avatars, weapons and reliquaries. Every property is a
 * mutable, nullable field that starts as null, so any reader must null-check each one. Avatar
 * records nest an inner DataInfo, which nests inner skillsInfo and ConstsInfo classes, so each
 * nested instance can only be created from an instance of its enclosing class. No methods are
 * defined.
 */
package com.fenvovik.YSPocketTools.entity.avater

class GetysDatasInfo {
    var avatarDatas: List<avatarDatasInfo>? = null
    var weaponDatas: List<weaponDatasInfo>? = null
    var reliquaryDatas: List<reliquaryDatasInfo>? = null

    class avatarDatasInfo{
        var datas: DataInfo? =null
        var id: String? =null
        var name: String? =null

        /**
         * Being inner, a DataInfo can only be made from an avatarDatasInfo instance and keeps a
         * reference to it. The same holds one level further down, where skillsInfo and ConstsInfo
         * each need a DataInfo.
         */
        inner class DataInfo{
            var Imgurl: String? =null

            var Consts: List<ConstsInfo>? = null
            var ElementChS: String? =null
            var skills: List<skillsInfo>? =null
            var rare: Int? =null
            var SideIconName : String? =null
            var baseAtk: Float? =null
            var baseDef: Float? =null
            var baseHp: Float? =null
            var Element: String? =null
            var talentToSkill: Int? =null



            inner class skillsInfo{
                var id: String? = null
                var name: String? = null
                var skillIcon: String? = null
                var descTextMapHash: Long? = null

                var nameTextMapHash: Long? = null


            }

            inner class ConstsInfo{
                var id: String? = null
                var icon: String? = null

                var name: String? = null
                var nameTextMapHash: Long? = null
                var mainCostItemId: Int? = null

                var descTextMapHash: Long? = null
                }

        }



    }

    /**
     * A plain nested class, not inner, so it can be built on its own. Its fields largely match
     * reliquaryDatasInfo, which has equipType, setId and maxLevel where this has weaponType.
     */
    class weaponDatasInfo{
        var  nameTextMapHash :Long? = null
        var descTextMapHash :Long? = null
        var desc  : String? = null
        var id: Int? = null
        var name: String? = null
        var icon :String? = null
        var rankLevel : Int? = null
        var weaponType :String? = null
    }
    class reliquaryDatasInfo{
        var id: Int? = null
        var  nameTextMapHash :Long? = null
        var descTextMapHash :Long? = null
        var desc  : String? = null
        var name: String? = null
        var icon :String? = null
        var rankLevel : Int? = null
        var equipType :String? = null
        var setId :Int? = null
        var maxLevel :Int? = null
    }

}
