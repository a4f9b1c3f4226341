/*
 * Holds a nullable list of avatar records, each with an id, a name and one inner DatasInfo whose
 * skills and Consts lists use inner classes in turn. All fields are mutable, nullable and start as
 * null, and there are no methods.
 */
package com.fenvovik.YSPocketTools.entity.avater

class getAvatarList() {

    var datas:List<getAvatarList.DataInfo>? =null

    class DataInfo {
        var id: String? =null
        var name: String? =null
        var datas: DataInfo.DatasInfo? =null
        /**
         * Inner nesting runs three deep: a ConstsInfo needs a DatasInfo, which needs a DataInfo.
         */
        inner class DatasInfo{
            var ElementChS :String? = null
            var SideIconName :String? = null
            /**
             * Here rare is a String, while the avatar data in GetysDatasInfo holds it as an Int.
             */
            var rare: String? = null
            var skills: List<skillsInfo>? = null
            var Consts: List<ConstsInfo>? = null
            var Element: String? = null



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

}
