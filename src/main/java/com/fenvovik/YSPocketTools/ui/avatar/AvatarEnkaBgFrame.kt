/*
 * Draws a decorative frame onto a Compose DrawScope. Each of the four edges gets a line capped by
 * two outlined circles set in by margin, and then a star image decoded from resources is painted
 * into each corner. The class is a function of DrawScope, so an instance can be passed wherever a
 * DrawScope drawing lambda is accepted. Every position is recomputed from canvas.size on each
 * call.
 */
package com.fenvovik.YSPocketTools.ui.avatar

import android.graphics.BitmapFactory
import android.util.Log
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getApplication

/**
 * margin is the distance in pixels from a canvas corner to the center of the nearest end circle on
 * each edge. The same value applies to all four edges.
 */
class AvatarEnkaBgFrame(private val margin: Float) : (
    DrawScope
) -> Unit {
    /**
     * Every circle and line is centered on the canvas border itself (x = 0, x = width, y = 0 or y
     * = height), so the strokes straddle the edge of the drawing area.
     */
    override fun invoke(canvas: DrawScope) {
        // 左边
        canvas.drawCircle(
            color = Color(4292003763L), radius = 8f,
            center = Offset(0f, margin),
            style = Stroke(3f)
        )
        // The line starts and ends 8 px inside the circle centers, which equals the circles'
        // radius, so it meets each circle at its outline. For height 200 and margin 20, the
        // circles sit at y = 20 and y = 180 and the line runs from y = 28 to y = 172.
        canvas.drawLine(
            color = Color(4292003763L),
            start = Offset(0f, margin + 8),
            end = Offset(0f, canvas.size.height - 8 - margin),
            strokeWidth = 5f
        )
        canvas.drawCircle(
            color = Color(4292003763L), radius = 8f,
            center = Offset(0f, canvas.size.height - margin),
            style = Stroke(3f)
        )
        //右边
        canvas.drawCircle(
            color = Color(4292003763L), radius = 8f,
            center = Offset(canvas.size.width, margin),
            style = Stroke(3f)
        )
        // The right edge mirrors the left one at x = canvas.size.width.
        canvas.drawLine(
            color = Color(4292003763L),
            start = Offset(canvas.size.width, margin + 8),
            end = Offset(canvas.size.width, canvas.size.height - 8 - margin),
            strokeWidth = 5f
        )
        canvas.drawCircle(
            color = Color(4292003763L), radius = 8f,
            center = Offset(canvas.size.width, canvas.size.height - margin),
            style = Stroke(3f)
        )
        //上边
        canvas.drawCircle(
            color = Color(4292003763L), radius = 8f,
            center = Offset(margin, 0f),
            style = Stroke(3f)
        )
        // The top and bottom edges repeat the same pattern along x, with margin and the 8 px
        // offset measured from the left and right sides.
        canvas.drawLine(
            color = Color(4292003763L),
            start = Offset(margin + 8, 0f),
            end = Offset(canvas.size.width - 8 - margin, 0f),
            strokeWidth = 5f
        )
        canvas.drawCircle(
            color = Color(4292003763L), radius = 8f,
            center = Offset(canvas.size.width - margin, 0f),
            style = Stroke(3f)
        )
        //下边
        canvas.drawCircle(
            color = Color(4292003763L), radius = 8f,
            center = Offset(margin, canvas.size.height),
            style = Stroke(3f)
        )
        canvas.drawLine(
            color = Color(4292003763L),
            start = Offset(margin + 8, canvas.size.height),
            end = Offset(canvas.size.width - 8 - margin, canvas.size.height),
            strokeWidth = 5f
        )
        canvas.drawCircle(
            color = Color(4292003763L), radius = 8f,
            center = Offset(canvas.size.width - margin, canvas.size.height),
            style = Stroke(3f)
        )
        // Logs the canvas width, truncated to an Int, under the tag sizeheight on every draw.
        Log.i("sizeheight", canvas.size.width.toInt().toString())
        // The star resource is decoded into a new bitmap through the application's resources each
        // time invoke runs, once per corner.
        val imageBitmap1 = BitmapFactory.decodeResource(
            getApplication().resources,
            R.drawable.lay_avatar_enka_icon_star
        ).asImageBitmap()
        // Each star is scaled to 35 x 35 px and set 10 px in from its two nearest edges.
        canvas.drawImage(
            image = imageBitmap1,
            dstSize = IntSize(35, 35),
            dstOffset = IntOffset(10, 10),
        )
        val imageBitmap2 = BitmapFactory.decodeResource(
            getApplication().resources,
            R.drawable.lay_avatar_enka_icon_star
        ).asImageBitmap()
        // x = width - 45 keeps the same 10 px inset on the right. For width 300, the star covers x
        // 255 to 290, leaving 10 px to the edge.
        canvas.drawImage(
            image = imageBitmap2,
            dstSize = IntSize(35, 35),
            dstOffset = IntOffset(canvas.size.width.toInt() - 45, 10),
        )
        val imageBitmap3 = BitmapFactory.decodeResource(
            getApplication().resources,
            R.drawable.lay_avatar_enka_icon_star
        ).asImageBitmap()
        // The same arithmetic on the height places this star in the bottom-left corner.
        canvas.drawImage(
            image = imageBitmap3,
            dstSize = IntSize(35, 35),
            dstOffset = IntOffset(10, canvas.size.height.toInt() - 45),
        )
        val imageBitmap4 = BitmapFactory.decodeResource(
            getApplication().resources,
            R.drawable.lay_avatar_enka_icon_star
        ).asImageBitmap()
        canvas.drawImage(
            image = imageBitmap4,
            dstSize = IntSize(35, 35),
            dstOffset = IntOffset(
                canvas.size.width.toInt() - 45,
                canvas.size.height.toInt() - 45
            ),
        )
    }
}
