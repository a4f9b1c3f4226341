package com.fenvovik.YSPocketTools.ui.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.ui.ui.theme.LocalColor

object enkaComposeUI {
    /**
     * 根据当前窗口尺寸的dp值
     */
    @Composable
    fun getWidthDp(target: Float): Dp {
        // Scales a size given for a 362dp-wide screen to the current width, so target 10 gives
        // 10.dp on a 362dp screen and 20.dp on a 724dp one.
        return LocalConfiguration.current.screenWidthDp.dp * target / 362
    }




    /**
     * 获取背景颜色
     */
    fun getBackGroundColor(){
        Color(4293876636)
    }

    /**
     * 获取属性背景颜色
     */

    fun getBackColor(element: String):Color{
        // Keys must match exactly, case included; an unknown or differently cased name yields
        // white.
        return when(element){
            "Ice" -> LocalColor.iceBG
            "Fire" -> LocalColor.fireBG
            "Rock" -> LocalColor.rockBG
            "Wind" -> LocalColor.windBG
            "Electric" -> LocalColor.electricBG
            "Grass" -> LocalColor.grassBG
            "Water" -> LocalColor.waterBG
            else -> Color.White
        }
    }

    /**
     * 获取属性圈前景颜色
     */
    fun getConstBgFrontColor(element: String):Color{
        return when(element){
            "Ice" -> LocalColor.iceConst1
            "Fire" -> LocalColor.fireConst1
            "Rock" -> LocalColor.rockConst1
            "Wind" -> LocalColor.windConst1
            "Electric" -> LocalColor.electricConst1
            "Grass" -> LocalColor.grassConst1
            "Water" -> LocalColor.waterConst1
            else -> Color.White
        }
    }

    /**
     * 获取属性圈背景颜色
     */
    fun getConstBgBackColor(element: String):Color{
        // The fallback is opaque white, matching the Color.White fallback of the other lookups.
        return when(element){
            "Ice" -> LocalColor.iceConst2
            "Fire" -> LocalColor.fireConst2
            "Rock" -> LocalColor.rockConst2
            "Wind" -> LocalColor.windConst2
            "Electric" -> LocalColor.electricConst2
            "Grass" -> LocalColor.grassConst2
            "Water" -> LocalColor.waterConst2
            else -> Color(0xFFFFFFFF)
        }
    }

    /**
     * 获取属性条颜色
     */
    fun getSkillBgColor(element: String):List<Color>{
        // Every branch returns exactly two colors, so callers can index both entries for any
        // input.
        return when(element){
            "Ice" -> listOf(LocalColor.iceSkill1,LocalColor.iceSkill2)
            "Fire" -> listOf(LocalColor.fireSkill1,LocalColor.fireSkill2)
            "Rock" -> listOf(LocalColor.rockSkill1,LocalColor.rockSkill2)
            "Wind" -> listOf(LocalColor.windSkill1,LocalColor.windSkill2)
            "Electric" -> listOf(LocalColor.electricSkill1,LocalColor.electricSkill2)
            "Grass" -> listOf(LocalColor.grassSkill1,LocalColor.grassSkill2)
            "Water" -> listOf(LocalColor.waterSkill1,LocalColor.waterSkill2)
            else -> listOf(Color(0xFFFFFFFF),Color(0xFFFFFFFF))
        }
    }

    /**
     * 获取元素对应的图标id
     */
    fun getElementIcon(element: String): Int {
        // Any element name outside the seven listed falls back to the HP icon rather than failing.
        return when(element){
            "Ice" -> R.drawable.ic_icon_ice
            "Fire" -> R.drawable.ic_icon_fire
            "Rock" -> R.drawable.ic_icon_rock
            "Wind" -> R.drawable.ic_icon_wind
            "Electric" -> R.drawable.ic_icon_elec
            "Grass" -> R.drawable.ic_icon_grass
            "Water" -> R.drawable.ic_icon_water
            else -> R.drawable.ic_icon_hp
        }
    }


}
