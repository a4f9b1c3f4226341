/*
 * Loads the weapon list from a fixed content endpoint. For each item in the first group, it starts
 * saving the icon image and records the item's title with its icon URL in itemImageMap.
 * wishMessage is set first as progress text, and a "failed" reply or a nonzero retcode ends in a
 * toast.
 */
package com.fenvovik.YSPocketTools.AndroidTools

import com.google.gson.Gson
import com.fenvovik.YSPocketTools.entity.getItemImage
import com.fenvovik.YSPocketTools.http.HTTPs.getHTTPs
import com.fenvovik.YSPocketTools.http.HTTPs.getImage
import com.fenvovik.YSPocketTools.ui.wishAnalyzeviewModel
import com.fenvovik.YSPocketTools.utils.toast

fun getWeaponArray(viewModel: wishAnalyzeviewModel) {
    viewModel.wishMessage = "正在获取武器图片"
    val item = getHTTPs.getOnlyRequest("https://api-static.mihoyo.com/common/blackboard/ys_obc/v1/home/content/list?app_sn=ys_obc&channel_id=5")
    if (item!="failed"){
        Gson().fromJson(item, getItemImage::class.java).also {
            when(it.retcode){
                0 -> {
                    // A null data, list or inner list shows the toast and returns early; an empty
                    // outer list makes get(0) throw.
                    for (info in it.data?.list?.get(0)?.list ?: run{toast("获取武器图标失败");return}){
                        val icon = info.icon.toString()
                        val name = info.title.toString()
                        getImage.urlSaveToImageMainThead(icon)
                        viewModel.itemImageMap += name to icon
                    }
                }else -> toast("获取武器图标失败")
            }
        }
    }else{
        toast("获取武器图标失败")
    }
}
