package com.fenvovik.YSPocketTools

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

@Composable
fun FirstStartDialog(activity: MainActivity) {
    // Runs on every recomposition of this composable, not only once.
    Log.i("firstStart", "11111111111111111111")
    // Back press or an outside tap does nothing.
    Dialog(
        onDismissRequest = FirstStartNoOp(),
    ) {
        FirstStartDialogBody(activity)
    }
}
