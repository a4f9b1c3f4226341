/*
 * Shows a horizontal hue bar with a draggable check-mark marker, and reports a color each time the
 * user taps the bar or drags the marker. Both gestures write the marker's x position into shared
 * state, turn it into a hue with getActiveColor and pass the result to onColorSelected. The
 * marker's tint shows that same color. The bar's background comes from colorMapGradient, which
 * spreads the hue table from createColorMap across the screen width, and saturation and brightness
 * are drawn at random on every call.
 */
package com.fenvovik.YSPocketTools.ui.plugin

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlin.ranges.coerceIn

@Composable
fun ColorPicker(onColorSelected: (Color) -> Unit) {
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // Full screen width in pixels, used both as the divisor for position-to-hue and as the
    // gradient's end; e.g. 360dp at density 3 gives 1080px.
    val screenWidthInPx = with(density) { configuration.screenWidthDp.dp.toPx() }

    // 调色板选中颜色
    val activeColor = remember { mutableStateOf(Color.Red) }

    val startOffset = with(density) { 0.dp.toPx() }
    // Drag limit is the screen width minus the 16dp of horizontal padding; in that example 344dp*3
    // = 1032px, so dragging tops out near hue 344.
    val endOffset = with(density) { (configuration.screenWidthDp.dp - 16.dp).toPx() }

    // Marker x in pixels, shared by the tap handler, the drag handler and the offset; it starts at
    // 0, which is hue 0.
    val dragPosition = remember { mutableStateOf(0f) }

    Box(
        modifier = Modifier
            .padding(8.dp),
    ) {
        Spacer(
            modifier = Modifier
                .run {
                    height(10.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(4.dp))
                        .background(colorMapGradient(screenWidthInPx))
                        .align(Alignment.Center)
                }
                .pointerInput("painter") {
                    // The constant key keeps this detector running across recompositions. A tap
                    // jumps the marker straight to the tap's x, which is not clamped like a drag
                    // but lies within the bar's own width.
                    detectTapGestures(
                        onTap = { offset ->  //只处理单点
                            dragPosition.value = offset.x
                            activeColor.value = getActiveColor(dragPosition.value, screenWidthInPx)
                            onColorSelected(activeColor.value)
                        }
                    )
                }
        )

        // The offset lambda reads dragPosition at placement, so the marker follows every position
        // change.
        Icon(
            Icons.Filled.CheckCircle,
            null,
            modifier = Modifier
                .offset { IntOffset(dragPosition.value.roundToInt(), 0) }
                .border(BorderStroke(4.dp, MaterialTheme.colorScheme.onSurface), CircleShape)
                .draggable(
                    state = rememberDraggableState { delta ->
                        dragPosition.value = (dragPosition.value + delta).coerceIn(startOffset, endOffset)
                        // Color comes from the clamped position; e.g. 540px of 1080px gives hue
                        // 180.
                        activeColor.value = getActiveColor(dragPosition.value, screenWidthInPx)
                        onColorSelected(activeColor.value)
                    },
                    orientation = Orientation.Horizontal
                ),
            tint = activeColor.value
        )
    }
}

//生成颜色表
fun createColorMap(): List<Color> {
    // 0..360 step 2 yields 181 stops, with 360 included, so the gradient ends on red again.
    return (0..360 step 2).map { hue ->
        val saturation = 0.9f + Random.nextFloat() * 0.1f // 饱和度
        // Saturation stays within 0.9–1.0 and brightness within 0.5–0.6, giving vivid, mid-dark
        // colors.
        val brightness = 0.5f + Random.nextFloat() * 0.1f // 亮度
        Color(android.graphics.Color.HSVToColor(floatArrayOf(hue.toFloat(), saturation, brightness)))
    }
}

//生成渐变色
fun colorMapGradient(screenWidthInPx: Float): Brush {
    // Spreads the stops evenly from x 0 to the full screen width, matching getActiveColor's
    // position-over-width mapping.
    return Brush.horizontalGradient(
        colors = createColorMap(),
        startX = 0f,
        endX = screenWidthInPx
    )
}

//从色域获取颜色
fun getActiveColor(dragPosition: Float, screenWidth: Float): Color {
    // Linear mapping: position 0 gives hue 0 (red), and a position equal to screenWidth gives 360.
    val hue = (dragPosition / screenWidth) * 360
    val saturation = 0.9f + Random.nextFloat() * 0.1f // 饱和度
    val brightness = 0.5f + Random.nextFloat() * 0.1f // 亮度
    // HSVToColor returns a packed ARGB int, which Color wraps as an opaque Compose color.
    return Color(android.graphics.Color.HSVToColor(floatArrayOf(hue, saturation, brightness)))
}
