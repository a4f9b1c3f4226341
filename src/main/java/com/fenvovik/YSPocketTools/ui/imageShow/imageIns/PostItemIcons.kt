/*
 * Holds a swappable composable slot for the more-options icon, which defaults to the vertical
 * three-dot icon.
 */
package com.fenvovik.YSPocketTools.ui.imageShow.imageIns

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object PostItemIcons {
    /**
     * As an internal var, it can be reassigned within the module.
     */
    internal var moreOptionsIcon: @Composable () -> Unit = {
        Icon(Icons.Default.MoreVert, "See more options")
    }
}
