/*
 * Builds the rows of a lazy list of UIDs for a widget settings screen, as a function object that
 * is applied to a LazyListScope. Each shown row is a clickable bar image with the UID text over
 * it, and tapping it runs SelectUidAction with the row index and the shared list state. Rows are
 * read from uidList.value whenever the scope is built, and the row whose UID equals
 * activity.viewModel.uid also gets a check image.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.YSComposeTheme

/**
 * uidList is the same MutableState handed to SelectUidAction, so every row here reads whatever
 * value that state holds when the list is built.
 */
class UidListContent(
    private val uidList: MutableState<Array<String>>,
    private val activity: widgetSettingSimpleActivity
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) = with(lazyColumn) {
        // One item slot is made for each array index, including skipped entries, which emit no
        // content; a list of 3 UIDs holding the main account gives 3 slots but only 2 visible
        // rows.
        items(uidList.value.size) { index ->
            // The placeholder entry and the main account are not listed
            if (uidList.value[index] != "123456789" && uidList.value[index] != activity.viewModel2.mainUID) {
                // The index given to SelectUidAction is the position in the full array, not the
                // visible row number, because skipped entries still use up an index.
                Box(
                    modifier = Modifier.clickable(
                        onClick = SelectUidAction(activity, index, uidList)
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Drawn first so it lies under the text and check; FillBounds stretches it
                    // across the 50 dp height, of which the top 5 dp is padding.
                    Image(
                        painter = painterResource(id = R.drawable.w_simple_uidbar),
                        contentDescription = "",
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier
                            .height(height = 50.dp)
                            .padding(top = 5.dp)
                    )
                    Text(
                        modifier = Modifier
                            .padding(start = 15.dp, top = 5.dp)
                            .align(alignment = Alignment.CenterStart),
                        text = "UID: ${uidList.value[index]}",
                        color = YSComposeTheme.colors.textBold,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // Compared against viewModel.uid, while the hidden main account comes from
                    // viewModel2, so the check marks the current choice.
                    if (uidList.value[index] == activity.viewModel.uid) {
                        Image(
                            painter = painterResource(id = R.drawable.w_simple_check),
                            contentDescription = "",
                            contentScale = ContentScale.FillBounds,
                            modifier = Modifier
                                .align(alignment = Alignment.CenterEnd)
                                .height(height = 25.dp)
                                .width(30.dp)
                                .padding(end = 10.dp, top = 5.dp)
                        )
                    }
                }
            }
        }
    }
}
