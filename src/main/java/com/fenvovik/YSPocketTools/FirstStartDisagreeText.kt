package com.fenvovik.YSPocketTools

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** Disagree label of the first-start dialog; the text is read from the activity's resources on every recomposition. */
@Composable
internal fun FirstStartDisagreeText(activity: MainActivity) {
    Text(activity.getString(R.string.disagree))
}
