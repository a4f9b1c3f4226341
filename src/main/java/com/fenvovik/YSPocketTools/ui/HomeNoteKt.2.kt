package com.fenvovik.YSPocketTools.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString

// Explore card: a header title with a decorative line, and five role items laid out in a row.
@Composable
private fun exploreBox( model: MainViewModel) {
    // Both child boxes overlap at the top start; only their padding keeps the row clear of the
    // title.
    Box(contentAlignment = Alignment.TopStart) {
        Box(
            modifier = Modifier
                .padding((zoom*10).dp)
                .fillMaxSize()) {
            BoxTitle(getString(R.string.exploreTitle), model.expAim,model)
            boxDecorateLine()
        }
        // The 43 top inset, scaled by zoom, starts the row below the header (43dp at zoom 1, 86dp
        // at zoom 2). Change it together with the title padding.
        Box(
            modifier = Modifier
                .padding(
                    start = (zoom * 9).dp,
                    top = (zoom * 43).dp,
                    end = (zoom * 6).dp,
                    bottom = (zoom * 11).dp
                )
                .fillMaxSize()
        ) {

            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceBetween,//使空白平分
                verticalAlignment = Alignment.Top
            ) {
                Box {
                    // Each item gets exploreAllSecond minus its own value. Nothing here clamps the
                    // result, so a larger exploreN passes a negative number.
                    roleItem(model, model.exploreAllSecond - model.explore1.toInt(),model.explorePhotoUrlZheng1)
                }
                Box {
                    roleItem(model, model.exploreAllSecond - model.explore2.toInt(),model.explorePhotoUrlZheng2)
                }
                Box {
                    roleItem(model, model.exploreAllSecond - model.explore3.toInt(),model.explorePhotoUrlZheng3)
                }
                Box {
                    roleItem(model, model.exploreAllSecond - model.explore4.toInt(),model.explorePhotoUrlZheng4)
                }
                Box {
                    roleItem(model, model.exploreAllSecond - model.explore5.toInt(),model.explorePhotoUrlZheng5)
                }
            }
        }
    }
}
