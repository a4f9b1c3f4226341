/*
 * Holds a module-visible, no-argument lambda whose invocation returns Unit immediately, with no
 * side effects.
 */
package com.fenvovik.test.ui

internal val YSTopBarSettingDialogAction = {}
