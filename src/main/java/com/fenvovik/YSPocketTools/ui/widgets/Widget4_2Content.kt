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
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.LongRef
import kotlin.jvm.internal.Ref.ObjectRef

// Body of the 4x2 widget; the Ref parameters are state shared by reference with the caller.
@Composable
internal fun Widget4_2Content(
    Zoom : FloatRef,
    background : IntRef,
    title_long : IntRef,
    titleColorMajor : LongRef,
    title_middle : IntRef,
    usernickname : String,
    level : String,
    title_short : IntRef,
    main_thin : IntRef,
    titleColorSub : LongRef,
    current_Resin : String,
    line : IntRef,
    max_resin : String,
    imageResinsandClock : IntRef,
    resinAim : String,
    resinText : LongRef,
    resinBar : IntRef,
    current_home_coin : String,
    max_home_coin : String,
    imageHomeCoinsandClock : IntRef,
    homeCoinAim : String,
    homeCoinText : LongRef,
    homecoinBar : IntRef,
    main_short : IntRef,
    dailyTaskSubmit : String,
    remainTask : String,
    dailyTask1 : Boolean,
    pointOn : IntRef,
    pointOff : IntRef,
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
    main_long : IntRef,
    ExpRemain : String,
    imagesandClockFull : IntRef,
    imagesandClockEmpty : IntRef,
    role1 : Bitmap,
    role2 : Bitmap,
    role3 : Bitmap,
    role4 : Bitmap,
    role5 : ObjectRef<Bitmap>,
    widget : GlanceWidgetUI4_2_complex,
    circlePb1 : IntRef,
    dirty : Int,
    circlePb2 : IntRef,
    circlePb3 : IntRef,
    circlePb4 : IntRef,
    circlePb5 : IntRef,
) {
   // The box is 320x158 dp scaled by Zoom, so Zoom 1.5 gives 480x237 dp. All children size against
   // this.
   Box(GlanceModifier
         .size( ( 320 * Zoom.element ).dp , ( 158 * Zoom.element ).dp )
      , Alignment.TopStart
      ) {
         // The background is the first child, so it is drawn beneath the column. FillBounds
         // stretches it to the box regardless of aspect ratio. Tapping it runs ResetAction with no
         // parameters.
         Image(ImageProvider(background.element )
            ,""
            ,modifier = GlanceModifier.clickable( actionRunCallback<ResetAction>( actionParametersOf() ) )
            , contentScale = ContentScale.FillBounds ) 
        Column(
         modifier = GlanceModifier
            ,verticalAlignment = Alignment.Top
            ,horizontalAlignment = Alignment.Start) {
               // The title gets the current .element values, read once here, while the row below
               // gets the Ref objects themselves.
               widgetUI_title.widget_4_2_Title(Zoom.element,title_long.element,titleColorMajor.element,title_middle.element,usernickname,level,title_short.element)
               // The row offsets and height all scale with Zoom. At Zoom 1 it starts 10 dp in, 5
               // dp below the title, and is 124 dp tall.
               Row(
               modifier = GlanceModifier
                  .padding( start = Dp(10*Zoom.element ), top = Dp(5*Zoom.element ) ).height( height = Dp(124*Zoom.element ) ).background( Color.Unspecified ))
                  {
                     // The arguments are positional, so their order must match
                     // Widget4_2RowContent's parameter list exactly.
                     Widget4_2RowContent(Zoom,main_thin,titleColorSub,current_Resin,titleColorMajor,line,max_resin,imageResinsandClock,resinAim,resinText,resinBar,current_home_coin,max_home_coin,imageHomeCoinsandClock,homeCoinAim,homeCoinText,homecoinBar,main_short,dailyTaskSubmit,remainTask,dailyTask1,pointOn,pointOff,dailyTask2,dailyTask3,dailyTask4,weeklyStr,weekly,weekly3,weekly2,weekly1,transday,transviable,main_long,ExpRemain,imagesandClockFull,imagesandClockEmpty,role1,role2,role3,role4,role5,widget,circlePb1,dirty,circlePb2,circlePb3,circlePb4,circlePb5)
                  }
               
         }
         
      }
   
}
