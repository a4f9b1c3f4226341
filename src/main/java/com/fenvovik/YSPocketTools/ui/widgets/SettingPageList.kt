/*
 * Fills a lazy list with one tappable row per stored UID and marks the row that matches the
 * current selection. The list size and each entry come from uidList over uidListState. Tapping a
 * row passes its UID to setUid with uidState, so the check mark follows that state when the list
 * recomposes.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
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

internal class SettingPageList(
    private val uidListState: MutableState<Array<String>>,
    private val activity: widgetSettingActivity,
    private val uidState: MutableState<String>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The item count is the full array size, including entries that are skipped below, so a
        // skipped index becomes an empty item rather than a shorter list.
        scope.items(uidList(uidListState).size){ index ->
            if(uidList(uidListState)[index] != "123456789"&&uidList(uidListState)[index] != activity.viewModel.mainUID){
                Box(
                    modifier = Modifier
                        .clickable {
                            setUid(uidState,uidList(uidListState)[index])
                        }) {
                    Image(
                        painter = painterResource(id = R.drawable.lay_home_uidlist_bar_light),
                        contentDescription = "",
                        modifier = Modifier.padding(top = 5.dp),
                        contentScale = ContentScale.FillBounds
                    )
                    // The label sits over the bar image in the same Box, aligned to its start,
                    // with the same 5 dp top padding so the two line up.
                    Text(
                        text = "UID: ${uidList(uidListState)[index]}",
                        color = YSComposeTheme.colors.textBold,
                        fontWeight = FontWeight.Bold,
                        fontSize = 14.sp,
                        modifier = Modifier
                            .padding(start = 15.dp, top = 5.dp)
                            .align(Alignment.CenterStart)
                    )
                    // Only a row whose UID equals uid(uidState) gets the check icon at its end, so
                    // at most one row shows it when the UIDs are unique.
                    if (uidList(uidListState)[index] == uid(uidState)){
                        Image(
                            painter = painterResource(id = R.drawable.lay_uidlist_check),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(top = 5.dp, end = 8.dp)
                                .align(Alignment.CenterEnd)
                                .size(25.dp),
                            contentScale = ContentScale.FillBounds
                        )
                    }
                }
            }
        }
    }
}
