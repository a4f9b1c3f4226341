/*
 * A stateless callback that does nothing, passed to LoadingView so its action has no effect.
 */
package com.fenvovik.YSPocketTools.ui.avatar

internal object LoadingViewEmptyAction : () -> Unit {
    override fun invoke() {
        return;
    }
}
