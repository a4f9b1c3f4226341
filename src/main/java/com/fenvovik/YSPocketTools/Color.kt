/*
 * Declares opaque Compose colors as top-level values. A few at the top stay in the default sRGB
 * space. The rest form a named palette and a set of colors named by where they are used, and each
 * of those is converted once into the CIE XYZ color space. Every constant is built from a
 * 0xAARRGGBB long, so the leading FF makes it fully opaque. Drawing converts colors to the target
 * space as needed, but equality compares the color space too, so an sRGB color never equals its
 * XYZ copy.
 */
package com.fenvovik.YSPocketTools

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces

/**
 * These four stay in sRGB because no convert call follows them, unlike every color below.
 */
val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)
// 自定義顏色
val white = Color(0xFFFFFFFF).convert(ColorSpaces.CieXyz)
/**
 * Each of these shades repeats one byte across red, green and blue, so 0xF7F7F7 is a neutral grey
 * of 247 per channel before conversion.
 */
val white1 = Color(0xFFF7F7F7).convert(ColorSpaces.CieXyz)
val white2 = Color(0xFFEDEDED).convert(ColorSpaces.CieXyz)
val white3 = Color(0xFFE5E5E5).convert(ColorSpaces.CieXyz)
val white4 = Color(0xFFD5D5D5).convert(ColorSpaces.CieXyz)
val white5 = Color(0xFFCCCCCC).convert(ColorSpaces.CieXyz)
val black = Color(0xFF000000).convert(ColorSpaces.CieXyz)
val black1 = Color(0xFF1E1E1E).convert(ColorSpaces.CieXyz)
val black2 = Color(0xFF111111).convert(ColorSpaces.CieXyz)
val black3 = Color(0xFF191919).convert(ColorSpaces.CieXyz)
val black4 = Color(0xFF252525).convert(ColorSpaces.CieXyz)
val black5 = Color(0xFF2C2C2C).convert(ColorSpaces.CieXyz)
/**
 * Unlike the other blacks, its channels differ: 0x07, 0x13 and 0x0A are 7, 19 and 10, so green is
 * highest.
 */
val black6 = Color(0xFF07130A).convert(ColorSpaces.CieXyz)
val black7 = Color(0xFF292929).convert(ColorSpaces.CieXyz)
val grey1 = Color(0xFF888888).convert(ColorSpaces.CieXyz)
val grey2 = Color(0xFFCCC7BF).convert(ColorSpaces.CieXyz)
val grey3 = Color(0xFF767676).convert(ColorSpaces.CieXyz)
val grey4 = Color(0xFFB2B2B2).convert(ColorSpaces.CieXyz)
val grey5 = Color(0xFF5E5E5E).convert(ColorSpaces.CieXyz)
val green1 = Color(0xFFB0EB6E).convert(ColorSpaces.CieXyz)
val green2 = Color(0xFF6DB476).convert(ColorSpaces.CieXyz)
val green3 = Color(0xFF67BF63).convert(ColorSpaces.CieXyz)
val red1 = Color(0xFFDF5554).convert(ColorSpaces.CieXyz)
val red2 = Color(0xFFDD302E).convert(ColorSpaces.CieXyz)
val red3 = Color(0xFFF77B7A).convert(ColorSpaces.CieXyz)
val red4 = Color(0xFFD42220).convert(ColorSpaces.CieXyz)
val red5 = Color(0xFFC51614).convert(ColorSpaces.CieXyz)
val red6 = Color(0xFFF74D4B).convert(ColorSpaces.CieXyz)
val red7 = Color(0xFFDC514E).convert(ColorSpaces.CieXyz)
/**
 * Channels 203, 199 and 191 lie close together, making this a near-neutral value very like grey2.
 */
val red8 = Color(0xFFCBC7BF).convert(ColorSpaces.CieXyz)
val yellow1 = Color(0xFFF6CA23).convert(ColorSpaces.CieXyz)
/**
 * Holds the same value, 0xF5F2EC, as BottomBar1 below, but as a separate constant, so changing one
 * leaves the other unchanged.
 */
val yellow2 = Color(0xFFF5F2EC).convert(ColorSpaces.CieXyz)
/**
 * Same value as iconColor1 below; the two are independent constants.
 */
val blue1 = Color(0xFF007AFF).convert(ColorSpaces.CieXyz)
// 使用範圍

// 背景
val background1 = Color(0xFFF1EAE2).convert(ColorSpaces.CieXyz)
// 上下欄文字

val topBottomText1 = Color(0xFFAEA080).convert(ColorSpaces.CieXyz)
// 底部導航欄背景
val BottomBar1 = Color(0xFFF5F2EC).convert(ColorSpaces.CieXyz)

//底部導航欄選中
val iconCurrentColor1 = Color(0xFF999999).convert(ColorSpaces.CieXyz)
//底部導航欄沒選中
val iconColor1 =Color(0xFF007AFF).convert(ColorSpaces.CieXyz)
//次要文字顏色
val textcolorsecond1 =Color(0xFF5F6776).convert(ColorSpaces.CieXyz)
//主要文字顏色
val textcolorPrimary1 =Color(0xFFAEA080).convert(ColorSpaces.CieXyz)
/**
 * Converted together with the rest, since Kotlin initializes a file's top-level values when its
 * facade class loads.
 */
val textcolorPrimaryMe1 =Color(0xFFE0D6C7).convert(ColorSpaces.CieXyz)
//空資訊文字
val textEmpty1 =Color(0xFFC6BBAD).convert(ColorSpaces.CieXyz)
//進度條
val ProgressBarFull1 =Color(0xFFFF794A).convert(ColorSpaces.CieXyz)
//文字顏色加粗
val TextBold1 =Color(0xFF2F3A5A).convert(ColorSpaces.CieXyz)
//設置的背景
val settingBackground1 =Color(0xFF565F6F).convert(ColorSpaces.CieXyz)
//頭像文字
val TextAvater1 =Color(0xFF79694F).convert(ColorSpaces.CieXyz)
//通用黑色
val simpleBlack1 =Color(0xFF3D3D3D).convert(ColorSpaces.CieXyz)
//通用灰色
val simplegray1 =Color(0xFF8D93AD).convert(ColorSpaces.CieXyz)
//通用藍色
val simpleblue1 =Color(0xFF2585F5).convert(ColorSpaces.CieXyz)
