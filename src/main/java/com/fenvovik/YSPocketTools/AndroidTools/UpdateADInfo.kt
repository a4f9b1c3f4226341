/*
 * Reports the two stored ad settings and the main UID to a server. The report runs on a background
 * thread and is skipped when the main UID equals a fixed value.
 */
package com.fenvovik.YSPocketTools.AndroidTools

import android.util.Log

import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.http.HTTPs.getHTTPs
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.loadMainUID
import com.fenvovik.YSPocketTools.utils.loadString

fun updateADInfo(){
    if (loadMainUID() != "123456789")
        // The request runs on a new thread so the caller is not blocked and no network call
        // happens on the main thread.
        Thread {
            // A flag is true only when the stored value equals the Yes string. A missing key
            // defaults to Yes, so it also counts as true.
            val splad = loadString("SplashAD", getString(R.string.Yes)) == getString(R.string.Yes)
            val uniad = loadString("UnifiedAD", getString(R.string.Yes)) == getString(R.string.Yes)
            val url = "https://api.example/updateAD?uid=${loadMainUID()}&splad=$splad&uniad=$uniad&ifshowad=true"
            getHTTPs.getOnlyRequest(url)
            Log.i("ifShowAD","true")
            Log.i("ifShowAD",url)
        }.start()
}
