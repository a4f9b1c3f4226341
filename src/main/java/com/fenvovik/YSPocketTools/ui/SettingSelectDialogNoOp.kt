package com.fenvovik.YSPocketTools.ui

// Callback that intentionally does nothing.
object SettingSelectDialogNoOp : Function0<Unit> {
    /**
     * One shared instance serves every caller and changes no state.
     */
    override fun invoke() {
    }
}
