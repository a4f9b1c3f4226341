package com.fenvovik.YSPocketTools.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString

/**
 * Daily task card: a title with a subtitle, then four task icons spread edge to edge.
 */
@Composable
private fun dailyTaskBox(
    model: MainViewModel,
) {
    // Spacing scales with zoom, e.g. zoom 1.5 gives 15dp padding.
    Box(modifier = Modifier
        .padding((10 * zoom).dp)
        .fillMaxSize()) {
        // Subtitle shows the submit text once it is set, otherwise the task count text
        BoxTitle(
            getString(R.string.dailyTaskTitle), if (model.dailyTaskSubmit == getString(R.string.dailyTaskSubmit)) {
                // The match is against the resource string for the current locale; any other value
                // falls back to dailyTaskStr.
                model.dailyTaskSubmit
            } else {
                model.dailyTaskStr
            }, model
        )
        boxDecorateLine()
        // Box stacks its children at the top, so the 32*zoom top padding keeps the icon row from
        // drawing over the title and decorate line.
        Row(
            modifier = Modifier
                .padding(
                    start = (4 * zoom).dp, top = (32 * zoom).dp, end = (4 * zoom).dp, bottom = 0.dp
                )
                .fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Box(modifier = Modifier.fillMaxHeight()) {
                // Each icon shows full or empty from its own dailyTask flag. The Box takes the row
                // height and FillHeight scales the icon to it.
                Image(
                    painter = painterResource(if (model.dailyTask1) R.drawable.lay_task_full else R.drawable.lay_task_empty),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.Center),
                    contentScale = ContentScale.FillHeight
                )
            }
            Box(modifier = Modifier.fillMaxHeight()) {
                Image(
                    painter = painterResource(if (model.dailyTask2) R.drawable.lay_task_full else R.drawable.lay_task_empty),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.Center),
                    contentScale = ContentScale.FillHeight
                )
            }
            Box(modifier = Modifier.fillMaxHeight()) {
                Image(
                    painter = painterResource(if (model.dailyTask3) R.drawable.lay_task_full else R.drawable.lay_task_empty),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.Center),
                    contentScale = ContentScale.FillHeight
                )
            }
            Box(modifier = Modifier.fillMaxHeight()) {
                Image(
                    painter = painterResource(if (model.dailyTask4) R.drawable.lay_task_full else R.drawable.lay_task_empty),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.Center),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }
}
