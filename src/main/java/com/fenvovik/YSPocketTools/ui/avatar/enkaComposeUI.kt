/*
 * Builds the character showcase cards for one avatar as Jetpack Compose UI: a constellation and
 * talent strip, and a two-column combat-stat panel. Both take a `GetAvatarJson.AvatarInfoList` and
 * a fixed height. Both place content over a shared panel drawn by `avatarEnkaBox`. Most sizes go
 * through `getWidthDp`, so the layout scales with screen width. Per-element colours and icons are
 * chosen by matching the element string against seven names: "Ice", "Fire", "Rock", "Wind",
 * "Electric", "Grass" and "Water". Rarity numbers map to item background and star drawables.
 */
package com.fenvovik.YSPocketTools.ui.avatar

import android.util.Log
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.entity.avater.GetAvatarJson
import com.fenvovik.YSPocketTools.ui.ui.theme.ComposeAdjust
import com.fenvovik.YSPocketTools.ui.ui.theme.LocalColor
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.imageUrlToBitmap

/**
 * Stateless holder for the card's helpers; every value is read from parameters,
 * `LocalConfiguration` or `LocalColor` at call time.
 */
object enkaComposeUI {
    /**
     * 根据当前窗口尺寸的dp值
     */
    @Composable
    fun getWidthDp(target: Float): Dp {
        // Scales a design size laid out for a 362dp-wide screen to the current width, e.g. target
        // 34 on a 411dp screen gives 411 × 34 / 362 ≈ 38.6dp. It reads `LocalConfiguration`, so it
        // can only be called from composition.
        return LocalConfiguration.current.screenWidthDp.dp * target / 362
    }




    /**
     * 获取背景颜色
     */
    fun getBackGroundColor(): Color {
        // Fixed colour built from a Long literal, which `Color` reads as a packed ARGB value.
        return Color(4293876636)
    }

    /**
     * 获取属性背景颜色
     */

    fun getBackColor(element: String):Color{
        // Unmatched element strings, including the empty string that callers pass for a null
        // element, fall back to white.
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
        // Front ring colour for constellation icons; unknown elements get white, the same fallback
        // as `getBackColor`.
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
        // `0xFFFFFFFF` is opaque white, so unknown elements look the same as in the other colour
        // getters.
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
        // Always returns exactly two colours, so callers can index 0 and 1 without a size check;
        // unknown elements get two whites.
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
        // Unknown elements get the HP icon rather than an element icon.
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


    // 绘制方框
    @Composable
    fun avatarEnkaBox(
        modifier: Modifier,
    ) {
        // A half-transparent rounded panel behind the content.
        Canvas(modifier = modifier) { AvatarEnkaBox(this) }
    }

    // Framed background: lines and circles margin in from each corner, a star in each corner
    @Composable
    fun avatarEnkaBg(
        modifier: Modifier,
        margin: Float
    ) {
        // `AvatarEnkaBgFrame(margin)` returns a draw function, which is then applied to the Canvas
        // `DrawScope`, so `margin` is fixed when the frame is built.
        Canvas(modifier = modifier) { AvatarEnkaBgFrame(margin)(this) }
    }

    /**
     * Draws a strip split 2:1 between six constellation slots and three talent slots, with a gap
     * of 8 design units between them. Each half draws its own background panel first, and the
     * icons are laid on top.
     */
    @Composable
    fun constAndSkillBar(avatarJson: GetAvatarJson.AvatarInfoList, height: Dp) {
        val configuration = LocalConfiguration.current
        val screenWidth = configuration.screenWidthDp.dp
        // The empty string matches no element branch, so a null element gives the white and
        // default colour fallbacks.
        val element = avatarJson.Element ?: ""

        // 顶部：命之座与天赋
        Row(
            modifier = Modifier
                .height(height)
                .padding(top = ComposeAdjust.DpAdjust(8f)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // `weight(2f)` against the talent box's `weight(1f)` gives the constellations two
            // thirds of the width left after the spacer.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(2f),
                contentAlignment = Alignment.TopStart
            ) {
                // Drawn first so that the icon row that follows is painted on top of the panel.
                avatarEnkaBox(modifier = Modifier.fillMaxSize())
                // 命之座
                Row(
                    modifier = Modifier.padding(
                        start = getWidthDp(3f), end = getWidthDp(3f)
                    ), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
                ) {
                    // Fixed at six slots. Each one looks up `Consts` by index, and a null `Consts`
                    // list yields a null URL.
                    for (i in 0 until 6) {
                        // A null icon URL is replaced with "0" before loading. When
                        // `imageUrlToBitmap` returns null, `let` is skipped and the slot is not
                        // drawn, so the shown slots share the row width through `weight(1f)`.
                        val cIcon = imageUrlToBitmap(avatarJson.Consts?.get(i)?.ConstIconUrl ?: "0", "icon")
                        val lvl = avatarJson.Consts?.get(i)?.level
                        // Box children stack in order: the ring canvas, then the icon, then the
                        // lock. Each later child is drawn over the earlier ones.
                        cIcon?.let {
                            Box(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .weight(1f),
                                contentAlignment = Alignment.Center

                            ) {
                                // The ring is 34 units across and the icon is 32, so one unit of
                                // ring shows around the icon on each side.
                                Canvas(
                                    modifier = Modifier
                                        .size(getWidthDp(34f)),
                                    onDraw = { ConstBgCircles(element).invoke(this) }

                                )
                                // Only a level of exactly 0 dims the icon to 30% opacity; a null
                                // level is not equal to 0, so it draws fully opaque.
                                Image(
                                    bitmap = it.asImageBitmap(),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(getWidthDp(32f)),
                                    alpha = if (lvl == 0) 0.3f else 1f
                                )
                                // Same test as the alpha above, so a lock appears only on the
                                // dimmed icons.
                                if (lvl == 0) {
                                    Icon(
                                        imageVector = Icons.Default.Lock,
                                        contentDescription = "",
                                        modifier = Modifier.size(getWidthDp(15f)),
                                        tint = Color.White
                                    )
                                }
                            }

                        }
                    }


                }

            }
            // Spacer between the two halves; it takes its width before the weighted boxes share
            // the rest.
            Spacer(modifier = Modifier.width(getWidthDp(8f)))


            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f), contentAlignment = Alignment.TopStart
            ) {
                avatarEnkaBox(modifier = Modifier.fillMaxSize())
                Row(
                    modifier = Modifier.padding(
                        start = getWidthDp(3f), end = getWidthDp(3f)
                    ), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
                ) {
                    // Three talent slots by index into `skills`. An icon that fails to load drops
                    // its slot the same way as in the constellation row.
                    for (i in 0 until 3) {
                        val cIcon = imageUrlToBitmap(avatarJson.skills?.get(i)?.skillIconUrl ?: "0", "icon")
                        // `toString()` on a nullable value yields the text "null", so both strings
                        // always exist and can be compared directly.
                        val lvl = avatarJson.skills?.get(i)?.level.toString()
                        val addLvl = avatarJson.skills?.get(i)?.levelT.toString()
                        // Layering is ring canvas (32 units), icon (30 units), then the level
                        // badge on top.
                        cIcon?.let {
                            Box(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .weight(1f), contentAlignment = Alignment.Center
                            ) {
                                // The ring colour comes from `SkillBgCircle(element)`, which is
                                // given the same element fallback as the constellation rings.
                                Canvas(
                                    modifier = Modifier
                                        .size(getWidthDp(32f)), onDraw = { SkillBgCircle(element).invoke(this) }
                                )
                                Image(
                                    bitmap = it.asImageBitmap(),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(getWidthDp(30f))
                                )
                                // The 27.dp top padding is a fixed dp value, not scaled by
                                // `getWidthDp`, so it moves the badge down by the same amount on
                                // every screen width.
                                Box(
                                    modifier = Modifier.padding(top = 27.dp), // 微调角标位置
                                    contentAlignment = Alignment.Center
                                ) {
                                    // Small badge background drawn under the level text, sized 12
                                    // design units.
                                    Canvas(
                                        modifier = Modifier
                                            .size(getWidthDp(12f)),
                                        onDraw = { ConstAndSkillBarHighlight.invoke(this) }
                                    )
                                    // Shows `levelT` and greys it out whenever it differs from
                                    // `level`. For example, level 9 and levelT 12 show a grey
                                    // "12", while 9 and 9 show a black "9".
                                    Text(
                                        addLvl,
                                        color = if (addLvl != lvl) Color.Gray else Color.Black,
                                        fontSize = getWidthDp(10f).value.sp,
                                        fontWeight = FontWeight.Bold,

                                        )
                                }
                            }

                        }

                    }
                }

            }
        }


    }

    // 角色属性面板：左列生命、攻击、防御、元素精通，右列暴击率、暴击伤害、元素充能和最高的属性伤害加成
    @Composable
    fun porpDataBar(
        avatarJson: GetAvatarJson.AvatarInfoList,
        height: Dp
    ) {
        // Builds the stat panel: four stats on the left, and on the right three fixed stats plus
        // one damage-bonus line chosen from the data.
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp
        val elementType = (avatarJson.Element) ?: ""

        // The panel height comes from the caller and its width fills the parent; the background
        // and both columns live inside this box.
        val dataBarModifier = Modifier
            .height(height)
            .fillMaxWidth()
        // The panel is drawn even when `FightProp` is null; only the stat rows are skipped in that
        // case.
        Box(
            modifier = dataBarModifier,
            contentAlignment = Alignment.TopStart
        ) {
            avatarEnkaBox(
                modifier = Modifier.fillMaxSize()
            )

            // All stat text below comes from `fightProp`. Each bonus entry missing from it counts
            // as value 0.0 with empty text.
            avatarJson.FightProp?.let { fightProp ->
                // 各属性伤害加成：数值、显示文本、名称和图标
                val elementDmgList = listOf(
                    Triple(fightProp.WindDMG?.value ?: 0.0, fightProp.WindDMG?.text ?: "", "风元素伤害加成" to R.drawable.ic_icon_wind),
                    Triple(fightProp.RockDMG?.value ?: 0.0, fightProp.RockDMG?.text ?: "", "岩元素伤害加成" to R.drawable.ic_icon_rock),
                    Triple(fightProp.ElectricDMG?.value ?: 0.0, fightProp.ElectricDMG?.text ?: "", "雷元素伤害加成" to R.drawable.ic_icon_elec),
                    Triple(fightProp.GrassDMG?.value ?: 0.0, fightProp.GrassDMG?.text ?: "", "草元素伤害加成" to R.drawable.ic_icon_grass),
                    Triple(fightProp.IceDMG?.value ?: 0.0, fightProp.IceDMG?.text ?: "", "冰元素伤害加成" to R.drawable.ic_icon_ice),
                    Triple(fightProp.WaterDMG?.value ?: 0.0, fightProp.WaterDMG?.text ?: "", "水元素伤害加成" to R.drawable.ic_icon_water),
                    Triple(fightProp.FireDMG?.value ?: 0.0, fightProp.FireDMG?.text ?: "", "火元素伤害加成" to R.drawable.ic_icon_fire),
                    Triple(fightProp.PhysicalDMG?.value ?: 0.0, fightProp.PhysicalDMG?.text ?: "", "物理伤害加成" to R.drawable.ic_icon_atk)
                )

                //计算最大属性伤害加成标签，数值相同时保留靠前的一项
                val (eleValue, eleMaxText, eleLabel) = elementDmgList.reduce { acc, item ->
                    if (item.first > acc.first) item else acc
                }
                // `reduce` is safe because the list always has eight entries. It keeps an item
                // only when its value is strictly greater, so ties keep the earlier entry. For
                // example, Ice 0.466 and Fire 0.466 pick Ice, and Physical 0.5 beats both.
                val (eleName, eleIcon) = eleLabel
                Log.i("EleValue", eleValue.toString())
                // 没有最大属性伤害加成时用元素默认
                val goodEleName = if (eleValue == 0.0) {
                    // When the best value is 0.0 (every bonus missing or zero), the first entry,
                    // Wind, wins the reduce. The name is then taken from the character's own
                    // element instead. Any other element string keeps Wind's name.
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
                // Same zero-value fallback as the name, so the icon always matches the chosen
                // label.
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
                    // The indices follow the list order above: 0 Wind, 1 Rock, 2 Electric, 3
                    // Grass, 4 Ice, 5 Water, 6 Fire. For example, a Fire character with all-zero
                    // bonuses shows the Fire entry's text.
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

                // `60f / 10f` is 6 design units of padding on every side, scaled by screen width.
                val colMod = Modifier
                    .padding(getWidthDp(60f / 10f))
                // Two equal-weight columns with a 16-unit spacer between them. The Row takes the
                // spacer width first, then the columns split what remains.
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

                        // Every stat row is a `weight(1f)` box, so the four rows share the column
                        // height equally after the fixed-height separator images.
                        Box(
                            modifier = Modifier
                                .weight(1f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // `text.toString()` shows "null" as text when `MaxHP` or its text is
                            // null; the other stat rows behave the same way.
                            avatarTextLine(
                                R.drawable.ic_icon_hp,
                                getString(R.string.hp),
                                fightProp.MaxHP?.text.toString(),
                                200.dp
                            )
                        }

                        // Separator between rows, with 2.dp of padding above and below it.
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
                                fightProp.Elemental?.text.toString(),
                                200.dp
                            )
                        }

                    }

                    // 右列
                    Spacer(modifier = Modifier.width(getWidthDp(160f/10f)))

                    // The right column mirrors the left one: three fixed stats, then the
                    // damage-bonus line picked above.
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
                                fightProp.Recharge?.text.toString(),
                                200.dp
                            )
                        }

                        enkaDataLine(2.dp)

                        Box(
                            modifier = Modifier
                                .weight(1f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The only row whose icon, label and value all come from the data,
                            // through the selection and fallbacks above.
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


    /**
     * Draws the separator drawable. The `height` argument sets the vertical padding on each side,
     * so the total space is the image height plus twice `height`.
     */
    @Composable
    private fun enkaDataLine(height: Dp){
        Image(
            painter = painterResource(id = R.drawable.icon_avatar_enka_dataline),
            contentDescription = "",
            modifier = Modifier.padding(vertical = height)
        )
    }

    /**
     * Lays the label and its value over the same area. The icon and label row is aligned to the
     * start, and a second full-size box aligns the value to the end, so the two sit on one line at
     * opposite edges.
     */
    @Composable
    private fun avatarTextLine(
        @DrawableRes icon: Int,
        text: String,
        value: String,
        width: Dp
    ) {
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp
        // `fillMaxSize` already covers the height, so the row and the value box both get the whole
        // cell to align within.
        Box (modifier = Modifier.fillMaxHeight().fillMaxSize(),
            contentAlignment = Alignment.CenterStart){
            Row (horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxSize()){
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = "",
                    modifier = Modifier.size(getWidthDp(15f)),
                    tint = LocalColor.enkaTextH
                )
                Spacer(modifier = Modifier.width(getWidthDp(4f)))
                // Dividing a Dp by `1.dp` gives a plain Float, which becomes the sp size. For
                // example, 13 design units give 13sp on a 362dp screen and about 14.8sp on a 411dp
                // screen.
                Text(text = text, color = LocalColor.enkaTextH, fontSize = (getWidthDp(13f)/1 .dp).sp, fontWeight = FontWeight.Bold)
            }
            // Overlays the label row inside the same box instead of sitting beside it, so a long
            // value can overlap a long label.
            Box (modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterEnd){
                Text(text = value, color = LocalColor.enkaTextH, fontSize = (getWidthDp(13f)/1.dp).sp, fontWeight = FontWeight.Bold)
            }
        }
    }

    /**
     * Computes screenHeight × size in dp, divided by f. For example, 800, 0.25 and 2 give 100dp.
     * An `f` of 0 gives an infinite or NaN Dp, with no exception.
     */
    fun getHeightDp(screenHeight: Float, size: Float, f: Float): Dp {
        return ((screenHeight * size).dp / f)
    }

    /**
     * Rarities 1 to 5 each have their own background; any other value, including 0, gets the
     * rarity-3 background.
     */
    @DrawableRes
    fun getItemBGImg(rare: Int): Int {
        return when (rare) {
            5 -> R.drawable.icon_avatar_enka_itembg5
            4 -> R.drawable.icon_avatar_enka_itembg4
            3 -> R.drawable.icon_avatar_enka_itembg3
            2 -> R.drawable.icon_avatar_enka_itembg2
            1 -> R.drawable.icon_avatar_enka_itembg1
            else -> R.drawable.icon_avatar_enka_itembg3
        }
    }

    /**
     * Unlike the background lookup, rarities outside 1 to 5 fall back to the four-star image here.
     */
    @DrawableRes
    fun getItemStarImg(rare: Int): Int {
        return when (rare) {
            5 -> R.drawable.icon_avatar_enka_star5
            4 -> R.drawable.icon_avatar_enka_star4
            3 -> R.drawable.icon_avatar_enka_star3
            2 -> R.drawable.icon_avatar_enka_star2
            1 -> R.drawable.icon_avatar_enka_star1
            else -> R.drawable.icon_avatar_enka_star4
        }
    }
}
