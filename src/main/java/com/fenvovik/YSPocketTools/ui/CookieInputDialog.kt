package com.fenvovik.YSPocketTools.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The cookie box: a text field for the cookie; confirm hands the text to onConfirm.
 */
@Composable
fun CookieInputDialog(onDismissRequest: () -> Unit, onConfirm: (String) -> Unit) {
    val showLoading = remember { mutableStateOf(false) }
    val title = remember { mutableStateOf("Cookie") }
    val cookie = remember { mutableStateOf("") }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CookieInputDialogContent(showLoading, title, cookie, onDismissRequest, onConfirm).invoke()
    }
}
