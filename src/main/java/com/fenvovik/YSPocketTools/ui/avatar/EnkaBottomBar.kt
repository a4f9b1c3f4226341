/*
 * Draws a horizontally scrolling strip of round avatar tabs, one per entry that has a loadable
 * icon, and reports taps to the caller by list position. EnkaBottomBar loops over the avatar list,
 * loads each icon through imageUrlToBitmap and hands the bitmap to avatarTabItem. avatarTabItem
 * paints a ring or a plain disc behind the icon, depending on whether the tab is selected. The
 * selection state belongs to the caller: the bar only compares selectedId with each index and
 * calls onSelectedChanged.
 */
package com.fenvovik.YSPocketTools.ui.avatar

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.YSComposeTheme
import com.fenvovik.YSPocketTools.entity.avater.GetAvatarJson
import com.fenvovik.YSPocketTools.ui.ui.theme.LocalColor
import com.fenvovik.YSPocketTools.utils.imageUrlToBitmap

/**
 * selectedId and the value passed to onSelectedChanged are indexes into avatarJsonList, not
 * positions among the tabs shown. They stay the same even when earlier entries have no tab.
 */
@Composable
fun EnkaBottomBar(
    avatarJsonList: List<GetAvatarJson.AvatarInfoList>,
    selectedId: Int,
    onSelectedChanged: (Int) -> Unit
) {
    // The scroll modifier sits before the background, so the colour is drawn on the scrolled
    // content, which is wider than the screen when there are many tabs.
    Box(
        Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .background(YSComposeTheme.colors.bottomBar)
    ) {
        // The horizontal padding is added at both ends of the row, so the first and last tabs sit
        // away from the scroll edges.
        Row(
            modifier = Modifier.padding(
                horizontal = enkaComposeUI.getWidthDp(10f),
                vertical = 0.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // withIndex gives the original list position. If entry 1 has no icon, entry 2 still
            // reports 2 when tapped, so the caller can look up avatarJsonList[2] directly.
            for ((index, value) in avatarJsonList.withIndex()) {
                // A null icon URL is replaced by "0" before it goes to the loader, so
                // imageUrlToBitmap always gets a non-null string.
                val iconUrl = value.AvatariconUrl ?: "0"
                // only entries whose icon can be loaded get a tab
                if (imageUrlToBitmap(iconUrl, "icon") != null) {
                    // The icon is loaded a second time here rather than reusing the result of the
                    // check above.
                    avatarTabItem(
                        selected = selectedId == index, avatarBitmap = imageUrlToBitmap(
                            iconUrl, "icon"
                        ), modifier = Modifier.clickable {
                            // This is the index captured for this iteration, so each tab reports
                            // its own list position.
                            onSelectedChanged(index)
                        })
                }
            }
        }

    }
}

/**
 * Draws one tab: a background circle with the icon on top in the same Box, or the blank drawable
 * when the bitmap is null.
 */
@Composable
private fun avatarTabItem(
    selected: Boolean, avatarBitmap: Bitmap?, modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .size(enkaComposeUI.getWidthDp(50f))
            .padding(horizontal = 0.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier, contentAlignment = Alignment.Center
        ) {
            // A selected tab gets a filled disc plus a 10-pixel ring. An unselected tab gets a
            // single disc in a different colour.
            if (selected) {

                // The radius is half the canvas height, so the disc touches the canvas edge. The
                // stroke is centred on that edge, so 5 px of the ring fall inside the disc and 5
                // px beyond it.
                Canvas(
                    modifier = Modifier.size(enkaComposeUI.getWidthDp(50f)),
                    onDraw = {

                        drawCircle(
                            color = LocalColor.enkaAvatarselectbackground,
                            center = Offset(size.width / 2f, size.height / 2f),
                            radius = size.height / 2f
                        )
                        drawCircle(
                            color = LocalColor.enkaAvatarselectfront,
                            center = Offset(size.width / 2f, size.height / 2f),
                            radius = size.height / 2f,
                            style = Stroke(width = 10f)
                        )
                    })
            } else {
                Canvas(
                    modifier = Modifier.size(enkaComposeUI.getWidthDp(50f)),
                    onDraw = {
                        drawCircle(
                            color = LocalColor.enkaAvatarUnselect,
                            center = Offset(size.width / 2f, size.height / 2f),
                            radius = size.height / 2f
                        )
                    })
            }

            // The icon comes after the Canvas in the Box, so it is painted over the circle.
            // ContentScale.Inside shrinks a large icon to fit and never enlarges a small one.
            if (avatarBitmap != null) {
                Image(
                    bitmap = avatarBitmap.asImageBitmap(),
                    contentDescription = "",
                    modifier = Modifier.clip(RoundedCornerShape(20.dp)),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Inside
                )
            } else {
                // This branch draws a bundled drawable, so a tab still shows something when it is
                // handed a null bitmap.
                Image(
                    painter = painterResource(
                        id = R.drawable.role_z_kongbai
                    ), contentDescription = "",
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Inside
                )
            }
        }
    }
}
/**
 * Shows the same icon, or the blank drawable, at the same size as avatarTabItem, but draws no
 * circle. Because of that, selected has no effect on its output.
 */
@Composable
private fun avatarTabItem1(
    selected: Boolean, avatarBitmap: Bitmap?, modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .size(enkaComposeUI.getWidthDp(50f))
            .padding(horizontal = 0.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier, contentAlignment = Alignment.Center
        ) {


            // The icon is clipped to rounded corners, matching the main tab item.
            if (avatarBitmap != null) {
                Image(
                    bitmap = avatarBitmap.asImageBitmap(),
                    contentDescription = "",
                    modifier = Modifier.clip(RoundedCornerShape(20.dp)),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Inside
                )
            } else {
                Image(
                    painter = painterResource(
                        id = R.drawable.role_z_kongbai
                    ), contentDescription = "",
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Inside
                )
            }
        }
    }
}
