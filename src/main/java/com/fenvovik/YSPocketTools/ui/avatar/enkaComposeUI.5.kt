package com.fenvovik.YSPocketTools.ui.avatar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.ui.ui.theme.LocalColor

// Avatar text line and data line composables, plus helpers that size items and pick
// the item background and star images by rarity.
object enkaComposeUI {
    @Composable
    private fun enkaDataLine(height: Dp){
        Image(
            painter = painterResource(id = R.drawable.icon_avatar_enka_dataline),
            contentDescription = "",
            modifier = Modifier.padding(vertical = height)
        )
    }

    @Composable
    private fun avatarTextLine(
        @DrawableRes icon: Int,
        text: String,
        value: String,
        width: Dp
    ) {
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp
        // Row and value Box are stacked in one Box, so the label sits at the start and the value
        // at the end of the same line.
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
                // Dividing a Dp by 1.dp gives its plain number, so a width-derived size of 13
                // units becomes the font size in sp.
                Text(text = text, color = LocalColor.enkaTextH, fontSize = (getWidthDp(13f)/1 .dp).sp, fontWeight = FontWeight.Bold)
            }
            Box (modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterEnd){
                Text(text = value, color = LocalColor.enkaTextH, fontSize = (getWidthDp(13f)/1.dp).sp, fontWeight = FontWeight.Bold)
            }
        }
    }

    fun getHeightDp(screenHeight: Float, size: Float, f: Float): Dp {
        // Scales before converting, e.g. 800 × 0.05 = 40.dp, divided by f = 2 gives 20.dp; f of
        // zero gives an infinite Dp rather than throwing.
        return ((screenHeight * size).dp / f)
    }

    @DrawableRes
    fun getItemBGImg(rare: Int): Int {
        // Rarity outside 1..5 falls back to the 3-star background, while the star image below
        // falls back to 4 stars.
        return when (rare) {
            5 -> R.drawable.icon_avatar_enka_itembg5
            4 -> R.drawable.icon_avatar_enka_itembg4
            3 -> R.drawable.icon_avatar_enka_itembg3
            2 -> R.drawable.icon_avatar_enka_itembg2
            1 -> R.drawable.icon_avatar_enka_itembg1
            else -> R.drawable.icon_avatar_enka_itembg3
        }
    }

    @DrawableRes
    fun getItemStarImg(rare: Int): Int {
        // Rarity outside 1..5 falls back to the 4-star image, not to the background fallback used
        // above.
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
