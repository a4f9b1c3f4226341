package com.fenvovik.YSPocketTools.ui.plugin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenvovik.YSPocketTools.YSComposeTheme
import kotlinx.coroutines.launch

/** Height of one value's row: the pickers draw their dividers around the middle one of three. */
internal val ROW = 38.dp

/**
 * A scrolling column of the values in valueRange, shown through content, three rows high; the
 * selected value sits in the middle row. Tapping one selects it, scrolls it there and reports it
 * through onChange.
 */
@Composable
fun ColumnPicker(
    modifier: Modifier = Modifier,
    content: (Int) -> String,
    initValue: Int,
    onChange: (Int) -> Unit,
    valueRange: IntRange
) {
    val selected = remember { mutableStateOf(initValue) }
    val listState = rememberLazyListState((initValue - valueRange.first).coerceAtLeast(0))
    val scope = rememberCoroutineScope()
    LazyColumn(modifier = modifier.height(ROW * 3), state = listState, contentPadding = PaddingValues(vertical = ROW)) {
        items(valueRange.count()) { index ->
            val value = valueRange.first + index
            Text(
                text = content(value),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(ROW)
                    .clickable {
                        selected.value = value
                        onChange(value)
                        scope.launch { listState.animateScrollToItem(index) }
                    }
                    .wrapContentHeight(),
                textAlign = TextAlign.Center,
                color = if (value == selected.value) YSComposeTheme.colors.textBold else YSComposeTheme.colors.textEmpty,
                fontSize = 16.sp,
                fontWeight = if (value == selected.value) FontWeight.Bold else FontWeight.Normal
            )
        }
    }
}
