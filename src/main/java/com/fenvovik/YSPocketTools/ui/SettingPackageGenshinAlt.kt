/*
 * Same steps as SettingPackageGenshin: it sets that package string, saves it under "packagename"
 * and shows the success toast.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.compose.runtime.MutableState
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.saveString
import com.fenvovik.YSPocketTools.utils.toast

class SettingPackageGenshinAlt(
    private val packageName: MutableState<String>
): () -> Unit {
    override fun invoke() {
        setPackageName(packageName, "com.miHoYo.GenshinImpact")
        // Ordered after the set so the saved string is the newly selected package.
        saveString("packagename", getPackageName(packageName))
        toast(getString(R.string.SettingSuccess))
    }
}
