/*
 * Shows the main screen's confirm or cancel dialog; it keeps no state, so the caller holds the
 * shown flag and decides what confirm does.
 */
package com.fenvovik.test.ui

import android.app.Activity
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString

/**
 * The main screen's setting dialog, opened from the top bar: confirm checks the main account in.
 */
@Composable
fun settingDialog(viewModel: MainViewModel, activity: Activity, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Tapping outside or pressing back calls onDismiss, the same as cancel; the texts come from
    // string resources through the application.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(getString(R.string.app_name)) },
        text = { Text(getString(R.string.signRewardAll)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(getString(R.string.confirm)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(getString(R.string.cancel)) } }
    )
}
