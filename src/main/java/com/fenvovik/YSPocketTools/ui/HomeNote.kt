package com.fenvovik.YSPocketTools.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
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

// Home note section: a title followed by a background card holding the three note columns.
@Composable
fun homeNote(viewModel: MainViewModel) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        itemsTitle(
            R.drawable.lay_note_icon,
            getString(R.string.realTimeNote))
        // Every size is multiplied by zoom, so the card scales as one; at zoom 1 it is 290dp tall
        // with 12dp side margins.
        Box(
            modifier = Modifier
                .padding(start = (zoom * 12).dp, end = (zoom * 12).dp)
                .height((zoom * 290).dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Declared before the Column so the Box draws it underneath; FillBounds stretches it
            // to the Box's fixed height and width, ignoring aspect ratio.
            Image(
                painterResource(R.drawable.lay_background_main_light_290),
                "",
                contentScale = ContentScale.FillBounds,
            )
            Column(
                modifier = Modifier.padding(start = (zoom * 13).dp,end=(zoom*13).dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This call order sets the top-to-bottom order of the three columns inside the
                // card.
                main2Col1((zoom*13).dp, viewModel)
                main2Col2((zoom*12).dp, viewModel)
                main2Col3((zoom*12).dp, viewModel)
            }
        }
    }
}
