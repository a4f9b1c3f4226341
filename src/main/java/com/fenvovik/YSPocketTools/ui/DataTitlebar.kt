/*
 * Draws the profile header of a data screen: a 186 dp strip with an optional translucent
 * background picture, an avatar and UID badge at the start, and beside them a column of nickname,
 * level, server and travel-time lines. Every value is read from MainViewModel while composing, and
 * the header keeps no state of its own. The server name is derived from the UID and the travel
 * time from the active-day count through helper objects, while labels come from string resources
 * via getString. Within each Box, later children are drawn over earlier ones, which is how text
 * sits on top of its label drawables.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.fenvovik.YSPocketTools.AndroidTools.TimeCounter
import com.fenvovik.YSPocketTools.AndroidTools.getServer
import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.YSComposeTheme
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.imageUrlToBitmap

@Composable
fun dataTitlebar(viewModel: MainViewModel) {
    // The result may be null, and the background is then simply left out while the rest of the
    // header still draws.
    val bitmap = imageUrlToBitmap(viewModel.backgroundimage)
    // Fixes the header height at 186 dp. The background image and the content Row are both
    // children here, so the Row is painted over the picture.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(186.dp),
        contentAlignment = Alignment.TopStart
    )
    {

        // Background image, drawn only when it could be loaded
        if (bitmap != null) {
            // Crop scales the picture until it covers the box and trims the overflow. An alpha of
            // 0.8 lets the picture show through slightly dimmed.
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop,
                alpha = 0.8f,
            )
        }

        // Lays out two columns side by side from the start edge. The avatar column is measured
        // first, so the info column's fillMaxWidth only gets the width that remains.
        Row(
            modifier = Modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Avatar column, with the UID badge stacked under the picture.
            Column() {
                val imageLoader = LocalImageLoader.current
                // Coil shows the placeholder drawable until the avatar URL has loaded. It also
                // keeps showing that drawable if the request never succeeds.
                val painter = rememberImagePainter(
                    request = ImageRequest.Builder(LocalContext.current)
                        .data(viewModel.miavatar_url)
                        .placeholder(R.drawable.role_z_kokomi)
                        .build(),
                    imageLoader = imageLoader
                )
                // Padding comes after the size, so the visible area is 98 − 30 = 68 dp wide and 90
                // − 22 = 68 dp tall. The clip then applies to that 68 dp square. A 35 dp corner
                // radius is more than half of 68 dp, so the corners meet and the avatar appears
                // round.
                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = Modifier
                        .height(90.dp)
                        .width(98.dp)
                        .padding(start = 30.dp, top = 22.dp)
                        .clip(RoundedCornerShape(35.dp)),
                    contentScale = ContentScale.Crop,
                )
                // After padding, the badge's content area is 117 − 12 = 105 dp wide and 42 − 25 =
                // 17 dp tall. Centre alignment places the UID text in the middle of its background
                // drawable.
                Box(
                    modifier = Modifier
                        .height(42.dp)
                        .width(117.dp)
                        .padding(start = 12.dp, top = 25.dp),
                    contentAlignment = Alignment.Center
                )
                {
                    // FillBounds stretches the drawable to the size it is given without keeping
                    // its aspect ratio.
                    Image(
                        painter = painterResource(id = R.drawable.lay_uid_background_data),
                        contentDescription = "",
                        contentScale = ContentScale.FillBounds
                    )
                    // A tab character separates the "UID" prefix from the number. The text uses
                    // the theme's background colour so it stands out against the badge drawable.
                    Text(
                        text = "UID\t" + viewModel.mainUID,
                        color = YSComposeTheme.colors.background,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }



        // Info column, padded 30 dp from the avatar column and 34 dp from the end edge. Its rows
        // follow one another from the top.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 30.dp, top = 19.dp, end = 34.dp)

        ) {
            // Nickname line, in the largest type (20 sp). A 26 dp stretched drawable sits behind
            // it, with the text left-aligned and vertically centred over it.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    contentAlignment = Alignment.CenterStart
                )
                {
                    Image(
                        painter = painterResource(id = R.drawable.lay_text_background_data),
                        contentDescription = "",
                        modifier = Modifier.height(26.dp),
                        contentScale = ContentScale.FillBounds
                    )
                    Text(
                        text = viewModel.usernickname,
                        color = YSComposeTheme.colors.background,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
            // The 26 dp top padding sets the gap between the nickname and the level line. The
            // level line, like the travel-time line, uses a 19 dp backing drawable.
            Row(
                modifier = Modifier.padding(top = 26.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    contentAlignment = Alignment.CenterStart
                )
                {
                    Image(
                        painter = painterResource(id = R.drawable.lay_text_background_data),
                        contentDescription = "",
                        modifier = Modifier.height(19.dp),
                        contentScale = ContentScale.FillBounds
                    )
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = getString(R.string.level3),
                            color = YSComposeTheme.colors.background,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        // The weighted spacer takes all leftover width in the bounded Row. This
                        // pushes the level value to the far edge, away from its label.
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = viewModel.level,
                            color = YSComposeTheme.colors.background,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }


            }
            // Unlike the neighbouring lines, the server line has no backing drawable. It draws in
            // the theme's secondary text colour instead.
            Row(
                modifier = Modifier.padding(top = 6.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = getString(R.string.server2),
                        color = YSComposeTheme.colors.textSecondary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // Same spacer trick as the level line, keeping the server name at the far
                    // edge.
                    Spacer(modifier = Modifier.weight(1f))
                    // The displayed region name is computed from the UID itself, not read from a
                    // separate view-model field.
                    Text(
                        text = getServer.get_server_name(viewModel.mainUID),
                        color = YSComposeTheme.colors.textSecondary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
            // Travel-time line, laid out like the level line: a 19 dp drawable behind it and a
            // label/value pair split by a weighted spacer.
            Row(
                modifier = Modifier.padding(top = 6.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    contentAlignment = Alignment.CenterStart

                )
                {
                    Image(
                        painter = painterResource(id = R.drawable.lay_text_background_data),
                        contentDescription = "",
                        modifier = Modifier.height(19.dp),
                        contentScale = ContentScale.FillBounds
                    )
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = getString(R.string.travelTime),
                            color = YSComposeTheme.colors.background,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        // The raw active-day count from the view model is passed through
                        // TimeCounter.TravelTime. The displayed text is whatever that call
                        // returns.
                        Text(
                            text = TimeCounter.TravelTime(viewModel.active_day_number),
                            color = YSComposeTheme.colors.background,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }


            }

        }
        }


    }
}
