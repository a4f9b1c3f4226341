/*
 * Composable that draws a Material card with default settings around SeniorLoginSelectContent.
 */
package com.fenvovik.YSPocketTools

import android.content.Context
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun SeniorLoginSelectCard(
    showLoading: MutableState<Boolean>,
    onDismissRequest: () -> Unit,
    context: Context
) {
    // Material Card with all defaults, wrapping the dialog content
    Card {
        // The loading state, dismiss callback and context are passed through unchanged, so the
        // content can both read and set showLoading.
        SeniorLoginSelectContent(showLoading, onDismissRequest, context)
    }
}
