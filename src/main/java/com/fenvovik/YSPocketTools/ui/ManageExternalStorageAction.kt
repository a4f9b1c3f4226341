/*
 * Callback that calls requestmanageexternalstorage_Permission, so it can be used wherever a
 * no-argument action is expected.
 */
package com.fenvovik.YSPocketTools.ui

import com.fenvovik.YSPocketTools.AndroidTools.requestmanageexternalstorage_Permission

//申请manage external storage权限的函数
object ManageExternalStorageAction : Function0<Unit> {
    override fun invoke() {
        requestmanageexternalstorage_Permission()
    }
}
