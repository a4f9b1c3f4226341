/*
 * Models a nested player-data payload as mutable fields that all start as null, so readers must
 * null-check at every level. At the top sit the player summary, a list of avatar entries, and Int
 * values ttl and uid. Each avatar entry holds its properties, stats, skills and an equipment list,
 * and each equipment item can carry reliquary, weapon and flat blocks. Every nested type is an
 * inner class, so it can only be created through an instance of its enclosing class.
 */
package com.fenvovik.YSPocketTools.entity.avater

import java.util.TreeMap

class getEnkaJson {
    var playerInfo: PlayerInfo? = null
    var avatarInfoList: List<AvatarInfoList>? = null
    var ttl: Int? = null
    var uid: Int? = null

    inner class PlayerInfo {
        var nickname: String? = null
        var level: Int? = null
        var signature: String? = null
        var worldLevel: Int? = null
        var nameCardId: Int? = null
        var finishAchievementNum: Int? = null
        var towerFloorIndex: Int? = null
        var towerLevelIndex: Int? = null
        /**
         * Each entry is an inner class instance of PlayerInfo, tied to the PlayerInfo that created
         * it.
         */
        var showAvatarInfoList: List<ShowAvatarInfoList>? = null
        var showNameCardIdList: List<Int>? = null
        var profilePicture: ProfilePicture? = null

        inner class ShowAvatarInfoList {
            var avatarId: Int? = null
            var avatarName: String? = null
            var level: Int? = null
        }

        inner class ProfilePicture {
            var avatarId: Int? = null
            var avatarName: String? = null
        }
    }

    inner class AvatarInfoList {
        var avatarId: Int? = null
        /**
         * A TreeMap, so iteration visits the Int keys in ascending order; each value pairs an Int
         * type with a String ival.
         */
        var propMap: TreeMap<Int, PropInfo>? = null
        var talentIdList: List<Int>? = null
        /**
         * Double values keyed by Int, also iterated in ascending key order.
         */
        var fightPropMap: TreeMap<Int, Double>? = null
        var skillDepotId: Int? = null
        var inherentProudSkillList: List<Int>? = null
        /**
         * Maps an Int key to an Int level; a missing key yields null from get, not zero.
         */
        var skillLevelMap: TreeMap<Int, Int>? = null
        var equipList: List<EquipList>? = null
        var fetterInfo: FetterInfo? = null

        inner class PropInfo {
            var type: Int? = null
            /**
             * Held as a String even though type is an Int, so callers must parse it before doing
             * arithmetic.
             */
            var ival: String? = null
        }


        inner class FetterInfo {
            var expLevel: Int? = null
        }


        inner class EquipList {
            var itemId: Int? = null
            /**
             * reliquary, weapon and flat are independent nullable blocks, so any combination may
             * be absent on a given item.
             */
            var reliquary: reliquaryInfo? = null
            var weapon: weaponInfo? = null
            var flat: flatInfo? = null

            inner class reliquaryInfo {
                var level: Int? = null
            }

            inner class weaponInfo {
                var level: Int? = null
                var promoteLevel: Int? = null
                /**
                 * Int-to-Int TreeMap, iterated in ascending key order.
                 */
                var affixMap: TreeMap<Int, Int>? = null
            }

            inner class flatInfo {
                var icon: String? = null
                var itemType: String? = null
                var rankLevel: Int? = null
                var equipType: String? = null
                var weaponStats: List<weaponStatsInfo>? = null
                var reliquaryMainstat: reliquaryMainstatInfo? = null
                var reliquarySubstats: List<reliquarySubstatsInfo>? = null

                inner class weaponStatsInfo {
                    /**
                     * Stat ids here are Strings, unlike the Int keys used in the avatar maps, so
                     * they cannot be looked up in fightPropMap directly.
                     */
                    var appendPropId: String? = null
                    var statValue: Double? = null
                }

                inner class reliquaryMainstatInfo {
                    var mainPropId: String? = null
                    var statValue: Double? = null
                }

                inner class reliquarySubstatsInfo {
                    var appendPropId: String? = null
                    var statValue: Double? = null
                }
            }
        }

    }
}
