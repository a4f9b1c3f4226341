/*
 * Fetches a JSON settings file on a worker thread. When its retcode is 200 and adsetting is
 * present, it stores adsetting as an int; a "failed" reply or any other retcode leaves storage
 * unchanged.
 */
package com.fenvovik.YSPocketTools.AndroidTools

import com.google.gson.Gson
import com.fenvovik.YSPocketTools.entity.getSetting
import com.fenvovik.YSPocketTools.http.HTTPs.getHTTPs
import com.fenvovik.YSPocketTools.utils.saveInt

fun getSettingInfo(){
    Thread{
        getHTTPs.getOnlyRequest("http://settings-cdn.example/setting/getSetting.json").also {
            when(it){
                "failed" -> {
                }
                else -> {
                    val setting = Gson().fromJson(it,getSetting::class.java)
                    when(setting.retcode){
                        200 -> setting.adsetting?.let { it1 -> saveInt("adsetting", it1) }
                    }
                }
            }
        }
    }.start()
}
