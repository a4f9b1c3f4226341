/*
 * Fetches a notice JSON with a blocking OkHttp call and parses it into getNotice with Gson. Any
 * failure returns a fresh getNotice whose notice is "Error".
 */
package com.fenvovik.YSPocketTools.http.HTTPs

import android.util.Log
import com.google.gson.Gson
import com.fenvovik.YSPocketTools.entity.getNotice
import okhttp3.OkHttpClient
import okhttp3.Request

fun getNoticeHTTP() : getNotice {
    val request: Request = Request.Builder()
        .url(serverUrl("https://apicdn.toolbox.example/update/getnotice.json"))
        .get()
        .build()
    val call = OkHttpClient().newCall(request)
    var Notice = getNotice()
    try {
        // A null body throws here and is caught like any other failure.
        val response = call.execute().body!!
        val str:String = response.string()
        Log.i("getNoticeHTTP",str)
        Notice = Gson().fromJson(str, Notice.javaClass)
    } catch (e:Exception) {
        Notice.notice = "Error"
        e.printStackTrace()
    }
    return Notice
}
