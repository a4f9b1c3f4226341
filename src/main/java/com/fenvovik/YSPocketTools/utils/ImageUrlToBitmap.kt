package com.fenvovik.YSPocketTools.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/** Where http.HTTPs.getImage keeps the image of url: the type's folder, named by the url's MD5. */
fun imageFile(url: String, type: String): File =
    File(application.filesDir, type).apply { mkdirs() }.resolve(MD5(url))

/** The image of url saved by getImage, or null while it is not on the device. No network. */
fun imageUrlToBitmap(imageUrl: String, type: String = "image"): Bitmap? =
    imageFile(imageUrl, type).takeIf { it.exists() }?.let { BitmapFactory.decodeFile(it.path) }
