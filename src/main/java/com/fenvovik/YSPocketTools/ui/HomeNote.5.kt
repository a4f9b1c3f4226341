/*
 * Holds shared Compose state for daily note data, UID and resin counts, picks a background
 * drawable from the dark-theme flow, and lays out the home screen. HomeNote sizes its area from
 * the device profile, then emits three sibling boxes in order: the themed background image, the
 * daily note content drawn by dailyNoteApi with the view model, and the logo aligned to the bottom
 * end.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.YSComposeTheme
import com.fenvovik.YSPocketTools.utils.getString

@Stable
var dailyNoteData by mutableStateOf<dailyNoteApi.ResponseData?>(null)

@Stable
var UID by mutableStateOf("00000000")

@Stable
var dailyNoteResin by mutableStateOf(0)

@Stable
var maxResin by mutableStateOf(160)

val theme: Int
    @Composable get() {
        // remember keeps the same flow across recompositions, and false is used until the flow
        // emits, so the light drawable shows first.
        val isDarkTheme by remember { StateManager.isDarkThemeFlow }.collectAsState(initial = false)

        return if (isDarkTheme) R.drawable.lay_main_dark else R.drawable.lay_main_light
    }

@Composable
fun HomeNote(dat: dailyNoteApi.ResponseData?, viewModel: MainViewModel) {
    val deviceProfile = HomePageScaler.getDeviceProfile()
    var width: Int
    var height: Int

    // On the horizontal fold profile the height is 0.6 of the profile width; for example, a width
    // of 800 gives a height of 480. Other devices use the full screen size.
    if (deviceProfile == HomePageScaler.DeviceProfile.FOLD_HOR) {
        width = deviceProfile.width.dp.value.toInt()
        height = (deviceProfile.width.dp.value * 0.6).toInt()
    } else {
        width = HomePageScaler.getScreenWidth()
        height = HomePageScaler.getScreenHeight()
    }
    // Only the content box takes this as bottom padding, so the note content stays above the
    // navigation bar while the background keeps the full height.
    val bottomMargin = HomePageScaler.getNavigationBarHeight();

    Box(modifier = Modifier
        .width(width.dp)
        .height(height.dp)) {
        Image(
            painter = painterResource(theme), contentDescription = "",
            contentScale = ContentScale.Crop
        )
    }

    Box(modifier = Modifier
        .width(width.dp)
        .height(height.dp)
        .padding(bottom = bottomMargin.dp)) {
        // A new dailyNoteApi wrapper is built on each recomposition from the dat argument, not
        // from the shared dailyNoteData.
        dailyNoteApi(dat).Main(viewModel)
    }

    Box(modifier = Modifier.padding(end = HomePageScaler.Padding(22f)), contentAlignment = Alignment.BottomEnd) {
        Image(
            painter = painterResource(
                id = R.drawable.ys_logo
            ), contentDescription = "",
            modifier = Modifier
                .height(HomePageScaler.zoomHeight(24f))
                .width(HomePageScaler.zoomWidth(97f)),
            contentScale = ContentScale.Fit
        )
    }
}
