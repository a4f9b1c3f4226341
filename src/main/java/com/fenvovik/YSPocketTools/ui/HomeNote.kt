/*
 * Builds the home "real-time note" section in Compose. When the main account ID changes, a note
 * refresh runs on the IO dispatcher and fills MainViewModel. The layout is a titled card with
 * three rows of two half-width panels: resin and home coin, daily tasks and exploration, then
 * weekly and transformer. Each panel stacks a shared background, a BoxTitle header, a decorative
 * line and its own content, and each reads its values from the view model as it recomposes. Nearly
 * every size is multiplied by zoom, so changing a size means scaling it the same way.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.fenvovik.YSPocketTools.AndroidTools.refreshNote
import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.YSComposeTheme
import com.fenvovik.YSPocketTools.utils.getString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Home note section: a title followed by a background card holding the three note columns.
@Composable
fun homeNote(viewModel: MainViewModel) {
    // Each time the tab shows, or the main account changes, the note is asked for again.
    LaunchedEffect(viewModel.mainUID) { withContext(Dispatchers.IO) { refreshNote(viewModel) } }
    // The section title sits above the card, and both are start-aligned from the top.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        itemsTitle(
            R.drawable.lay_note_icon,
            getString(R.string.realTimeNote))
        // The three rows need 13+80 + 12+80 + 12+80 = 277 × zoom dp, so they fit inside this 290 ×
        // zoom dp card. Any change to a row height or top gap must keep the total within the card
        // height.
        Box(
            modifier = Modifier
                .padding(start = (zoom * 12).dp, end = (zoom * 12).dp)
                .height((zoom * 290).dp),
            contentAlignment = Alignment.TopStart
        ) {
            // This image is the Box's first child, so it is drawn underneath the rows. FillBounds
            // stretches it to the padded box whatever its aspect ratio.
            Image(
                painterResource(R.drawable.lay_background_main_light_290),
                "",
                contentScale = ContentScale.FillBounds,
            )
            // This 13 × zoom dp side inset is inside the 12 × zoom dp card padding, so the panels
            // sit 25 × zoom dp from each screen edge.
            Column(
                modifier = Modifier.padding(start = (zoom * 13).dp,end=(zoom*13).dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The first row gets a 13 × zoom dp top gap and the other two get 12 × zoom dp.
                // These gaps are part of the 277 total.
                main2Col1((zoom*13).dp, viewModel)
                main2Col2((zoom*12).dp, viewModel)
                main2Col3((zoom*12).dp, viewModel)
            }
        }
    }
}

// Lays out two weighted boxes side by side, each with a background and one of the home cards.
@Composable
private fun main2Col1(top: Dp, viewModel: MainViewModel) {
    // The height is fixed first, so the following fillMaxSize can only stretch the width. The row
    // ends up 80 × zoom dp tall and full width.
    Row(
        modifier = Modifier
            .padding(top = top)
            .height((zoom * 80).dp)
            .fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both boxes use weight 1f and so split the width equally. The second box's 8 × zoom dp
        // start padding comes out of its own half, which leaves its panel slightly narrower.
        val modifier = Modifier.weight(1f)
        // The background is emitted before the panel, so the panel is drawn over it.
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            main2Background()
            resinBox(viewModel)
        }
        Box(
            modifier = Modifier
                .weight(1f).padding(start = (zoom * 8).dp),
            contentAlignment = Alignment.TopStart
        ) {
            main2Background()
            homeCoinBox(viewModel)
        }
    }
}

// Resin panel: title, decorative line, icon, and the value drawn over a bar.
@Composable
private fun resinBox(model: MainViewModel) {
    // The 10 × zoom dp padding on a row 80 × zoom dp tall leaves 60 × zoom dp of height for the
    // title, the line and the value.
    Box(modifier = Modifier.padding(10.dp * zoom).fillMaxSize()) {
        // The right-hand header text is the resin target string from the view model.
        BoxTitle(getString(R.string.resinTitle),model.resinAim,model)
        boxDecorateLine()
        // The 32 × zoom dp top inset puts the icon and bar below the header and the decorative
        // line.
        Box (Modifier.padding(top = 32.dp*zoom)
            .fillMaxSize()) {
            Image(
                painterResource(R.drawable.icon_resin), "",
                contentScale = ContentScale.Fit
            )
            // The bar starts 36 × zoom dp from the left so the icon stays visible to its left. The
            // value text is centred over the bar.
            Box (Modifier.padding(start = 36.dp*zoom)) {
                Image(
                    painterResource(R.drawable.lay_bar_small_light),
                    "",
                    contentScale = ContentScale.FillBounds
                )
                Text(
                    text = model.resin1,
                    modifier = Modifier.align(Alignment.Center),
                    color = YSComposeTheme.colors.textPrimary,
                    fontSize = 16.sp * zoom,
                    fontWeight = FontWeight.Bold
                )
            }
        }

    }
}
/**
 * Inside a panel's 60 × zoom dp content height, a 19 top and 37 bottom inset leave at most 4 ×
 * zoom dp for the line. The line therefore sits just under the title.
 */
@Composable
private fun boxDecorateLine(){
    Box (Modifier.padding(top = 19.dp*zoom,bottom=37.dp* zoom)) {
        Image(painterResource(R.drawable.lay_main_line1), "", contentScale = ContentScale.FillBounds)
    }
}

// 宝钱盒
@Composable
private fun homeCoinBox(model: MainViewModel) {
    // Follows the same layout as the resin panel: header, line, then an icon with the coin value
    // on a bar 36 × zoom dp to its right.
    Box(
        modifier = Modifier
            .padding((zoom * 10).dp)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // 标题栏
        BoxTitle(
            getString(R.string.homeCoinTitle),
            model.homeCoinAim,
            model
        )
        // 装饰线
        boxDecorateLine()
        // 宝钱
        Box(
            modifier = Modifier
                .padding(top = (zoom * 32).dp)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(R.drawable.icon_homecoin),
                contentDescription = "",
                contentScale = ContentScale.Fit
            )
            Box(
                modifier = Modifier
                    .padding(start = (zoom * 36).dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.lay_bar_small_light),
                    contentDescription = "",
                    // 填充大小
                    contentScale = ContentScale.FillBounds
                )
                // Reads the coin text from the view model once for the Text below.
                val homeCoin1 = model.homeCoin1
                Text(
                    text = homeCoin1,
                    modifier = Modifier.align(Alignment.Center),
                    color = YSComposeTheme.colors.textPrimary,
                    fontSize = (zoom * 16).sp,
                    fontWeight = FontWeight.Bold
                )
            }

        }
    }
}

// Row of two equal columns: daily tasks on the left, exploration on the right,
// each drawn over its own background.
@Composable
private fun main2Col2(f: Dp, model: MainViewModel) {
    Row(
        modifier = Modifier
            .padding(top = f)
            .height((zoom * 80).dp)
            .fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The left half has no padding. The right half loses 8 × zoom dp to the gap between the
        // two panels.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            main2Background()
            dailyTaskBox(model)
        }
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(start = (zoom * 8).dp),
            contentAlignment = Alignment.TopStart
        ) {
            main2Background()
            exploreBox(model)
        }
    }
}

/**
 * Draws the daily-task panel: a header and four markers, each shown full or empty from the view
 * model's dailyTask1 to dailyTask4 flags.
 */
@Composable
private fun dailyTaskBox(
    model: MainViewModel,
) {
    Box(modifier = Modifier
        .padding((10 * zoom).dp)
        .fillMaxSize()) {
        // Subtitle shows the submit text once it is set, otherwise the task count text
        BoxTitle(
            getString(R.string.dailyTaskTitle), if (model.dailyTaskSubmit == getString(R.string.dailyTaskSubmit)) {
                model.dailyTaskSubmit
            } else {
                model.dailyTaskStr
            }, model
        )
        boxDecorateLine()
        // SpaceBetween puts the first and last markers against the 4 × zoom dp insets and spreads
        // the middle two evenly between them.
        Row(
            modifier = Modifier
                .padding(
                    start = (4 * zoom).dp, top = (32 * zoom).dp, end = (4 * zoom).dp, bottom = 0.dp
                )
                .fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // fillMaxHeight combined with FillHeight scales each marker to the height left below
            // the 32 × zoom dp top inset.
            Box(modifier = Modifier.fillMaxHeight()) {
                Image(
                    painter = painterResource(if (model.dailyTask1) R.drawable.lay_task_full else R.drawable.lay_task_empty),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.Center),
                    contentScale = ContentScale.FillHeight
                )
            }
            Box(modifier = Modifier.fillMaxHeight()) {
                Image(
                    painter = painterResource(if (model.dailyTask2) R.drawable.lay_task_full else R.drawable.lay_task_empty),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.Center),
                    contentScale = ContentScale.FillHeight
                )
            }
            Box(modifier = Modifier.fillMaxHeight()) {
                Image(
                    painter = painterResource(if (model.dailyTask3) R.drawable.lay_task_full else R.drawable.lay_task_empty),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.Center),
                    contentScale = ContentScale.FillHeight
                )
            }
            Box(modifier = Modifier.fillMaxHeight()) {
                Image(
                    painter = painterResource(if (model.dailyTask4) R.drawable.lay_task_full else R.drawable.lay_task_empty),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.Center),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }
}

// Explore card: a header title with a decorative line, and five role items laid out in a row.
@Composable
private fun exploreBox( model: MainViewModel) {
    // Uses two sibling boxes with different padding. The header follows the usual 10 × zoom dp
    // layout, while the portrait row gets its own 9/43/6/11 insets. These leave 80 − 43 − 11 = 26
    // × zoom dp of height for the 22 × zoom dp ring and portrait.
    Box(contentAlignment = Alignment.TopStart) {
        Box(
            modifier = Modifier
                .padding((zoom*10).dp)
                .fillMaxSize()) {
            BoxTitle(getString(R.string.exploreTitle), model.expAim,model)
            boxDecorateLine()
        }
        Box(
            modifier = Modifier
                .padding(
                    start = (zoom * 9).dp,
                    top = (zoom * 43).dp,
                    end = (zoom * 6).dp,
                    bottom = (zoom * 11).dp
                )
                .fillMaxSize()
        ) {

            // Five slots spread across the width. Each slot's Box stacks roleItem's ring and
            // portrait at the same top-left corner.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceBetween,//使空白平分
                verticalAlignment = Alignment.Top
            ) {
                Box {
                    // The value passed on is exploreAllSecond minus the slot's explore value as an
                    // Int. For example, a total of 100 and an explore value of 25 pass 75, which
                    // roleItem turns into a 270-degree arc.
                    roleItem(model, model.exploreAllSecond - model.explore1.toInt(),model.explorePhotoUrlZheng1)
                }
                Box {
                    roleItem(model, model.exploreAllSecond - model.explore2.toInt(),model.explorePhotoUrlZheng2)
                }
                Box {
                    roleItem(model, model.exploreAllSecond - model.explore3.toInt(),model.explorePhotoUrlZheng3)
                }
                Box {
                    roleItem(model, model.exploreAllSecond - model.explore4.toInt(),model.explorePhotoUrlZheng4)
                }
                Box {
                    roleItem(model, model.exploreAllSecond - model.explore5.toInt(),model.explorePhotoUrlZheng5)
                }
            }
        }
    }
}

/**
 * Emits two siblings of equal size, a canvas ring and a clipped portrait, into the caller's Box so
 * the portrait overlaps the ring.
 */
@Composable
private fun roleItem(viewModel: MainViewModel, sweepInt: Int, role: String) {
    val p = zoom
    val theme = YSComposeTheme.colors
    val w = 6.0f

    val progressBarFull = theme.progressBarFull

    val textPrim = theme.textPrimary

    // The sweep is divided by the total as a Float, so 75 / 100 × 360 = 270. Because this is float
    // division, a zero total gives NaN or infinity here instead of throwing.
    val angle = sweepInt / viewModel.exploreAllSecond.toFloat() * 360
    // Grey background ring, then the progress arc from the top; it takes progressBarFull once past 300 degrees.
    Canvas(modifier = Modifier.size((22*p).dp),onDraw = remember(role,w,angle,progressBarFull){
        {
            // Rings are skipped only for the literal role string "Empty". The portrait below is
            // still requested with that string as its data.
            if(role != "Empty")
            {
                // The stroke width of 6 is in pixels and is not scaled by zoom, unlike the canvas
                // size.
                drawArc(
                    color = Color.Gray, startAngle = 0f, sweepAngle = 360f, useCenter = false,
                    style = Stroke(width = w, cap = StrokeCap.Round)
                )
                // Compose measures angles clockwise from the 3 o'clock position, so 270 starts at
                // 12 o'clock. For example, 270 degrees is drawn green, while 330 switches to
                // progressBarFull.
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
    // The corner radius equals the 22 × zoom dp side of the portrait, which rounds the portrait
    // fully.
    Box(modifier = Modifier.clip(RoundedCornerShape((22*p).dp))) {
        // Coil loads the portrait from the role string used as the image data. The painter is
        // remembered per call site.
        val painter = rememberImagePainter(data = role)
        Image(painter, "", modifier= Modifier.size((22*p).dp))
    }
}

// Row of two equal-width boxes, each drawn over the shared background:
// the weekly box on the left and the trans box on the right.
@Composable
private fun main2Col3(top: Dp, viewModel: MainViewModel) {
    // Uses the same 80 × zoom dp row and equal-weight split as the other rows, with an 8 × zoom dp
    // gap taken from the right half.
    Row(
        modifier = Modifier
            .padding(top = top)
            .height((zoom * 80).dp)
            .fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Box(
            modifier = Modifier.weight(1f)
        ) {
            main2Background()
            weeklyBox(viewModel)
        }


        Box(
            modifier = Modifier.weight(1f).padding(start = (zoom * 8).dp)
        ) {
            main2Background()
            transBox(viewModel)
        }

    }
}

// The weekly box: a title, a decorative line and three weekly markers laid out in a row.
@Composable
private fun weeklyBox(model: MainViewModel){
    // The 10 × zoom dp padding matches the other panels, so the title and decorative line line up
    // with theirs.
    Box(modifier =
    Modifier
        .padding(all = (zoom * 10).dp)
        .fillMaxSize(),contentAlignment = Alignment.TopStart){
        BoxTitle(getString(R.string.weeklyTitle),model.weeklyStr,model)
        boxDecorateLine()
        // The markers are inset 14 × zoom dp on each side and spread with SpaceBetween. Each
        // marker shows the full image when its weekly flag is true.
        Row(modifier = Modifier.padding(
            start = (zoom * 14).dp,
            top = (zoom * 32).dp,
            end = (zoom * 14).dp
        )
            .fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top){
            //1
            Box(modifier = Modifier.fillMaxHeight(),){
                // This first marker has no align modifier, so it stays at its Box's top-start. The
                // second marker is centred and the third is aligned to the centre end.
                Image(painter = painterResource(id = if (model.weekly1) R.drawable.lay_week_full else R.drawable.lay_week_empty),
                    contentDescription = "",
                    contentScale = ContentScale.FillHeight
                )
            }
            //2
            Box(modifier = Modifier.fillMaxHeight(),){
                Image(painter = painterResource(id = if (model.weekly2) R.drawable.lay_week_full else R.drawable.lay_week_empty),
                    contentDescription = "",
                    modifier = Modifier.align(alignment = Alignment.Center),
                    contentScale = ContentScale.FillHeight
                )
            }
            //3
            Box(modifier = Modifier.fillMaxHeight(),){
                Image(painter = painterResource(id = if (model.weekly3) R.drawable.lay_week_full else R.drawable.lay_week_empty),
                    contentDescription = "",
                    modifier = Modifier.align(alignment = Alignment.CenterEnd),
                    contentScale = ContentScale.FillHeight)
            }
        }
    }
}

// Transformer box: a title, a decorative line and, once the transformer has been
// obtained, its icon with a bar showing availability or remaining time.
@Composable
private fun transBox(model: MainViewModel) {
    // The header is given an empty right-hand string, so no status text appears beside the
    // transformer title.
    Box(
        modifier = Modifier
            .padding((zoom * 10).dp)
            .fillMaxSize()
    ) {
        BoxTitle(getString(R.string.transTitle), "", model)
        boxDecorateLine()
        Box(
            modifier = Modifier
                .padding(top = (zoom * 32).dp)
                .fillMaxSize()
        ) {
            // When transobtained is false, only the title and line are drawn and the content area
            // stays empty.
            if (model.transobtained) {
                Image(
                    painter = painterResource(R.drawable.icon_transfor),
                    contentDescription = "",
                    contentScale = ContentScale.Fit
                )
                Box(modifier = Modifier.padding(start = (zoom * 36).dp)) {
                    Image(
                        painter = painterResource(R.drawable.lay_bar_small_light),
                        contentDescription = "",
                        contentScale = ContentScale.FillBounds
                    )
                    // When transviable is false, the bar shows the remaining-time text. Otherwise
                    // it shows the available message.
                    Text(
                        text = if (!model.transviable) model.transRemain else getString(R.string.TranAvailable),
                        modifier = Modifier.align(Alignment.Center),
                        color = YSComposeTheme.colors.textPrimary,
                        fontSize = (zoom * 16).sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

/**
 * The 43 × zoom dp bottom padding limits the header to the top 17 × zoom dp of a 60 × zoom dp
 * panel. SpaceBetween pushes title2 to the right edge and keeps title1 at the left.
 */
@Composable
private fun BoxTitle(title1: String, title2: String, viewModel: MainViewModel) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = (43 * zoom).dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) { 
        Text(
            text = title1,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = YSComposeTheme.colors.textPrimary,
            fontSize = (14 * zoom).sp,
            fontWeight = FontWeight.Bold
        )
        // The inner end-arranged row holds title2 so it stays right-aligned against the title on
        // the left.
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            // An unavailable value is shown in the "empty" colour
            Text(
                text = title2,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = if (title2 != getString(R.string.NotAvailable)) YSComposeTheme.colors.textPrimary else YSComposeTheme.colors.textEmpty,
                fontSize = (10 * zoom).sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * This background is shared by all six panels. FillBounds stretches it to each weighted Box so
 * each half gets the same backdrop whatever its width.
 */
@Composable
private fun main2Background() {
    Image(
        painter = painterResource(id = R.drawable.lay_main2_light), contentDescription = "",
        contentScale = ContentScale.FillBounds
    )
}
