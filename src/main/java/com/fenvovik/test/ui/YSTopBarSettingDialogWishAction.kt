/*
 * Defines a module-scoped lambda of type () -> Unit whose body is empty, so calling it has no
 * effect.
 */
package com.fenvovik.test.ui

internal val YSTopBarSettingDialogWishAction = {}
