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

// The weekly box: a title, a decorative line and three weekly markers laid out in a row.
@Composable
private fun weeklyBox(model: MainViewModel){
    // Every size here is multiplied by zoom, so spacing scales together; with zoom 1.5 the outer
    // padding is 15dp and the row's top padding 48dp.
    Box(modifier =
    Modifier
        .padding(all = (zoom * 10).dp)
        .fillMaxSize(),contentAlignment = Alignment.TopStart){
        BoxTitle(getString(R.string.weeklyTitle),model.weeklyStr,model)
        boxDecorateLine()
        // Box stacks its children, so this top padding is what keeps the markers below the title
        // and line drawn from the same corner.
        Row(modifier = Modifier.padding(
            start = (zoom * 14).dp,
            top = (zoom * 32).dp,
            end = (zoom * 14).dp
        )
            .fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top){
            //1
            Box(modifier = Modifier.fillMaxHeight(),){
                // Each flag only switches between the full and empty marker. SpaceBetween places
                // the three at the row's start, middle and end.
                Image(painter = painterResource(id = if (model.weekly1) R.drawable.lay_week_full else R.drawable.lay_week_empty),
                    contentDescription = "",
                    contentScale = ContentScale.FillHeight
                )
            }
            //2
            Box(modifier = Modifier.fillMaxHeight(),){
                Image(painter = painterResource(id = if (model.weekly2) R.drawable.lay_week_full else R.drawable.lay_week_empty),
                    contentDescription = "",
                    modifier = Modifier.align(alignment = Alignment.Center),
                    contentScale = ContentScale.FillHeight
                )
            }
            //3
            Box(modifier = Modifier.fillMaxHeight(),){
                Image(painter = painterResource(id = if (model.weekly3) R.drawable.lay_week_full else R.drawable.lay_week_empty),
                    contentDescription = "",
                    modifier = Modifier.align(alignment = Alignment.CenterEnd),
                    contentScale = ContentScale.FillHeight)
            }
        }
    }
}
