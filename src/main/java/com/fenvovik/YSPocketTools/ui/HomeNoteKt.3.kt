package com.fenvovik.YSPocketTools.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.YSComposeTheme

@Composable
private fun roleItem(viewModel: MainViewModel, sweepInt: Int, role: String) {
    val p = zoom
    val theme = YSComposeTheme.colors
    val w = 6.0f

    val progressBarFull = theme.progressBarFull

    val textPrim = theme.textPrimary

    // Fraction of exploreAllSecond as degrees, e.g. sweepInt 1800 of 3600 gives 180. A zero
    // exploreAllSecond makes this Infinity or NaN.
    val angle = sweepInt / viewModel.exploreAllSecond.toFloat() * 360
    // Grey background ring, then the progress arc from the top; it takes progressBarFull once past 300 degrees.
    Canvas(modifier = Modifier.size((22*p).dp),onDraw = remember(role,w,angle,progressBarFull){
        {
            // An "Empty" role draws no ring, only the image.
            if(role != "Empty")
            {
                drawArc(
                    color = Color.Gray, startAngle = 0f, sweepAngle = 360f, useCenter = false,
                    style = Stroke(width = w, cap = StrokeCap.Round)
                )
                drawArc(
                    if(angle>300f) progressBarFull else Color.Green,
                    270f,
                    angle,
                    false,
                    style = Stroke(width = w,cap = StrokeCap.Round)
                )
            }
        }
    })
    // A corner radius at least half the side is clamped, so the square image is clipped to a
    // circle.
    Box(modifier = Modifier.clip(RoundedCornerShape((22*p).dp))) {
        val painter = rememberImagePainter(data = role)
        Image(painter, "", modifier= Modifier.size((22*p).dp))
    }
}
