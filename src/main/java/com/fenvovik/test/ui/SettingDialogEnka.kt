/*
 * Asks before the showcase is refreshed: the dialog only reports the choice through onConfirm or
 * onDismiss, and leaves the clearing and reloading to the caller.
 */
package com.fenvovik.test.ui

import android.app.Activity
import android.content.Context
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.ui.avatar.avatarviewModel
import com.fenvovik.YSPocketTools.utils.getString

/**
 * The showcase's setting dialog: confirm clears the saved characters and loads them again.
 */
@Composable
fun settingDialogEnka(
    parentActivity: Activity,
    context: Context,
    ysViewModel: avatarviewModel,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // The message reads uid from the view model at composition, so it names the account whose
    // characters would be fetched again.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("角色展柜") },
        text = { Text("清除本地保存的角色信息，并重新获取UID ${ysViewModel.uid} 的角色？") },
        confirmButton = { TextButton(onClick = onConfirm) { Text(getString(R.string.confirm)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(getString(R.string.cancel)) } }
    )
}
