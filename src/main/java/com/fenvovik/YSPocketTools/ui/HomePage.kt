/*
 * Builds the home screen: a full-size, themed background holding a vertically scrolling column
 * with a UID bar, a note section and a calendar, and then a message panel that fades in and out.
 * The shared view model is passed to each section, and its messageExpendState decides whether the
 * panel is visible. The zoom value declared here is read by itemsTitle to scale section headers.
 */
package com.fenvovik.YSPocketTools.ui

import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.YSComposeTheme
import com.fenvovik.YSPocketTools.AndroidTools.ClipBoard
import com.fenvovik.YSPocketTools.ui.layoutItem.homeCalendar
import com.fenvovik.YSPocketTools.ui.layoutItem.uidBar
import com.fenvovik.YSPocketTools.utils.application
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.loadMainCookie
import com.fenvovik.YSPocketTools.utils.toast

// Scale factor applied to title paddings and font sizes
var zoom: Int = 1

@Composable
fun HomePage(activity: Activity, context: Context, viewModel: MainViewModel){
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(YSComposeTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ){

        // The remembered scroll state keeps the scroll position across recompositions, and the
        // column is measured with unbounded height, so every section can be reached by scrolling.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Tapping the bar copies the string returned by loadMainCookie to the clipboard, then
            // shows a success toast.
            uidBar(
                context,
                viewModel,
                onClick = {
                    ClipBoard.sendstrToClipBoard(application, loadMainCookie())
                    toast(getString(R.string.copy_cookie_success))
                }
            )
            homeNote(viewModel)
            homeCalendar(viewModel)
            // This blank space below the calendar lets the last section be scrolled up past the
            // bottom edge of the screen.
            Spacer(modifier = Modifier.height(100.dp))
        }

    }
    // The panel is emitted after the Box, not inside it, so it is not part of the scrolling
    // column.
    AnimatedVisibility(
        visible = viewModel.messageExpendState,
        enter = fadeIn(),
        exit = fadeOut()
    ){
        messageContent(activity,viewModel)
    }

}
