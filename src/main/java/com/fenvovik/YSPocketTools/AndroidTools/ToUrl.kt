/*
 * Opens web addresses in whichever app handles ACTION_VIEW, starting it through the shared
 * `application` object. Three functions use fixed addresses, and toUrl takes any string. Each one
 * adds FLAG_ACTIVITY_NEW_TASK, because Android requires that flag when an activity is started from
 * a context that is not an Activity.
 */
package com.fenvovik.YSPocketTools.AndroidTools

import android.content.Intent
import android.net.Uri

import com.fenvovik.YSPocketTools.utils.application

fun toCookieHelperUrl(){
    val encodeUrl = "https://articles.example/cookie-helper"

    val uri = Uri.parse(encodeUrl)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    application.startActivity(intent)
}

fun toUrl(string:String){
    // Uri.parse does not validate the string. If no installed app can handle the resulting Uri,
    // startActivity throws ActivityNotFoundException.
    val uri = Uri.parse(string)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    application.startActivity(intent)
}

fun aiFaDianHelpUrl(){
    val url = "https://sponsor.example/a/donate"
    val uri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    application.startActivity(intent)
}

fun zhifubaoUrl(){
    val url = "https://pay.example/qr/donate"
    val uri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    application.startActivity(intent)
}
