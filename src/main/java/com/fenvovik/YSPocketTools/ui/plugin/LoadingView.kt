/*
 * Shows a blocking loading dialog with a pulsing icon that cycles through the entries of
 * Element.all, a fixed status line and the loading text from a view model. Three overloads of
 * LoadingView do the same work for MainViewModel, avatarviewModel and wishAnalyzeviewModel. The
 * wish version uses a different fixed line and adds wishMessage. Each one builds a single infinite
 * transition that drives two animations: an alpha pulse for the icon and an integer index that
 * picks which icon is drawn. The dialog stays on screen as long as the caller keeps it in
 * composition, because dismissing only invokes the callback.
 */
package com.fenvovik.YSPocketTools.ui.plugin

import android.util.Log
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.ui.avatar.avatarviewModel
import com.fenvovik.YSPocketTools.ui.wishAnalyzeviewModel

/**
 * Loading dialog for MainViewModel. onDismissRequest defaults to doing nothing, so back presses or
 * outside taps reported by Dialog leave it open until the caller stops composing it.
 */
@Composable
fun LoadingView(
    viewModel: MainViewModel,
    onDismissRequest: () -> Unit = {}
) {
    Dialog(onDismissRequest = onDismissRequest) {
        // Both animations below come from this one transition, so they start together and run for
        // as long as the dialog content is composed.
        val transition = rememberInfiniteTransition()
        // Within one 1200 ms pass the alpha stays 0 until 400 ms, then rises linearly to 1 at 600
        // ms, so 500 ms gives 0.5. It falls to 0.5 at 800 ms and 0.1 at 1000 ms, and reaches the
        // target 0 at 1200 ms. Reverse mode then plays the same curve backwards, so the icon
        // flashes twice every 2400 ms.
        val alpha by transition.animateFloat(
            initialValue = 0f,
            targetValue = 0f,
            animationSpec = infiniteRepeatable(
                animation = keyframes {
                    durationMillis = 1200
                    0f at 400 with LinearEasing
                    1f at 600 with LinearEasing
                    0.5f at 800 with LinearEasing
                    0.1f at 1000 with LinearEasing
                },
                repeatMode = RepeatMode.Reverse
            )
        )
        // Moves from 0 toward Element.all.size over 6 s, passing one keyframe each second, and the
        // converter turns the interpolated float back into an Int. After 5000 ms it heads from 5
        // toward the list size. It then starts again at 0, because no repeat mode is given.
        val index by transition.animateValue(
            initialValue = 0,
            targetValue = Element.all.size,
            typeConverter = Int.VectorConverter,
            animationSpec = infiniteRepeatable(
                animation = keyframes {
                    durationMillis = 6000
                    0 at 0 with LinearEasing
                    1 at 1000 with LinearEasing
                    2 at 2000 with LinearEasing
                    3 at 3000 with LinearEasing
                    4 at 4000 with LinearEasing
                    5 at 5000 with LinearEasing
                }
            )
        )
        Log.i("amin", index.toString())
        // The animated value can reach Element.all.size itself, which is not a valid list
        // position. The remainder maps that value to 0 and keeps Element.all[index2] in range.
        val index2 = index % Element.all.size
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon has a fixed size of 40 dp and is faded by the alpha pulse. Only the picture
            // changes with index2.
            Image(
                painter = painterResource(Element.all[index2].icon),
                contentDescription = "",
                modifier = Modifier
                    .size(40.dp)
                    .alpha(alpha)
            )
            // Fixed text saying that data is loading and asking the user to wait.
            Text(text = "数据加载中，请耐心等候。。。", fontWeight = FontWeight.Bold)
            // Progress text supplied by the view model, drawn larger than the fixed line above it.
            Text(
                text = viewModel.loadingMassage,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }

    }
}

/**
 * Same dialog and animations as the MainViewModel overload, here reading the loading text from
 * avatarviewModel.
 */
@Composable
fun LoadingView(
    viewModel: avatarviewModel, onDismissRequest: () -> Unit = {}
) {
    Dialog(onDismissRequest = onDismissRequest) {
        val transition = rememberInfiniteTransition()
        val alpha by transition.animateFloat(
            initialValue = 0f,
            targetValue = 0f,
            animationSpec = infiniteRepeatable(
                animation = keyframes {
                    durationMillis = 1200
                    0f at 400 with LinearEasing
                    1f at 600 with LinearEasing
                    0.5f at 800 with LinearEasing
                    0.1f at 1000 with LinearEasing
                },
                repeatMode = RepeatMode.Reverse
            )
        )
        val index by transition.animateValue(
            initialValue = 0,
            targetValue = Element.all.size,
            typeConverter = Int.VectorConverter,
            animationSpec = infiniteRepeatable(
                animation = keyframes {
                    durationMillis = 6000
                    0 at 0 with LinearEasing
                    1 at 1000 with LinearEasing
                    2 at 2000 with LinearEasing
                    3 at 3000 with LinearEasing
                    4 at 4000 with LinearEasing
                    5 at 5000 with LinearEasing
                }
            )
        )
        Log.i("amin", index.toString())
        // As in the other overloads, the remainder keeps the icon lookup inside Element.all when
        // the animated index reaches the list size.
        val index2 = index % Element.all.size
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(Element.all[index2].icon),
                contentDescription = "",
                modifier = Modifier
                    .size(40.dp)
                    .alpha(alpha)
            )
            Text(text = "数据加载中，请耐心等候。。。", fontWeight = FontWeight.Bold)
            Text(
                text = viewModel.loadingMassage,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }

    }
}

/**
 * Same dialog and animations again, for wishAnalyzeviewModel. It shows a fixed line about fetching
 * card-draw data and adds wishMessage above the loading text.
 */
@Composable
fun LoadingView(
    viewModel: wishAnalyzeviewModel, onDismissRequest: () -> Unit = {}
) {
    Dialog(onDismissRequest = onDismissRequest) {
        val transition = rememberInfiniteTransition()
        val alpha by transition.animateFloat(
            initialValue = 0f,
            targetValue = 0f,
            animationSpec = infiniteRepeatable(
                animation = keyframes {
                    durationMillis = 1200
                    0f at 400 with LinearEasing
                    1f at 600 with LinearEasing
                    0.5f at 800 with LinearEasing
                    0.1f at 1000 with LinearEasing
                },
                repeatMode = RepeatMode.Reverse
            )
        )
        val index by transition.animateValue(
            initialValue = 0,
            targetValue = Element.all.size,
            typeConverter = Int.VectorConverter,
            animationSpec = infiniteRepeatable(
                animation = keyframes {
                    durationMillis = 6000
                    0 at 0 with LinearEasing
                    1 at 1000 with LinearEasing
                    2 at 2000 with LinearEasing
                    3 at 3000 with LinearEasing
                    4 at 4000 with LinearEasing
                    5 at 5000 with LinearEasing
                }
            )
        )
        Log.i("amin", index.toString())
        // The same wrap to 0 as above, so the last animated value shows the first icon rather than
        // indexing past the end.
        val index2 = index % Element.all.size
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(Element.all[index2].icon),
                contentDescription = "",
                modifier = Modifier
                    .size(40.dp)
                    .alpha(alpha)
            )
            Text(text = "正在获取抽卡数据，请耐心等候。。。", fontWeight = FontWeight.Bold)
            // wishMessage sits between the fixed line and loadingMassage, at the default text
            // size.
            Text(text = viewModel.wishMessage, fontWeight = FontWeight.Bold)
            Text(
                text = viewModel.loadingMassage,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }

    }
}
