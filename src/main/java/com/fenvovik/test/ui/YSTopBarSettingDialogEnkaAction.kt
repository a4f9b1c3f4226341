/*
 * Exposes, within this module only, a no-argument lambda that returns Unit without running any
 * statements.
 */
package com.fenvovik.test.ui

internal val YSTopBarSettingDialogEnkaAction = {}
