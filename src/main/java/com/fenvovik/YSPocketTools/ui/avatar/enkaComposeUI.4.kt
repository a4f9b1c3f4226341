package com.fenvovik.YSPocketTools.ui.avatar

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.entity.avater.GetAvatarJson
import com.fenvovik.YSPocketTools.utils.getString

object enkaComposeUI {
    @Composable
    fun avatarEnkaBox(
        modifier: Modifier
    ) {
    }

    @Composable
    fun avatarTextLine(
        icon: Int,
        text: String,
        value: String,
        iconSize: Dp
    ) {
    }

    @Composable
    fun enkaDataLine(dataLineHeightDp: Dp) {
    }

    /**
     * Converts the number straight to dp without scaling it by screen width.
     */
    @Composable
    fun getWidthDp(dpValue: Float): Dp {
        return dpValue.dp
    }

    // 角色属性面板：左列生命、攻击、防御、元素精通，右列暴击率、暴击伤害、元素充能和最高的属性伤害加成
    @Composable
    fun porpDataBar(
        avatarJson: GetAvatarJson.AvatarInfoList,
        height: Dp
    ) {
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp
        // A null element becomes "", which matches no branch below and falls back to the computed
        // maximum.
        val elementType = (avatarJson.element) ?: ""

        val dataBarModifier = Modifier
            .height(height)
            .fillMaxWidth()
        Box(
            modifier = dataBarModifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn first inside the Box so the stat row that follows is laid over it.
            avatarEnkaBox(
                modifier = Modifier.fillMaxSize()
            )

            // Without fightProp, only the background box is drawn and both stat columns are left
            // out.
            avatarJson.fightProp?.let { fightProp ->
                // 各属性伤害加成：数值、显示文本、名称和图标
                val elementDmgList = listOf(
                    Triple(fightProp.windDMG?.value ?: 0.0, fightProp.windDMG?.text ?: "", "风元素伤害加成" to R.drawable.ic_icon_wind),
                    Triple(fightProp.rockDMG?.value ?: 0.0, fightProp.rockDMG?.text ?: "", "岩元素伤害加成" to R.drawable.ic_icon_rock),
                    Triple(fightProp.electricDMG?.value ?: 0.0, fightProp.electricDMG?.text ?: "", "雷元素伤害加成" to R.drawable.ic_icon_elec),
                    Triple(fightProp.grassDMG?.value ?: 0.0, fightProp.grassDMG?.text ?: "", "草元素伤害加成" to R.drawable.ic_icon_grass),
                    Triple(fightProp.iceDMG?.value ?: 0.0, fightProp.iceDMG?.text ?: "", "冰元素伤害加成" to R.drawable.ic_icon_ice),
                    Triple(fightProp.waterDMG?.value ?: 0.0, fightProp.waterDMG?.text ?: "", "水元素伤害加成" to R.drawable.ic_icon_water),
                    Triple(fightProp.fireDMG?.value ?: 0.0, fightProp.fireDMG?.text ?: "", "火元素伤害加成" to R.drawable.ic_icon_fire),
                    Triple(fightProp.physicalDMG?.value ?: 0.0, fightProp.physicalDMG?.text ?: "", "物理伤害加成" to R.drawable.ic_icon_atk)
                )

                //计算最大属性伤害加成标签，数值相同时保留靠前的一项
                val (eleValue, eleMaxText, eleLabel) = elementDmgList.reduce { acc, item ->
                    if (item.first > acc.first) item else acc
                }
                val (eleName, eleIcon) = eleLabel
                Log.i("EleValue", eleValue.toString())
                // 没有最大属性伤害加成时用元素默认
                val goodEleName = if (eleValue == 0.0) {
                    when (elementType) {
                        "Fire" -> "火元素伤害加成"
                        "Water" -> "水元素伤害加成"
                        "Grass" -> "草元素伤害加成"
                        "Electric" -> "雷元素伤害加成"
                        "Wind" -> "风元素伤害加成"
                        "Ice" -> "冰元素伤害加成"
                        "Rock" -> "岩元素伤害加成"
                        else -> eleName
                    }
                } else {
                    eleName
                }
                // Uses the same condition and element table as goodEleName, so the name and icon
                // always describe the same element.
                val goodEleIcon = if (eleValue == 0.0) {
                    when (elementType) {
                        "Fire" -> R.drawable.ic_icon_fire
                        "Water" -> R.drawable.ic_icon_water
                        "Grass" -> R.drawable.ic_icon_grass
                        "Electric" -> R.drawable.ic_icon_elec
                        "Wind" -> R.drawable.ic_icon_wind
                        "Ice" -> R.drawable.ic_icon_ice
                        "Rock" -> R.drawable.ic_icon_rock
                        else -> eleIcon
                    }
                } else {
                    eleIcon
                }
                val goodEleText = if (eleValue == 0.0) {
                    // Indices follow the order of elementDmgList (wind 0, rock 1, electric 2,
                    // grass 3, ice 4, water 5, fire 6, physical 7), so reordering that list
                    // without updating these indices shows another element's text.
                    when (elementType) {
                        "Fire" -> elementDmgList[6].second
                        "Water" -> elementDmgList[5].second
                        "Grass" -> elementDmgList[3].second
                        "Electric" -> elementDmgList[2].second
                        "Wind" -> elementDmgList[0].second
                        "Ice" -> elementDmgList[4].second
                        "Rock" -> elementDmgList[1].second
                        else -> eleMaxText
                    }
                } else {
                    eleMaxText
                }

                // 60f / 10f gives 6.dp of padding on every side of the row.
                val colMod = Modifier
                    .padding(getWidthDp(60f / 10f))
                Row(
                    modifier = colMod,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // 左列

                    Column(
                        modifier = Modifier
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // Each of the four boxes has weight 1f, so the rows share the column
                        // height equally after the three 2.dp separator lines.
                        Box(
                            modifier = Modifier
                                .weight(1f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            avatarTextLine(
                                R.drawable.ic_icon_hp,
                                getString(R.string.hp),
                                fightProp.maxHP?.text.toString(),
                                200.dp
                            )
                        }

                        // A 2.dp separator is placed only between rows, not after the last one.
                        enkaDataLine(2.dp)

                        Box(
                            modifier = Modifier
                                .weight(1f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            avatarTextLine(
                                R.drawable.ic_icon_atk,
                                getString(R.string.atk),
                                fightProp.ATK?.text.toString(),
                                200.dp
                            )
                        }

                        enkaDataLine(2.dp)

                        Box(
                            modifier = Modifier
                                .weight(1f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            avatarTextLine(
                                R.drawable.ic_icon_def,
                                getString(R.string.def),
                                fightProp.DEF?.text.toString(),
                                200.dp
                            )
                        }

                        enkaDataLine(2.dp)

                        Box(
                            modifier = Modifier
                                .weight(1f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            avatarTextLine(
                                R.drawable.ic_icon_el,
                                getString(R.string.el),
                                fightProp.elemental?.text.toString(),
                                200.dp
                            )
                        }

                    }

                    // 右列
                    Spacer(modifier = Modifier.width(getWidthDp(160f/10f)))

                    // Both columns have weight 1f, so they split the row width left after the
                    // 16.dp spacer equally.
                    Column(
                        modifier = Modifier
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        Box(
                            modifier = Modifier
                                .weight(1f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            avatarTextLine(
                                R.drawable.ic_icon_cp,
                                getString(R.string.cp),
                                fightProp.CRITRate?.text.toString(),
                                200.dp
                            )
                        }

                        enkaDataLine(2.dp)

                        Box(
                            modifier = Modifier
                                .weight(1f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            avatarTextLine(
                                R.drawable.ic_icon_cd,
                                getString(R.string.cd),
                                fightProp.CRITDMG?.text.toString(),
                                200.dp
                            )
                        }

                        enkaDataLine(2.dp)

                        Box(
                            modifier = Modifier
                                .weight(1f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            avatarTextLine(
                                R.drawable.ic_icon_rech,
                                getString(R.string.recharge),
                                fightProp.recharge?.text.toString(),
                                200.dp
                            )
                        }

                        enkaDataLine(2.dp)

                        Box(
                            modifier = Modifier
                                .weight(1f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The bonus row is the only stat row whose icon and label come from
                            // data rather than fixed resources.
                            avatarTextLine(
                                goodEleIcon,
                                goodEleName,
                                goodEleText,
                                200.dp
                            )
                        }


                    }
                }
            }
        }
    }


}
