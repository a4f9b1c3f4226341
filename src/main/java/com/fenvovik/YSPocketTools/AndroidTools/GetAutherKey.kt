/*
 * Requests an auth key with the stored main cookie and UID, parses the JSON reply and saves the
 * key under "AuthKey". If the reply is "failed" or its retcode is nonzero, a fixed value is saved
 * there instead and a toast is shown.
 */
package com.fenvovik.YSPocketTools.AndroidTools

import android.net.Uri
import com.google.gson.Gson
import com.fenvovik.YSPocketTools.entity.getAuthKey
import com.fenvovik.YSPocketTools.http.HTTPs.SignHttp
import com.fenvovik.YSPocketTools.utils.loadMainCookie
import com.fenvovik.YSPocketTools.utils.loadMainUID
import com.fenvovik.YSPocketTools.utils.saveString
import com.fenvovik.YSPocketTools.utils.toast

fun getAutherKey(){
    val aHTTP = SignHttp.postAuthKeyHTTP(
        "https://api-takumi.mihoyo.com/binding/api/genAuthKey",
        loadMainCookie(),
        loadMainUID()
    )
    if (aHTTP != "failed") {
        val gtokenBean = Gson().fromJson(aHTTP, getAuthKey::class.java)
        if (gtokenBean.retcode != 0){
            saveString("AuthKey","123456789")
            toast("网络失联啦，请稍等片刻再重试一下")
        } else {
            // The key is saved percent-encoded, not raw.
            saveString("AuthKey", Uri.encode(gtokenBean.data?.authkey))
        }
    } else {
        saveString("AuthKey", "123456789")
        toast("网络失联啦，请稍等片刻再重试一下")
    }
}
