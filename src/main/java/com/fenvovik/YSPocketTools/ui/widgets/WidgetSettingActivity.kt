/*
 * Supplies the confirm-button label as Material Text from the confirm string resource, callable
 * only inside a RowScope.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString

val saveButtonLabel: @Composable RowScope.() -> Unit = { Text(getString(R.string.confirm)) }
