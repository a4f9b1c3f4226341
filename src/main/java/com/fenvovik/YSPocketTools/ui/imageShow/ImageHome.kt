/*
 * Lays out a full-screen feed: a Divider above PostList inside a Surface, with the picture items
 * and the three callbacks handed straight through. An AnimatedVisibility shares the same Box and
 * comes after the Surface, so anything it shows draws over the list.
 */
package com.fenvovik.YSPocketTools.ui.imageShow

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.fenvovik.YSPocketTools.ui.imageShow.imageIns.PostList

@Composable
fun ImageHome(
    PicItem: List<pictureItem>,
    onLikeClicked: () -> Unit,
    onCommentsClicked: () -> Unit,
    onSendClicked: () -> Unit
) {
    // remember keeps this flag across recompositions, and it starts false, so the animated block
    // begins hidden.
    val visibleState = remember { mutableStateOf(false) }
    Box(modifier = Modifier.fillMaxSize()) {
        Surface {
            Column {
                Divider()
                PostList(
                    item = PicItem,
                    onLikeClicked = onLikeClicked,
                    onCommentsClicked = onCommentsClicked,
                    onSendClicked = onSendClicked
                )
            }
        }
        // The + operator runs both effects together: showing expands vertically while fading in,
        // and hiding shrinks while fading out.
        AnimatedVisibility(
            visible = visibleState.value,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
        }
    }
}
