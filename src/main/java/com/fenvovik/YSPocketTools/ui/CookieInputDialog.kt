package com.fenvovik.YSPocketTools.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog

/**
 * The cookie box: a text field for the cookie; confirm hands the text to onConfirm. It is a dialog
 * window of its own, so it shows above the UID manager's dialog that opens it.
 */
@Composable
fun CookieInputDialog(onDismissRequest: () -> Unit, onConfirm: (String) -> Unit) {
    val showLoading = remember { mutableStateOf(false) }
    val title = remember { mutableStateOf("Cookie") }
    val cookie = remember { mutableStateOf("") }
    Dialog(onDismissRequest = onDismissRequest) {
        CookieInputDialogContent(showLoading, title, cookie, onDismissRequest, onConfirm).invoke()
    }
}
