/*
 * Same steps as SettingPackageHyperion: it sets the same package string, persists it under
 * "packagename" and shows the success toast.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.compose.runtime.MutableState
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.saveString
import com.fenvovik.YSPocketTools.utils.toast

class SettingPackageHyperionAlt(
    private val packageName: MutableState<String>
): () -> Unit{
    override fun invoke() {
        setPackageName(packageName, "com.mihoyo.hyperion")
        // Placed after the set, or the previous package name would be the one persisted.
        saveString("packagename", getPackageName(packageName))
        toast(getString(R.string.SettingSuccess))
    }
}
