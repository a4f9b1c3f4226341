/*
 * Models one reply as a status code and message wrapping a data block. The data block holds run
 * totals, six rank lists and a nested floor, level, battle and avatar hierarchy. Every field is
 * nullable and starts as null, so anything missing from the reply stays null and readers must
 * null-check at each level. Each nested type is an inner class, so an instance can only be created
 * through an instance of the type that encloses it.
 */
package com.fenvovik.YSPocketTools.entity

class GetSpiralAbyss {
    var retcode: Int? = null
    var message: String? = null
    var data: DataInfo? = null
    inner class DataInfo {
        /**
         * Each rank entry pairs one avatar's id, rarity and icon with a single numeric value.
         */
        inner class rankInfo{
            var avatar_id:Int? = null
            var rarity:Int? = null
            var avatar_icon:String?=null
            var value:Int?=null
        }
        inner class floorsInfo{
            inner class levelsInfo{
                var index: Int?=null
                var star:Int?=null
                var max_star:Int?=null
                inner class battlesInfo{
                    var index:Int?=null
                    /**
                     * Like settle_time and start_time, this time is kept as a String and is never
                     * parsed here.
                     */
                    var timestamp:String?=null
                    inner class avatarsInfo{
                        var id:Int?=null
                        var level:Int?=null
                        var rarity:Int?=null
                        var icon:String?=null
                    }
                    var avatars: List<avatarsInfo>? = null
                }
                var battles: List<battlesInfo>? = null
            }
            var index:Int?=null
            var max_star:Int?=null
            var star:Int?=null
            var is_unlock:Boolean?=null
            var settle_time:String?=null
            /**
             * levels, battles and avatars are lists, as in the reply.
             */
            var levels:List<levelsInfo>?=null
        }
        /**
         * max_floor is a String, while floorsInfo.index is an Int, so the two cannot be compared
         * directly.
         */
        var max_floor:String?=null
        var total_star: Int? = null
        var total_win_times: Int? = null
        var total_battle_times: Int? = null
        /**
         * The six rank lists share rankInfo and differ only in which measure value holds.
         */
        var reveal_rank:List<rankInfo>?=null
        var defeat_rank:List<rankInfo>?=null
        var damage_rank:List<rankInfo>?=null
        var take_damage_rank:List<rankInfo>?=null
        var normal_skill_rank:List<rankInfo>?=null
        var energy_skill_rank:List<rankInfo>?=null
        var floors:List<floorsInfo>?=null
        var is_unlock:Boolean?=null
        var schedule_id:Int?=null
        var start_time:String?=null
        var end_time:String?=null
    }
}
