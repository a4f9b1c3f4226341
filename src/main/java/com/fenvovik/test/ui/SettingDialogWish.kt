package com.fenvovik.test.ui

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.ui.wishAnalyzeviewModel
import com.fenvovik.YSPocketTools.utils.getString

/**
 * The wish screen's setting dialog, opened from the top bar: fix a pool's missing pulls (a pity
 * total, or a 5-star and its count), which opens the pool choice, or the support dialog.
 */
@Composable
fun settingDialogWish(activity: Activity, context: Context, viewModel: wishAnalyzeviewModel, onDismiss: () -> Unit) {
    fun fix(type2: Int, title: String) {
        viewModel.fixwishType2 = type2
        viewModel.fixwishTitle = title
        viewModel.inputBoxContent = ""
        viewModel.fixboxSelectState = true
        onDismiss()
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(getString(R.string.app_name)) },
        text = {
            Column {
                TextButton(onClick = { fix(0, "请输入该池最早一个5星的实际抽数") }) { Text("补全缺失抽数") }
                TextButton(onClick = { fix(1, "请输入缺失5星的名字") }) { Text("补充缺失5星") }
                TextButton(onClick = { viewModel.supportDialogState = true; onDismiss() }) { Text("支持作者") }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text(getString(R.string.cancel)) } }
    )
}
