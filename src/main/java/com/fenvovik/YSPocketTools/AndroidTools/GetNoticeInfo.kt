/*
 * Fetches notice data on a worker thread and saves every field to string storage, with a default
 * for each missing one. It then reads the fields back into MainViewModel and compares the
 * advertised app version with the installed one. When they differ, it shows an update dialog on
 * the main thread. Showupdate builds that dialog from values already on the view model, so it must
 * run after they are loaded.
 */
package com.fenvovik.YSPocketTools.AndroidTools

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.http.HTTPs.getNoticeHTTP
import com.fenvovik.YSPocketTools.http.HTTPs.getImage
import com.fenvovik.YSPocketTools.utils.application
import com.fenvovik.YSPocketTools.utils.loadString
import com.fenvovik.YSPocketTools.utils.mainHandler
import com.fenvovik.YSPocketTools.utils.saveString

/**
 * Runs on a worker thread. If the notice comes back as "Error" (getNoticeHTTP failed), nothing is
 * saved or loaded.
 */
fun getNoticeInfo(viewModel: MainViewModel,activity: Activity){
    Thread{
        val noticeHTTP = getNoticeHTTP()
        if (noticeHTTP.notice != "Error"){
            // Missing notice texts are saved as "Error", the same value the load step below falls
            // back to.
            saveString("notice", noticeHTTP.notice ?: "Error")
            saveString("notice1", noticeHTTP.notice1 ?: "Error")
            saveString("notice2", noticeHTTP.notice2 ?: "Error")
            saveString("notice3", noticeHTTP.notice3 ?: "Error")
            val backgroundimage = noticeHTTP.backgroundimage ?: "https://i.pixiv.re/img-master/img/2021/10/21/22/32/58/93593716_p0_master1200.jpg"
            saveString("backgroundimage", backgroundimage)
            // The chosen URL, default included, is passed to urlSaveToImage, so an image is saved
            // either way.
            getImage.urlSaveToImage(backgroundimage)
            saveString("noticeversion", noticeHTTP.noticeversion ?: "1")
            saveString("qiangzhi", noticeHTTP.qiangzhi ?: "0")
            // With no appversion, the installed version is stored, so updateState below comes out
            // false.
            saveString("lastAppVertion",noticeHTTP.appversion ?: systemInformation.getVersion(application))
            saveString("update",noticeHTTP.update ?: "")
            saveString("addQQgroup",noticeHTTP.addqqgroup ?: "RTgcJKrWQf2BYPVMy4biqw0KSgD8mxLq")
            saveString("updateurl",noticeHTTP.updateurl ?: "")
            saveString("douyin",noticeHTTP.douyin ?: "7064504305553902863")
            saveString("bzhan",noticeHTTP.bzhan ?: "1wT4y1X7mh")
            //保存公告信息

            viewModel.notice = loadString("notice", "Error")
            // Values are read back from storage right after being written, so they match what was
            // just saved.
            viewModel.notice1 = loadString("notice1", "Error")
            viewModel.notice2 = loadString("notice2", "Error")
            viewModel.notice3 = loadString("notice3", "Error")
            viewModel.backgroundimage = loadString("backgroundimage", "https://i.pixiv.re/img-master/img/2021/10/21/22/32/58/93593716_p0_master1200.jpg")
            viewModel.noticeversion = loadString("noticeversion", "Error")
            viewModel.lastAppVertion = loadString("lastAppVertion", systemInformation.getVersion(application))
            viewModel.update = loadString("update", "")
            viewModel.addQQgroup = loadString("addQQgroup", "RTgcJKrWQf2BYPVMy4biqw0KSgD8mxLq")
            viewModel.updateurl = loadString("updateurl", "")
            viewModel.douyin = loadString("douyin", "7064504305553902863")
            viewModel.bzhan = loadString("bzhan", "1wT4y1X7mh")
            // This is plain string inequality: stored "2.1" against installed "2.0" sets true, and
            // so would an older stored version.
            viewModel.updateState = viewModel.lastAppVertion != systemInformation.getVersion(application)
            viewModel.updateStateqaingzhi = loadString("qiangzhi", "0") == "1"

            //加载公告信息

            mainHandler.post{
                // Posted to mainHandler because the dialog has to be shown on the UI thread.
                if (viewModel.updateState) {
                    Showupdate(viewModel,activity)
                }
            }
        }
    }.start()
}

/** The update dialog: the notice's update text, and a button that opens its download page. */
fun Showupdate(viewModel: MainViewModel, activity: Activity) {
    // The worker may finish after the activity has begun closing, and a dialog cannot be shown on
    // it then.
    if (activity.isFinishing) return
    // runCatching keeps an updateurl that no activity can open from throwing out of the click
    // handler.
    AlertDialog.Builder(activity)
        .setTitle(getString(R.string.updateNotice) + " " + viewModel.lastAppVertion)
        .setMessage(viewModel.update)
        .setPositiveButton(R.string.confirm) { _, _ ->
            runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.updateurl))) }
        }
        .setNegativeButton(R.string.cancel, null)
        .show()
}
