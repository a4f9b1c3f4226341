/*
 * No-op callback for a select dialog action that should do nothing.
 */
package com.fenvovik.YSPocketTools.ui

//设置选择弹窗的空事件
private object EmptySelectDialogAction : Function0<Unit> {
    override fun invoke() {}
}
