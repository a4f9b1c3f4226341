/*
 * Holds a tree of mutable, nullable properties for one record: top-level uid and ttl, one
 * PlayerInfo, and a list of AvatarInfoList entries. Each entry in turn nests skill, Consts,
 * weapon, reliquary and FightProp objects. Nothing here fills, checks or reads these values. Every
 * property starts as null and changes only when assigned, so a reader must null-check at each
 * level. Every nested type is an inner class, so each instance holds a reference to an instance of
 * its enclosing class and cannot be created without one.
 */
package com.fenvovik.YSPocketTools.entity.avater

class GetAvatarJson {
    var uid: Int? = null
    var ttl: Int? = null
    var playerInfo: PlayerInfo? = null
    /**
     * A null list and an empty list are different states here; a reader that only checks for null
     * can still receive zero entries.
     */
    var avatarInfoList: List<AvatarInfoList>? = null

    /**
     * PlayerInfo has a no-argument constructor, but because it is inner it must be created through
     * an outer instance, as in getAvatarJson.PlayerInfo().
     */
    inner class PlayerInfo() {
        var nickname: String? = null
        var level: Int? = null
        var signature: String? = null
        var worldLevel: Int? = null
        var nameCardId: Int? = null
        var finishAchievementNum: Int? = null
        var towerFloorIndex: Int? = null
        var towerLevelIndex: Int? = null
        var showNameCardId: Int? = null
        var profilePicture: Int? = null
        var profilePictureName: String? = null
        var slideprofilePictureUrl: String? = null
        var profileAvatariconUrl: String? = null
        var profileAvatarimageUrl: String? = null
    }

    /**
     * Each AvatarInfoList object is one element of avatarInfoList, not a list itself.
     */
    inner class AvatarInfoList {
        var avatarId: Int? = null
        var avatarIdStr: String? = null
        var avatarName: String? = null
        /**
         * exp, breaks and Levelm are typed String, while talentNum and rare are Int, so numeric
         * use of these three needs parsing and handling of text that is not a number.
         */
        var exp: String? = null
        var breaks: String? = null
        var Levelm: String? = null
        var talentNum: Int? = null
        var Element: String? = null
        var ElementChS: String? = null
        var leftbgbm: String? = null
        var enName: String? = null
        var imageUrl: String? = null
        var SideIconName: String? = null
        var slidePictureUrl: String? = null
        var AvatariconUrl: String? = null
        var AvatarimageUrl: String? = null
        var rare: Int? = null
        var talentToSkill: Int? = null
        var baseHp: Double? = null
        var baseAtk: Double? = null
        var baseDef: Double? = null
        var fetterInfo: String? = null
        var flatitem1: String? = null
        var flatitem2: String? = null
        var flatitem3: String? = null
        var flatitem4: String? = null
        var flatitem5: String? = null
        var TotalequipMark: Double? = null
        var MarkType: String? = null
        /**
         * skills, Consts and reliquaryDatas are lists, while weaponDatas and FightProp hold a
         * single object each.
         */
        var skills: List<skillsInfo>? = null
        var Consts: List<ConstsInfo>? = null
        var weaponDatas: weaponDatasInfo? = null
        var reliquaryDatas: List<reliquaryDatasInfo>? = null
        var FightProp: FightPropInfo? = null

        inner class skillsInfo {
            var skillIcon: String? = null
            var skillIconUrl: String? = null
            var name: String? = null
            var id: Int? = null
            var level: Int? = null
            /**
             * The Long hash fields keep full 64-bit values; narrowing them to Int would lose any
             * value outside the Int range.
             */
            var descTextMapHash: Long? = null
            var nameTextMapHash: Long? = null
            var levelT: Int? = null
        }

        inner class ConstsInfo {
            var ConstIconUrl: String? = null
            var level: Int? = null
            var name: String? = null
            /**
             * This id is a String, while skillsInfo.id is an Int, so matching the two needs a
             * conversion.
             */
            var id: String? = null
            var nameTextMapHash: Long? = null
            var descTextMapHash: Long? = null
            var icon: String? = null
            var mainCostItemId: Int? = null
        }

        inner class weaponDatasInfo {
            var name: String? = null
            var equipUrl: String? = null
            var icon: String? = null
            var itemId: Int? = null
            var rankLevel: Int? = null
            var affix: Int? = null
            var elevel: Int? = null
            var promoteLevel: Int? = null
            var mainName: String? = null
            var mainValue: String? = null
            var subName: String? = null
            var subValue: String? = null
            var mainPropId: String? = null
            var subPropId: String? = null
            var subValueType: String? = null
            var subValueText: String? = null
        }

        inner class reliquaryDatasInfo {
            var Substats: List<SubstatsInfo>? = null
            var equipMark: Double? = null
            var name: String? = null
            var equipUrl: String? = null
            var icon: String? = null
            var setId: Int? = null
            var idx: Int? = null
            var rankLevel: Int? = null
            var itemId: Int? = null
            var elevel: Int? = null
            var mainPropId: String? = null
            var mainstatValue: Double? = null
            var mainstatType: String? = null
            var mainstatText: String? = null
            var mainName: String? = null


            /**
             * Creating a SubstatsInfo needs a reliquaryDatasInfo, which needs an AvatarInfoList,
             * which needs a GetAvatarJson, a chain three levels deep.
             */
            inner class SubstatsInfo {

                var appendPropId: String? = null
                /**
                 * statValue is a String, while weight is an Int and mark is a Double, so sums over
                 * substats must convert statValue first.
                 */
                var statValue: String? = null
                var statValueType: String? = null
                var statValueText: String? = null
                var appendPropName: String? = null
                var weight: Int? = null
                var mark: Double? = null
            }
        }

        /**
         * Each stat has its own FightPropValueInfo slot. A stat that was never set stays null
         * rather than zero, so totals must skip or default missing slots.
         */
        inner class FightPropInfo {
            var BaseHP: FightPropValueInfo? = null
            var Healing: FightPropValueInfo? = null
            var PhysicalDMG: FightPropValueInfo? = null
            var WindDMG: FightPropValueInfo? = null
            var RockDMG: FightPropValueInfo? = null
            var ElectricDMG: FightPropValueInfo? = null
            var IceDMG: FightPropValueInfo? = null
            var FireDMG: FightPropValueInfo? = null
            var WaterDMG: FightPropValueInfo? = null
            var GrassDMG: FightPropValueInfo? = null
            var BaseDEF: FightPropValueInfo? = null
            var CRITDMG: FightPropValueInfo? = null
            var MaxHP: FightPropValueInfo? = null
            var BaseATK: FightPropValueInfo? = null
            var Recharge: FightPropValueInfo? = null
            var CRITRate: FightPropValueInfo? = null
            var PhysicalRES: FightPropValueInfo? = null
            var ElectricRES: FightPropValueInfo? = null
            var GrassRES: FightPropValueInfo? = null
            var WindRES: FightPropValueInfo? = null
            var RockRES: FightPropValueInfo? = null
            var IceRES: FightPropValueInfo? = null
            var FireRES: FightPropValueInfo? = null
            var WaterRES: FightPropValueInfo? = null
            var ATK: FightPropValueInfo? = null
            var DEF: FightPropValueInfo? = null
            var Elemental: FightPropValueInfo? = null


            /**
             * One shared shape serves every FightPropInfo slot. value, text and format are stored
             * separately, and nothing here derives one from another, so they can disagree if they
             * are set independently.
             */
            inner class FightPropValueInfo {
                var value: Double? = null
                var text: String? = null
                var format: String? = null
                var nameid: String? = null
                var title: String? = null

            }
        }
    }
}
