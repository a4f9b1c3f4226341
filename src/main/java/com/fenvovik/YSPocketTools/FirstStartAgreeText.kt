package com.fenvovik.YSPocketTools

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** Agree label of the first-start dialog; the text is read from the activity's resources on every recomposition. */
@Composable
internal fun FirstStartAgreeText(activity: MainActivity) {
    Text(activity.getString(R.string.agree))
}
