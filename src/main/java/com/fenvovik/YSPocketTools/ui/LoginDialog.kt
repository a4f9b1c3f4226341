/*
 * Shows a dialog for managing saved UIDs: the current main UID with a delete button, a scrollable
 * list of other stored UIDs that can each be made main or removed, and two buttons that start a
 * web login or cookie entry. The dialog holds one piece of local state, the UID array. It is
 * seeded from the view model and afterwards replaced only by the arrays that the changeMainUid and
 * deleteUid callbacks return. Every other action is handed to the caller through a callback, so
 * the dialog stores nothing itself and never closes itself after an action.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.window.Dialog

import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.YSComposeTheme
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.loadMainUID

/**
 * changeMainUid and deleteUid receive an index into the whole uidlist array, hidden entries
 * included. They must return the updated array, which becomes the new list state.
 */
@Composable
fun LoginDialog(
    viewModel: MainViewModel,
    onDismissRequest: () -> Unit,
    deleteMainUid: () -> Unit,
    changeMainUid: (uidint: Int) -> Array<String>,
    deleteUid: (uidint: Int) -> Array<String>,
    loginWeb: ()->Unit,
    inputCookieDialog: ()->Unit
) {
    // remember has no key, so the array is read from the view model once, when the dialog enters
    // composition. Later changes in the view model are not seen unless a callback returns a new
    // array. deleteMainUid returns nothing, so it leaves this list as it is.
    var uidlist: Array<String> by remember { mutableStateOf(viewModel.getuidlist()) }

    // Dismissal requests are forwarded unchanged, and the caller decides whether to stop showing
    // the dialog.
    Dialog(onDismissRequest = { onDismissRequest() }) {
        // The box has a fixed size of 290 by 272 dp. Its children stack in declaration order, so
        // the background image drawn first sits under the column.
        Box(
            modifier = Modifier.size(290.dp, 272.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(R.drawable.lay_home_login_light),
                contentDescription = "",
                contentScale = ContentScale.FillBounds
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = getString(R.string.uidManager),
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .align(Alignment.CenterHorizontally),
                    color = YSComposeTheme.colors.textBold,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    )
                Text(
                    text = getString(R.string.MainUID),
                    modifier = Modifier
                        .padding(start = 15.dp, top = 5.dp),
                    color = YSComposeTheme.colors.textPrimary,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                )
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(start = 15.dp, top = 6.dp)
                ) {
                    // The main UID comes from loadMainUID, which is called twice per composition,
                    // and not from the list state. When it equals "123456789", the pleaseLogin3
                    // text appears in place of a UID.
                    Text(
                        text = if (loadMainUID() != "123456789") "UID: ${loadMainUID()}" else getString(
                            R.string.pleaseLogin3
                        ),
                        color = YSComposeTheme.colors.textBold,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        )
                    // The weighted spacer takes all leftover row width, which pushes the delete
                    // icon to the right edge.
                    Spacer(
                        Modifier
                            .weight(1f)
                    )
                    Image(
                        modifier = Modifier
                            .padding(top = 5.dp, end = 18.dp)
                            .align(Alignment.CenterVertically)
                            .size(25.dp)
                            .clickable {
                                // This only notifies the caller, and uidlist is not reassigned
                                // here.
                                deleteMainUid()
                            },
                        painter = painterResource(R.drawable.lay_uidlist_delete),
                        contentDescription = "",
                        contentScale = ContentScale.FillBounds
                    )
                }

                Text(
                    text = getString(R.string.uidLog),
                    modifier = Modifier
                        .padding(start = 15.dp, top = 10.dp),
                    color = YSComposeTheme.colors.textPrimary,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    )
                // The fixed 100 dp height holds about two and a half 39 dp rows, so longer lists
                // scroll.
                LazyColumn(modifier = Modifier.padding(start = 10.dp, top = 2.dp, end = 10.dp).height(100.dp)) {
                    // The item count is the full array size. Filtered entries still take an index
                    // but draw nothing, so visible rows do not match positions one to one. For
                    // example, with ["123456789", "100000001", "100000002"] and a mainUID of
                    // "100000002", only index 1 is drawn, and tapping it passes i = 1.
                    items(uidlist.size) { i ->
                        // Placeholder entries and the current main UID are not listed
                        if (uidlist[i] != "123456789" && uidlist[i] != viewModel.mainUID) {
                            Box(
                                modifier = Modifier
                                    .height(39.dp)
                                    .clickable {
                                        // Tapping the row makes this entry the main UID. The
                                        // returned array replaces the state and recomposes the
                                        // list, and the filter then hides the new main UID by
                                        // comparing against viewModel.mainUID.
                                        uidlist = changeMainUid(i)
                                    },
                                contentAlignment = Alignment.TopStart
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.lay_home_uidlist_bar_light),
                                    contentDescription = "",
                                    contentScale = ContentScale.FillBounds,
                                    modifier = Modifier.padding(top = 5.dp)
                                )
                                Text(
                                    text = "UID: ${uidlist[i]}",
                                    modifier = Modifier
                                        .padding(start = 15.dp, top = 5.dp)
                                        .align(Alignment.CenterStart),
                                    color = YSComposeTheme.colors.textBold,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold,
                                    )
                                Image(
                                    modifier = Modifier
                                        .padding(top = 5.dp, end = 8.dp)
                                        .align(Alignment.CenterEnd)
                                        .size(25.dp)
                                        .clickable {
                                            // The icon's own clickable takes the tap before the
                                            // enclosing row's clickable, so deleting an entry does
                                            // not also make it the main UID.
                                            uidlist = deleteUid(i)
                                        },
                                    painter = painterResource(R.drawable.lay_uidlist_delete),
                                    contentDescription = "",
                                    contentScale = ContentScale.FillBounds
                                )
                            }
                        }
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Both login buttons only invoke callbacks. Any UIDs they add reach this list
                    // only when the dialog enters composition again, because uidlist is
                    // remembered.
                    Image(
                        painter = painterResource(R.drawable.lay_home_loginbyweb),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(top = 5.dp, end = 8.dp, start = 10.dp)
                            .size(130.dp, 48.dp)
                            .clickable {
                                loginWeb()
                            },
                        contentScale = ContentScale.Fit
                    )
                    Image(
                        painter = painterResource(R.drawable.lay_home_loginbycookie),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(top = 5.dp, end = 8.dp)
                            .size(130.dp, 48.dp)
                            .clickable {
                                inputCookieDialog()
                            },
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }
}
