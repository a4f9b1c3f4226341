package com.fenvovik.YSPocketTools.AndroidTools

import android.graphics.Bitmap
import com.fenvovik.YSPocketTools.utils.application
import pl.droidsonroids.gif.GifDrawable

fun getBitmapArrayByGif(assertPath:String,index:Int):Bitmap? {
        return try {
            val decoder = GifDrawable(application.assets, assertPath)
            val frames = decoder.numberOfFrames
            // An index at or above the frame count returns the last frame. Any asset or decode
            // error returns null. The frame is a copy, so the decoder is released after it.
            if (frames <= index) {
                decoder.seekToFrameAndGet(frames-1)
            }else{
                decoder.seekToFrameAndGet(index)
            }.also { decoder.recycle() }
        }catch (e:Exception){
            null
        }
    }

fun getFramesbyGif(assertPath:String):Int{
    return try {
        val decoder = GifDrawable(application.assets, assertPath)
        decoder.numberOfFrames.also { decoder.recycle() }
    }catch (e:Exception){
        // Falls back to 50 frames if the asset cannot be opened.
        50
    }
}
