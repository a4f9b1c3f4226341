package com.fenvovik.YSPocketTools.ui.layoutItem

import android.app.Activity
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.saveBoolean
import com.fenvovik.YSPocketTools.utils.toast

/**
 * Asks whether the bottom bar needs the raised filler (for screens whose system bar covers it) and
 * saves the answer as "ifbottomBar".
 */
@Composable
fun FixBottomInputSelect(activity: Activity, onDismiss: () -> Unit) {
    val choose = { value: Boolean ->
        saveBoolean("ifbottomBar", value)
        toast(R.string.SettingPleaseRestart)
        onDismiss()
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(getString(R.string.app_name)) },
        text = { Text("底部导航栏被系统按键遮挡时，请选择“" + getString(R.string.Yes) + "”") },
        confirmButton = { TextButton(onClick = { choose(true) }) { Text(getString(R.string.Yes)) } },
        dismissButton = { TextButton(onClick = { choose(false) }) { Text(getString(R.string.No)) } }
    )
}
