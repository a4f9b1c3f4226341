/*
 * Declares a post action bar that takes a like state and like, comments and send callbacks, plus a
 * preview caller.
 */
package com.fenvovik.YSPocketTools.ui.imageShow.imageIns

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PostInteractionBar(
    isLiked: Boolean,
    onLikeClicked: () -> Unit,
    onCommentsClicked: () -> Unit,
    onSendClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
}

@Composable
fun PostInteractionBarPreview() {
    // No-op lambdas let the bar be shown with no state holder.
    PostInteractionBar(
        isLiked = true,
        onLikeClicked = {},
        onCommentsClicked = {},
        onSendClicked = {}
    )
}
