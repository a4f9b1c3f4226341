/*
 * Holds lists of attribute entries grouped under String keys, where each entry has a name and
 * nullable Int values for ten stats.
 */
package com.fenvovik.YSPocketTools.entity.avater

import java.util.TreeMap

class usefulAttrJson {
    /**
     * A TreeMap, so String keys iterate in ascending lexicographic order.
     */
    var usefulAttr: TreeMap<String, List<usefulAttrInfoMap>>? = null

    inner class usefulAttrInfoMap {
        var name: String? = null
        var hp: Int? = null
        var atk: Int? = null
        var def: Int? = null
        var cp: Int? = null
        var cd: Int? = null
        var mastery: Int? = null
        var recharge: Int? = null
        var heal: Int? = null
        var dmg: Int? = null
        var phy: Int? = null
    }
}
