/*
 * Draws a home-screen card that lays characters from the view model's week array out as a grid,
 * four per row, each cell showing a portrait and stats read from the view model's per-character
 * maps. homeCalendar starts a background record refresh keyed on the main UID, then sizes the grid
 * and fills it slot by slot. homeRoleItem looks up each name in the maps, uses fixed defaults for
 * missing entries, and stacks the element, friendship, portrait, constellation, level and talent
 * pieces. The two functions share only the view model and the "Unknown" name that marks an empty
 * slot.
 */
package com.fenvovik.YSPocketTools.ui.layoutItem

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale.Companion.FillBounds
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenvovik.YSPocketTools.AndroidTools.refreshRecord
import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.YSComposeTheme
import com.fenvovik.YSPocketTools.ui.itemsTitle
import com.fenvovik.YSPocketTools.ui.skill_Item
import com.fenvovik.YSPocketTools.ui.zoom
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.application
import com.fenvovik.YSPocketTools.utils.imageUrlToBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The effect is keyed on mainUID. It runs on first composition, and when the main UID changes it
 * restarts and cancels any refresh still running. Dispatchers.IO keeps refreshRecord's work off
 * the main thread.
 */
@Composable
fun homeCalendar(viewModel: MainViewModel) {
    // The characters come from the main account's game record, asked for as the tab shows.
    LaunchedEffect(viewModel.mainUID) { withContext(Dispatchers.IO) { refreshRecord(viewModel) } }

    // The names are read on every recomposition. Their order sets the grid order, left to right
    // and then down.
    val roleBirArray = viewModel.getweekArray()
    val grid = getString(R.string.calendarNote);
    itemsTitle(
        icon = R.drawable.lay_calendar_icon, text = grid
    )
    // four roles per row, rounded up
    var row = roleBirArray.count() / 4
    // Ceiling division. With 6 roles, 6/4 gives 1 with remainder 2, so row becomes 2. With 8 roles
    // row stays 2. An empty list gives 0 rows, so no loop pass runs and the box is 0 dp high.
    if (roleBirArray.count() % 4 != 0) {
        row++;
    }
    // The height is row times 140 dp, for example 280 dp for two rows.
    Box(
        modifier = Modifier
            .height((row * 140).dp)
            .padding(start = (12.dp * zoom), end = (12.dp * zoom))
    ) {
        Column(
            modifier = Modifier
                .padding(
                    start = (0.dp * zoom),
                    top = (8.dp * zoom),
                    end = 8.dp * zoom,
                    bottom = (10.dp * zoom)
                )
        ) {
            // The summary line is drawn once above the rows and once below them, even when there
            // are no rows.
            dataSummaryLine()
            // i and k both count from 1, so (i - 1) * 4 + (k - 1) is the zero-based list index.
            // For example, row 2, column 3 gives index 6.
            for (i in 1..row) {
                Row() {
                    for (k in 1..4) {
                        // Slots past the last role get the name "Unknown", for example indices 6
                        // and 7 when there are 6 roles. The lower-bound check always passes
                        // because the index is never below 0.
                        var roleName: String =
                            if (i * 4 - 4 + (k - 1) >= 0 && i * 4 - 4 + (k - 1) <= roleBirArray.lastIndex)
                                roleBirArray[i * 4 - 4 + (k - 1)]
                            else
                                "Unknown";
                        // Every slot, filled or not, takes a quarter of the row width. A short
                        // last row therefore keeps its cells under the columns above it.
                        Box(
                            modifier = Modifier.weight(1f)
                        ) {
                            homeRoleItem(viewModel = viewModel, roleName = roleName)
                        }
                    }
                }
            }
            dataSummaryLine()
        }
    }
}

/**
 * Renders one grid slot. For the name "Unknown" it draws nothing, so the weighted box from the
 * caller stays empty.
 */
@Composable
private fun homeRoleItem(
    viewModel: MainViewModel,
    roleName: String
) {
    // All lookups and drawing happen only inside this branch. An empty slot never touches the view
    // model's maps.
    if (roleName != "Unknown") {
        Box(
            modifier = Modifier
                .height(125.dp)
                .width(90.dp)
                .padding(horizontal = 5.dp, vertical = 8.dp)
        ) {
            // imagemap holds an image address per name, and imageUrlToBitmap turns it into a
            // bitmap during composition. A missing key or a null result falls through the Elvis
            // operator to the bundled resource.
            val imageName = viewModel.imagemap.get(roleName)
            // A portrait not fetched (yet) shows the placeholder character.
            val bitmap: Bitmap? = imageName?.let { imageUrlToBitmap(it) }
                ?: BitmapFactory.decodeResource(application.resources, R.drawable.role_z_kokomi)
            // Every stat is kept as a string. A name missing from every map still draws a full
            // cell: rarity "4", Hydro, level 1, fetter 1 and constellation 0.
            val rarity = viewModel.raritymap.get(roleName) ?: "4"
            val element = viewModel.elementmap.get(roleName) ?: "Hydro"
            val level = viewModel.levelmap.get(roleName) ?: "1"
            val fetter = viewModel.fettermap.get(roleName) ?: "1"
            val actived_constellation_num =
                viewModel.actived_constellation_nummap.get(roleName) ?: "0"
            // The three talent levels default to "0" independently, so a partial record can show
            // some real levels beside zeros.
            val talentlevel_currentA = viewModel.talentlevel_currentAmap.get(roleName) ?: "0"
            val talentlevel_currentE = viewModel.talentlevel_currentEmap.get(roleName) ?: "0"
            val talentlevel_currentQ = viewModel.talentlevel_currentQmap.get(roleName) ?: "0"

            // Box背景
            val bgbox =
                if (rarity == "5") R.drawable.lay_data_summary_icon_bg_role5
                else if (rarity == "4") R.drawable.lay_data_summary_icon_bg_role4
                else R.drawable.lay_data_summary_icon_bg_role5
            // Box背景
            // 背景属性
            val elementBox =
                when (element) {
                    "Pyro" -> R.drawable.lay_data_summary_icon_bg_huo;
                    "Hydro" -> R.drawable.lay_data_summary_icon_bg_shui;
                    "Electro" -> R.drawable.lay_data_summary_icon_bg_lei;
                    "Anemo" -> R.drawable.lay_data_summary_icon_bg_feng;
                    "Cryo" -> R.drawable.lay_data_summary_icon_bg_bing;
                    "Geo" -> R.drawable.lay_data_summary_icon_bg_yan;
                    else -> R.drawable.lay_data_summary_icon_bg_cao;
                }
            // 背景属性
            // 命座
            val minzuo: Int =
                when (actived_constellation_num) {
                    "0" -> R.drawable.lay_data_summary_icon_ming0
                    "1" -> R.drawable.lay_data_summary_icon_ming1
                    "2" -> R.drawable.lay_data_summary_icon_ming2
                    "3" -> R.drawable.lay_data_summary_icon_ming3
                    "4" -> R.drawable.lay_data_summary_icon_ming4
                    "5" -> R.drawable.lay_data_summary_icon_ming5
                    "6" -> R.drawable.lay_data_summary_icon_ming6
                    else -> R.drawable.lay_data_summary_icon_ming0
                }
            // 命座
            Image(
                painter = painterResource(id = R.drawable.lay_calendar_bar_icon),
                contentDescription = "",
                contentScale = FillBounds,
            )
            // Children of a Column stack vertically. Each top padding below is a gap after the
            // previous child, not an offset from the top of the cell.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 1.dp)
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Holds the 12 dp element icon chosen in elementBox. Any element string other
                    // than the six listed gets the cao image.
                    Box(
                        modifier = Modifier
                            .padding(start = (3.dp * zoom), top = (3.dp * zoom), end = 0.dp * zoom, bottom = 0.dp * zoom),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(elementBox),
                            contentDescription = "",
                            contentScale = FillBounds,
                            modifier = Modifier
                                .height(12.dp)
                                .width(12.dp)
                        )
                    }
                }
                // The fetter value is white 8 sp text centered over a 12 dp icon in the same Box.
                // The text is declared second, so it draws on top.
                Box(
                    modifier = Modifier.padding(
                        start = 3.dp * zoom, top = 43.dp * zoom, end = 0.dp * zoom, bottom = 0.dp * zoom
                    ),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.lay_data_summary_icon_bg_haogan),
                        contentDescription = "",
                        contentScale = FillBounds,
                        modifier = Modifier.size(12.dp)
                    )
                    Text(
                        text = fetter,
                        color = Color.White,
                        fontSize = 8.sp,
                        modifier = Modifier
                            .padding(
                                start = 0.dp * zoom,
                                top = 0.dp * zoom,
                                end = 0.dp * zoom,
                                bottom = 0.dp * zoom
                            )
                    )
                }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp * zoom, top = 0.dp * zoom, end = 0.dp * zoom, bottom = 0.dp * zoom),
                    contentAlignment = Alignment.Center
                ) {
                    // The frame comes from bgbox. Rarity "4" picks the role4 image, and every
                    // other value, "5" or not, picks the role5 one.
                    Image(
                        painter = painterResource(id = bgbox),
                        contentDescription = "",
                        contentScale = FillBounds,
                        modifier = Modifier.size(54.dp)
                    )
                    // decodeResource can return null. In that case the portrait is skipped and
                    // only the frame shows.
                    if (bitmap != null) {
                        // A 46 dp portrait inside the 54 dp frame leaves 4 dp of frame on each
                        // side. The 35 dp corner radius is more than half of 46 dp, so the clip
                        // comes out round.
                        Image(
                            bitmap.asImageBitmap(),
                            contentDescription = "",
                            contentScale = FillBounds,
                            modifier = Modifier
                                .size(46.dp)
                                .clip(RoundedCornerShape(35.dp))
                        )
                    }
                }

                // 命座
                Box(
                    modifier = Modifier.padding(
                        start = (55.dp * zoom), top = 1.dp * zoom, end = 0.dp * zoom, bottom = 0.dp * zoom
                    ), contentAlignment = Alignment.Center
                ) {
                    // The strip shown comes from minzuo, which maps "0" to "6" to their images and
                    // any other value to the 0 image. The 55 dp start padding, scaled by zoom,
                    // moves the strip right of the left edge.
                    Image(
                        painter = painterResource(id = minzuo),
                        contentDescription = "",
                        contentScale = FillBounds,
                        modifier = Modifier
                            .height(55.dp)
                            .width(18.dp)
                    )
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 3.dp * zoom,
                            top = 58.dp * zoom,
                            end = 3.dp * zoom,
                            bottom = 0.dp * zoom
                        ), contentAlignment = Alignment.Center
                ) {
                    // The level bar is the first child of a centered Box, so the level text is
                    // drawn over it.
                    Image(
                        painter = painterResource(id = R.drawable.lay_calendar_levelbar_icon),
                        contentDescription = "",
                        contentScale = FillBounds
                    )
                    // The font scales with zoom. For example, zoom 1.5 turns 16 sp into 24 sp.
                    Text(
                        text = "lv:" + level,
                        modifier = Modifier,
                        color = YSComposeTheme.colors.textPrimary,
                        fontSize = 16.sp.times(zoom),
                        fontWeight = FontWeight.Bold
                    )
                }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Transparent)
                        .padding(horizontal = 5.dp)
                        .padding(
                            start = 0.dp * zoom,
                            top = 2.dp * zoom,
                            end = 0.dp * zoom,
                            bottom = 0.dp * zoom
                        ), contentAlignment = Alignment.Center
                ) {
                    // Three equal-weight boxes split the width among the A, E and Q talents. Each
                    // skill_Item gets the level string as stored, or "0" when it is missing.
                    Row() {
                        Box(
                            modifier = Modifier.weight(1f)
                        ) {
                            skill_Item(skill = "a", skillLevel = talentlevel_currentA)
                        }
                        Box(
                            modifier = Modifier.weight(1f)
                        ) {
                            skill_Item(skill = "e", skillLevel = talentlevel_currentE)
                        }
                        Box(
                            modifier = Modifier.weight(1f)
                        ) {
                            skill_Item(skill = "q", skillLevel = talentlevel_currentQ)
                        }
                    }
                }
            }
        }
    }
}
