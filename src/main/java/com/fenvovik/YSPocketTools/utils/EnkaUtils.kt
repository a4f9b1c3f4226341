package com.fenvovik.YSPocketTools.utils

import kotlin.math.roundToInt

// 角色展柜 (character showcase): number formats and image addresses used by ui/avatar/AvatarFun.

/** Rounded to one decimal: 15.55 gives 15.6. */
fun getOnePoint(value: Double): Double = Math.round(value * 10) / 10.0

/** A fraction as a percent with one decimal: 0.4971 gives 49.7. */
fun getOnePointPer(value: Double): Double = Math.round(value * 1000) / 10.0

/** Rounded to a whole number: 21460.1 gives 21460. */
fun getZhengshuPersents(value: Double): Int = value.roundToInt()

/** The image addresses of the showcase on the data host, by the game's icon names. */
object Constant {
    private const val IMG = "http://data-host.example/img"
    fun getSlideUrl(enName: String) = "$IMG/avatar/UI_AvatarIcon_Side_$enName.png"
    fun getAvatariconUrl(enName: String) = "$IMG/avatar/UI_AvatarIcon_$enName.png"
    fun getAvatarimageUrl(enName: String) = "$IMG/avatar/UI_Gacha_AvatarImg_$enName.png"
    fun getEquipimageUrl(icon: String) = "$IMG/$icon.png"
    fun getConstimageUrl(icon: String) = "$IMG/$icon.png"
}
