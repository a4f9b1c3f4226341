package com.fenvovik.YSPocketTools

import android.content.Context

import androidx.compose.material.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt

/**
 * Wraps the dialog content in a Card; state, callbacks and context pass through unchanged.
 */
internal class SeniorLoginSelectCard(
private val showLoading: MutableState<Boolean>,
private val onDismissRequest: () -> Unit,
private val dirty: Int,
private val context: Context
) : (Composer, Int) -> Unit {

    override fun invoke(p0: Composer, p1: Int) {
        val `$changed` = p1
          // Reuses the previous output when the change flags show no new input and the composer
          // allows skipping.
          if ((`$changed` and 0xb) xor 2 == 0 && p0.skipping) {
            p0.skipToGroupEnd()
          } else {
            // Material Card with all defaults, wrapping the dialog content
            CardKt.Card(
              null,
              null,
              0L,
              0L,
              null,
              0.0f,
              ComposableLambdaKt.composableLambda(
                p0,
                -819900969,
                true,
                SeniorLoginSelectContent(showLoading, onDismissRequest, dirty, context)
              ),
              p0,
              1572864,
              63
            )
          }
    }

}
