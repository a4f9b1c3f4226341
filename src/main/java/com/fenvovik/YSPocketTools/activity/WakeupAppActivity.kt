package com.fenvovik.YSPocketTools.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.fenvovik.YSPocketTools.MainActivity
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.launchApp
import com.fenvovik.YSPocketTools.utils.loadString

/**
 * Opens the app chosen by the stored package. Both branches call finish(), so this activity never
 * remains on the back stack.
 */
class WakeupAppActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The settings save a package id, which is started as it is; a label of the five resource
        // strings names its package.
        val pn = loadString("packagename", getString(R.string.genshin))
        var packagename = pn
        if (pn == getString(R.string.genshin)) {
            packagename = "com.miHoYo.Yuanshen"
        } else if (pn == getString(R.string.Bgenshin)) {
            packagename = "com.miHoYo.ys.bilibili"
        } else if (pn == getString(R.string.yun_genshin)) {
            packagename = "com.miHoYo.cloudgames.ys"
        } else if (pn == getString(R.string.miyoushe)) {
            packagename = "com.mihoyo.hyperion"
        } else if (pn == getString(R.string.OSgenshin)) {
            packagename = "com.miHoYo.GenshinImpact"
        }
        if (pn == "123456789" || TextUtils.isEmpty(pn)) {
            // Starting from the application context requires NEW_TASK. CLEAR_TASK empties the
            // existing task before MainActivity starts.
            val intent = Intent(application, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application.startActivity(intent)
            finish()
        } else {
            launchApp(this, packagename)
            finish()
        }

    }
}
