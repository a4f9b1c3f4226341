/*
 * A callback that finishes the owning activity, which closes the avatar screen.
 */
package com.fenvovik.YSPocketTools.ui.avatar

internal class FinishActivityAction(
    private val activity: avatarTotalActivity,
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
