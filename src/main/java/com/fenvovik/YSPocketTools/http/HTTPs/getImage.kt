package com.fenvovik.YSPocketTools.http.HTTPs

import com.fenvovik.YSPocketTools.utils.imageFile
import okhttp3.Request

/** Keeps images on the device, where utils.imageUrlToBitmap reads them by url and type. */
object getImage {
    /** Downloads the image once into the type's folder; synchronous, so off the main thread. */
    fun urlSaveToImage(url: String, type: String = "image") {
        val file = imageFile(url, type)
        if (file.exists()) return
        try {
            client.newCall(Request.Builder().url(serverUrl(url)).build()).execute().use {
                if (it.isSuccessful) file.writeBytes(it.body!!.bytes())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The same, on its own thread, for callers on the main thread. */
    fun urlSaveToImageMainThead(url: String) {
        Thread { urlSaveToImage(url) }.start()
    }
}
