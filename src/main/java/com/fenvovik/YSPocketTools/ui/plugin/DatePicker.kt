/*
 * Renders a date selection panel in Compose: a save button above three wheel columns for year,
 * month and day, with two dividers framing the middle row. DatePicker keeps the selection in three
 * remembered states and gives DateWheel one callback keyed by column index, which each column
 * picker calls with its new value. Whenever the year or month leaves the day past the month's end,
 * DateWheel lowers the day using getLastDay. The selection goes back to the caller only when save
 * is pressed, through onDismiss with true and the three current values.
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenvovik.YSPocketTools.YSComposeTheme

@Composable
fun DatePicker(
    year: Int = 2000,
    month: Int = 1,
    day: Int = 1,
    title: String = "选择日期",
    onDismiss: (Boolean, Int, Int, Int) -> Unit,

    ) {
    // Because remember has no keys, the year, month and day parameters only set the starting
    // values. Later changes to them from the caller are ignored.
    val selectYear = remember { mutableStateOf(year) }
    val selectMonth = remember { mutableStateOf(month) }
    val selectDay = remember { mutableStateOf(day) }

    // Column index 0 = year, 1 = month, 2 = day
    val onChange: (Int, Int) -> Unit = remember(selectYear, selectMonth, selectDay) {
        { i, v ->
            when (i) {
                0 -> selectYear.value = v
                1 -> selectMonth.value = v
                2 -> selectDay.value = v
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Saving reports confirm = true with the current selection, as TimePicker does.
        Button(
            onClick = {
                onDismiss(true, selectYear.value, selectMonth.value, selectDay.value)
            }, modifier = Modifier.padding(0.dp, 1.dp, 10.dp, 0.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = YSComposeTheme.colors.textBold,
                contentColor = Color.White
            )
        ) {
            Text(text = "保存", color = YSComposeTheme.colors.textGrey)
        }
        // The day is passed as its MutableState so DateWheel can clamp it in place. Year and month
        // are passed as read values, so a change to either recomposes this call.
        DateWheel(selectYear.value, selectMonth.value, selectDay, onChange)
    }
}

@Composable
private fun DateWheel(
    year: Int,
    month: Int,
    day: MutableState<Int>,
    onChange: (Int, Int) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // All three columns share one weight-1 modifier, so they split the padded row width
            // equally.
            val weightModifier = Modifier.weight(1f)

            ColumnPicker(
                weightModifier,
                { "${it}年" },
                year,
                remember(onChange) { { i -> onChange(0, i) } },
                1920..2060
            )

            ColumnPicker(
                weightModifier,
                { "${it}月" },
                month,
                remember(onChange) { { i -> onChange(1, i) } },
                1..12
            )

            // Clamp the selected day to the length of the chosen month
            val lastDay = getLastDay(year, month)
            // This writes the state during composition, before the day column is drawn. For
            // example, day 31 with the month changed to 4 becomes 30, so the column's range 1..30
            // contains it.
            if (day.value > lastDay) day.value = lastDay

            ColumnPicker(
                weightModifier,
                { "${it}日" },
                day.value,
                remember(onChange) { { i -> onChange(2, i) } },
                1..lastDay
            )
        }

        // The band is ROW high and centered over the wheels. One divider sits at its top and one
        // at its bottom.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(ROW)
                .align(Alignment.Center),
            contentAlignment = Alignment.TopStart,
        ) {
            Divider(
                modifier = Modifier
                    .padding(horizontal = 15.dp),
            )
            Divider(
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .align(alignment = Alignment.BottomStart),
            )
        }
    }
}

/**
 * Follows the Gregorian rule for February: 1900 is divisible by 100 but not 400, so it gives 28,
 * while 2000 and 2024 give 29. Any month outside 1..12 also reaches the else branch and gets
 * February's length.
 */
private fun getLastDay(year: Int, month: Int): Int {
    return when (month) {
        1, 3, 5, 7, 8, 10, 12 -> 31
        4, 6, 9, 11 -> 30
        else -> {
            if (if (year % 100 == 0) year % 400 == 0 else year % 4 == 0) 29 else 28
        }
    }
}

@Composable
@Preview
private fun TimePreview() {
    // Preview with the default date and title and a callback that does nothing.
    DatePicker { _, _, _, _ ->

    }
}
