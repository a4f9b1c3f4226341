/*
 * Lays out a Glance app widget body: a box scaled by Zoom, a tappable background image, and above
 * it a column holding a title and one content row. Every value arrives already prepared as text,
 * resource ids, colors, flags or bitmaps, and the function only scales sizes by Zoom and hands the
 * values on. The title gets the nickname, level and title assets. RowContent receives the resin,
 * home coin, daily and weekly task, transformer, expedition and role values, and its Content()
 * draws them.
 */
package com.fenvovik.YSPocketTools.ui.widgets

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size

// Body of the 4x2 widget.
@Composable
internal fun Widget4_2Content(
    Zoom : Float,
    background : Int,
    title_long : Int,
    titleColorMajor : Color,
    title_middle : Int,
    usernickname : String,
    level : String,
    title_short : Int,
    main_thin : Int,
    titleColorSub : Color,
    current_Resin : String,
    line : Int,
    max_resin : String,
    imageResinsandClock : Int,
    resinAim : String,
    resinText : Color,
    resinBar : Int,
    current_home_coin : String,
    max_home_coin : String,
    imageHomeCoinsandClock : Int,
    homeCoinAim : String,
    homeCoinText : Color,
    homecoinBar : Int,
    main_short : Int,
    dailyTaskSubmit : String,
    remainTask : String,
    dailyTask1 : Boolean,
    pointOn : Int,
    pointOff : Int,
    dailyTask2 : Boolean,
    dailyTask3 : Boolean,
    dailyTask4 : Boolean,
    weeklyStr : String,
    weekly : String,
    weekly3 : Boolean,
    weekly2 : Boolean,
    weekly1 : Boolean,
    transday : String,
    transviable : Boolean,
    main_long : Int,
    ExpRemain : String,
    imagesandClockFull : Int,
    imagesandClockEmpty : Int,
    role1 : Bitmap?,
    role2 : Bitmap?,
    role3 : Bitmap?,
    role4 : Bitmap?,
    role5 : Bitmap?,
    widget : GlanceWidgetUI4_2_complex,
    circlePb1 : Int,
    dirty : Int,
    circlePb2 : Int,
    circlePb3 : Int,
    circlePb4 : Int,
    circlePb5 : Int,
) {
   // The outer size is 320 by 158 dp at Zoom 1, so Zoom 1.5 gives 480 by 237 dp; the padding and
   // height below are also multiplied by Zoom, so the whole layout scales together.
   Box(GlanceModifier
         .size( ( 320 * Zoom ).dp , ( 158 * Zoom ).dp )
      , Alignment.TopStart
      ) {
         // As the first child of the Box, the image is drawn behind the Column. FillBounds
         // stretches it to the box size without keeping its aspect ratio. A tap on it runs
         // ResetAction with an empty parameter set.
         Image(ImageProvider(background )
            ,""
            ,modifier = GlanceModifier.clickable( actionRunCallback<ResetAction>( actionParametersOf() ) )
            , contentScale = ContentScale.FillBounds ) 
        // The Column has no size of its own, so it wraps its children and sits at the top-left
        // corner of the box.
        Column(
         modifier = GlanceModifier
            ,verticalAlignment = Alignment.Top
            ,horizontalAlignment = Alignment.Start) {
               // The title and the row below get the same values.
               widgetUI_title.widget_4_2_Title(Zoom,title_long,titleColorMajor,title_middle,usernickname,level,title_short)
               // The content row is inset by 10*Zoom dp at the start and 5*Zoom dp at the top, and
               // has a fixed height of 124*Zoom dp (124 dp at Zoom 1). The with block calls
               // Content() with the new RowContent as its receiver.
               Row(
               modifier = GlanceModifier
                  .padding( start = Dp(10*Zoom ), top = Dp(5*Zoom ) ).height( height = Dp(124*Zoom ) ).background( Color.Unspecified ))
                  {
                     // The arguments are positional, so their order must match
                     // RowContent's parameter list exactly.
                     with(RowContent(Zoom,main_thin,titleColorSub,current_Resin,titleColorMajor,line,max_resin,imageResinsandClock,resinAim,resinText,resinBar,current_home_coin,max_home_coin,imageHomeCoinsandClock,homeCoinAim,homeCoinText,homecoinBar,main_short,dailyTaskSubmit,remainTask,dailyTask1,pointOn,pointOff,dailyTask2,dailyTask3,dailyTask4,weeklyStr,weekly,weekly3,weekly2,weekly1,transday,transviable,main_long,ExpRemain,imagesandClockFull,imagesandClockEmpty,role1,role2,role3,role4,role5,widget,circlePb1,dirty,circlePb2,circlePb3,circlePb4,circlePb5)) { Content() }
                  }
               
         }
         
      }
   
}
