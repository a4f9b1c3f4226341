package com.fenvovik.YSPocketTools.ui.avatar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenvovik.YSPocketTools.entity.avater.GetAvatarJson
import com.fenvovik.YSPocketTools.ui.ComposeAdjust
import com.fenvovik.YSPocketTools.utils.imageUrlToBitmap

object enkaComposeUI {
    @Composable
    fun constAndSkillBar(avatarJson: GetAvatarJson.AvatarInfoList, height: Dp) {
        val configuration = LocalConfiguration.current
        val screenWidth = configuration.screenWidthDp.dp
        // A null element becomes "" before it reaches the background painters.
        val element = avatarJson.element ?: ""

        // 顶部：命之座与天赋
        Row(
            modifier = Modifier
                .height(height)
                .padding(top = ComposeAdjust.DpAdjust(8f)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weights 2 and 1 give the constellation panel two-thirds of the width left after the
            // spacer.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(2f),
                contentAlignment = Alignment.TopStart
            ) {
                // This is declared first so it draws behind the icon row.
                avatarEnkaBox(modifier = Modifier.fillMaxSize())
                // 命之座
                Row(
                    modifier = Modifier.padding(
                        start = getWidthDp(3f), end = getWidthDp(3f)
                    ), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
                ) {
                    for (i in 0 until 6) {
                        // When consts is non-null it needs at least six entries, because get(i)
                        // throws on a shorter list. A missing entry falls back to "0", and a slot
                        // is drawn only when imageUrlToBitmap returns a bitmap. Each drawn slot
                        // takes weight 1, so skipped slots widen the rest.
                        val cIcon = imageUrlToBitmap(avatarJson.consts?.get(i)?.constIconUrl ?: "0", "icon")
                        // lvl stays nullable. Only an exact 0 counts as locked, so a null level
                        // draws fully opaque with no lock.
                        val lvl = avatarJson.consts?.get(i)?.level
                        cIcon?.let {
                            Box(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .weight(1f),
                                contentAlignment = Alignment.Center

                            ) {
                                // Children stack in declaration order. The 34-wide background sits
                                // under the 32-wide icon, leaving a 1-unit rim per side, and the
                                // lock is drawn on top.
                                Canvas(
                                    modifier = Modifier
                                        .size(getWidthDp(34f)),
                                    onDraw = { constBackground(element).invoke(this) }

                                )
                                Image(
                                    bitmap = it.asImageBitmap(),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(getWidthDp(32f)),
                                    alpha = if (lvl == 0) 0.3f else 1f
                                )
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
                    for (i in 0 until 3) {
                        val cIcon = imageUrlToBitmap(avatarJson.skills?.get(i)?.skillIconUrl ?: "0", "icon")
                        // toString() turns a null level into the text "null". If both values are
                        // null they compare equal and "null" is shown in black.
                        val lvl = avatarJson.skills?.get(i)?.level.toString()
                        val addLvl = avatarJson.skills?.get(i)?.levelT.toString()
                        cIcon?.let {
                            Box(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .weight(1f), contentAlignment = Alignment.Center
                            ) {
                                // The 32-wide background under the 30-wide icon gives the same
                                // 1-unit rim as the constellation slots.
                                Canvas(
                                    modifier = Modifier
                                        .size(getWidthDp(32f)), onDraw = { skillBackground(element).invoke(this) }
                                )
                                Image(
                                    bitmap = it.asImageBitmap(),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(getWidthDp(30f))
                                )
                                // This offset is a fixed 27.dp, unlike the getWidthDp sizes around
                                // it, so the badge position does not scale with screen width.
                                Box(
                                    modifier = Modifier.padding(top = 27.dp), // 微调角标位置
                                    contentAlignment = Alignment.Center
                                ) {
                                    Canvas(
                                        modifier = Modifier
                                            .size(getWidthDp(12f)),
                                        onDraw = { cornerMark.invoke(this) }
                                    )
                                    // Gray marks levelT differing from level, e.g. level 9 with
                                    // levelT 12. Equal values stay black.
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

}
