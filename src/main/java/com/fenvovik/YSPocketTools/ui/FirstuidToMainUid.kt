/*
 * Picks the first of ten saved account slots whose UID is not 123456789 as the main account,
 * copying that slot's UID and cookie, or records ifLogin as false.
 */
package com.fenvovik.YSPocketTools.ui

import com.fenvovik.YSPocketTools.utils.loadString
import com.fenvovik.YSPocketTools.utils.saveBoolean
import com.fenvovik.YSPocketTools.utils.saveMainCookie
import com.fenvovik.YSPocketTools.utils.saveMainUID

//获取第一个uid
fun FirstuidToMainUid(){
    var id = 0
    for (i in 0..9){
        if (loadString("uid$i") != "123456789"){
            saveMainUID(loadString("uid$i"))  //保存uid
            saveMainCookie(loadString("cookie$i"))//保存cookie，作为初始化
            break
        }
        id += 1
    }
    // id reaches 10 only when no slot matched, because break skips the increment.
    if (id == 10){
        saveBoolean("ifLogin", false)//把没有登录的状态告诉程序
    }
}
