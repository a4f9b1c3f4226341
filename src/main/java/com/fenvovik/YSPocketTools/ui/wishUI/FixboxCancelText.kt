/*
 * Renders the cancel string resource as a Text, callable only inside a RowScope such as button
 * content.
 */
package com.fenvovik.YSPocketTools.ui.wishUI

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString

@Composable
fun RowScope.FixboxCancelText() {

    Text(getString(id = R.string.cancel))
}
