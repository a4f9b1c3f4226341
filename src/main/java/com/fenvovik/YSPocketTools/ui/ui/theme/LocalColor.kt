/*
 * Fixed, fully opaque Color constants, each an ARGB hex literal with FF alpha; nothing here is
 * computed or changes at runtime. There is one five-colour group per element in Element.all, and
 * each group is named after that element's icon, so ice is Cryo, fire is Pyro, elec is Electro and
 * grass is Dendro.
 */
package com.fenvovik.YSPocketTools.ui.ui.theme

import androidx.compose.ui.graphics.Color

/** The showcase's colours: texts and tabs, and per element its background, constellation and skill circles. */
object LocalColor {
    /**
     * The enka values belong to no element: heading text, a backing colour, and the avatar
     * selector's background, selected and unselected shades.
     */
    val enkaTextH = Color(0xFF4A4A4A)
    val enkaJingLianBG = Color(0xFFD9C9A8)
    val enkaAvatarselectbackground = Color(0xFFF2E6C9)
    val enkaAvatarselectfront = Color(0xFFC8A45C)
    val enkaAvatarUnselect = Color(0xFFDDDDDD)

    /**
     * Each element group has the same five roles: a pale BG, two Const shades and two Skill
     * shades, with 1 the lighter and 2 the darker of each pair.
     */
    val iceBG = Color(0xFFDDF1F7)
    val iceConst1 = Color(0xFF7FC8E0)
    val iceConst2 = Color(0xFF3E94B3)
    val iceSkill1 = Color(0xFF9FD8EA)
    val iceSkill2 = Color(0xFF4FA7C4)

    val fireBG = Color(0xFFF9E0D6)
    val fireConst1 = Color(0xFFEF8A5F)
    val fireConst2 = Color(0xFFC14F2A)
    val fireSkill1 = Color(0xFFF3A47E)
    val fireSkill2 = Color(0xFFD0603A)

    val rockBG = Color(0xFFF6EBCF)
    val rockConst1 = Color(0xFFE3B85A)
    val rockConst2 = Color(0xFFAF8127)
    val rockSkill1 = Color(0xFFEBC877)
    val rockSkill2 = Color(0xFFBF9236)

    val windBG = Color(0xFFDDF3EC)
    val windConst1 = Color(0xFF72CDB2)
    val windConst2 = Color(0xFF36977B)
    val windSkill1 = Color(0xFF93DBC6)
    val windSkill2 = Color(0xFF45A98B)

    val electricBG = Color(0xFFEBE2F6)
    val electricConst1 = Color(0xFFB48BE0)
    val electricConst2 = Color(0xFF7B4CB0)
    val electricSkill1 = Color(0xFFC6A4E8)
    val electricSkill2 = Color(0xFF8D5EC2)

    val grassBG = Color(0xFFE5F2D7)
    val grassConst1 = Color(0xFF9ACD5E)
    val grassConst2 = Color(0xFF5E9A27)
    val grassSkill1 = Color(0xFFB1DA80)
    val grassSkill2 = Color(0xFF6FAB36)

    val waterBG = Color(0xFFDCE8F8)
    val waterConst1 = Color(0xFF6FA4E6)
    val waterConst2 = Color(0xFF3467B4)
    val waterSkill1 = Color(0xFF8DB8EC)
    val waterSkill2 = Color(0xFF4279C6)
}
