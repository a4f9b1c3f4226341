/*
 * Lets the user choose an hour and a minute, then report them through onDismiss when the save
 * button is pressed. TimePicker holds the chosen values as Compose state and passes them down to
 * TimeWheel, which lays out two equally weighted ColumnPicker columns, one for hours and one for
 * minutes. Each column reports a change back up, tagged with its column index, and TimePicker
 * updates the matching state. A strip of two dividers is drawn over the centre of the wheel.
 */
package com.fenvovik.YSPocketTools.ui.plugin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.fenvovik.YSPocketTools.YSComposeTheme

@Composable
fun TimePicker(
    hour: Int = 12,
    minute: Int = 10,
    title: String = "选择时间",
    onDismiss: (confirm: Boolean, hour: Int, min: Int) -> Unit
) {
    // The state is seeded from hour and minute only on the first composition, because remember has
    // no key, so later changes to those arguments do not reset the selection.
    val selectHour = remember { mutableStateOf(hour) }
    val selectMinute = remember { mutableStateOf(minute) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp, 20.dp, 0.dp, 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Reads the state at click time, so the values reported are the latest ones set by
        // TimeWheel, for example 8 and 30 after the user scrolls to 8时 and 30分.
        Button(
            onClick = {
                onDismiss(true, selectHour.value, selectMinute.value)
            }, modifier = Modifier.padding(0.dp, 1.dp, 10.dp, 0.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = YSComposeTheme.colors.textBold,
                contentColor = Color.White
            )
        ) {
            Text(text = "保存", color = YSComposeTheme.colors.textGrey)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp, 0.dp, 0.dp, 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TimeWheel(
            hour = selectHour.value,
            minute = selectMinute.value,
            onChange = { index: Int, newValue: Int ->
                when (index) {
                    0 -> {
                        selectHour.value = newValue
                    }
                    1 -> {
                        selectMinute.value = newValue
                    }
                    else -> {}
                }
            }
        )
    }
}

@Composable
private fun TimeWheel(
    hour: Int, minute: Int,
    onChange: (index: Int, new: Int) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The two columns share one weight(1f) modifier, so they split the row width equally.
            val columnPickerBasicModifier = Modifier.weight(1f)
            ColumnPicker(
                modifier = columnPickerBasicModifier,
                content = { index -> "${index}时" },
                initValue = hour,
                onChange = {
                    onChange(0, it)
                },
                valueRange = (0..23)
            )
            ColumnPicker(
                modifier = columnPickerBasicModifier,
                content = { index -> "${index}分" },
                initValue = minute,
                onChange = {
                    onChange(1, it)
                },
                valueRange = (0..59)
            )
        }
        // Stacked after the Row inside the centred Box, so it draws on top of the pickers, with a
        // height of ROW.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(ROW)
                .align(Alignment.Center),
            contentAlignment = Alignment.TopStart
        ) {
            Divider(
                modifier = Modifier.padding(horizontal = 15.dp)
            )
            // The first divider sits at the top of this strip and this one at the bottom, so
            // together they frame the centre band.
            Divider(
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .align(Alignment.BottomStart)
            )
        }
    }
}
