package com.fenvovik.YSPocketTools.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.IBinder
import androidx.glance.appwidget.updateAll
import com.fenvovik.YSPocketTools.AndroidTools.getDailyNote
import com.fenvovik.YSPocketTools.AndroidTools.miyoubi
import com.fenvovik.YSPocketTools.AndroidTools.saveNote
import com.fenvovik.YSPocketTools.AndroidTools.signIn
import com.fenvovik.YSPocketTools.AndroidTools.sign_notice
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.ui.Notification.noticationServiceDome
import com.fenvovik.YSPocketTools.ui.widgets.GlanceWidgetUI2_2_complex
import com.fenvovik.YSPocketTools.ui.widgets.GlanceWidgetUI2_2_simple
import com.fenvovik.YSPocketTools.ui.widgets.GlanceWidgetUI2_2_simple_inter
import com.fenvovik.YSPocketTools.ui.widgets.GlanceWidgetUI2_2_transparency
import com.fenvovik.YSPocketTools.ui.widgets.GlanceWidgetUI4_1_transparency
import com.fenvovik.YSPocketTools.ui.widgets.GlanceWidgetUI4_2_complex
import com.fenvovik.YSPocketTools.ui.widgets.GlanceWidgetUI4_2_complex_horizontal
import com.fenvovik.YSPocketTools.ui.widgets.GlanceWidgetUI4_2_transparency
import com.fenvovik.YSPocketTools.ui.widgets.GlanceWidgetUI_gif_hutaoao
import com.fenvovik.YSPocketTools.ui.widgets.GlanceWidgetUI_gif_niluw
import com.fenvovik.YSPocketTools.ui.widgets.GlanceWidgetUI_zhuochong_hutao
import com.fenvovik.YSPocketTools.ui.widgets.GlanceWidgetUI_zhuochong_nilu
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.loadBoolean
import com.fenvovik.YSPocketTools.utils.loadMainCookie
import com.fenvovik.YSPocketTools.utils.loadMainUID
import com.fenvovik.YSPocketTools.utils.loadString
import com.fenvovik.YSPocketTools.utils.saveBoolean
import com.fenvovik.YSPocketTools.utils.saveString
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The basic service: started by startService (the app's opening with a main account, login, logout,
 * the widgets' WakeActivity), it does the app's background work for the main account: work() now and
 * every PERIOD while it runs, on its own thread; a later start (as the widgets' refresh) runs one more
 * pass at once. A start with EXTRA_WIDGETS also brings the placed widgets up to date after its passes.
 */
class BaseService : Service() {
    private var worker: Thread? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val widgets = intent?.getBooleanExtra(EXTRA_WIDGETS, false) == true
        if (worker == null) {
            worker = Thread {
                try {
                    while (true) {
                        work(this, widgets)
                        Thread.sleep(PERIOD)
                    }
                } catch (e: InterruptedException) {
                }
            }.apply { start() }
        } else {
            Thread { work(this, widgets) }.start()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        worker?.interrupt()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_WIDGETS = "widgets"
        private const val PERIOD = 15 * 60 * 1000L

        /**
         * One pass, off the main thread: the automatic check-in ("ifAutoSign", once a day from
         * "signTime", saved as H+MM) with the coin tasks; the main account's note saved under its
         * keys; the reminders ("cuiResinBool", "cuiHomeCoinBool", "cuiExploreBool") and, with
         * "noticeFix", the note notification in the "noticeStyle" chosen. With widgets, the placed
         * widgets are brought up to date once the note is saved.
         */
        fun work(context: Context, widgets: Boolean = false) {
            val uid = loadMainUID()
            if (uid == "123456789") return
            val cookie = loadMainCookie()
            val now = Calendar.getInstance()
            val today = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(now.time)
            val time = now.get(Calendar.HOUR_OF_DAY) * 100 + now.get(Calendar.MINUTE)
            if (loadBoolean("ifAutoSign") && loadString("autoSignDate", "") != today &&
                time >= loadString("signTime", "1200").toInt()
            ) {
                val (signed, message) = signIn(uid, cookie)
                saveBoolean("SignState", signed)
                if (signed) saveString("autoSignDate", today)
                sign_notice(message)
                miyoubi.getmiyoubiWithNotice()
            }

            val note = getDailyNote(uid, cookie) ?: return
            saveNote(uid, note)
            if (widgets) updateWidgets(context)
            fun full(current: String, max: String) = note.get(current).asInt >= note.get(max).asInt
            val expeditions = note.getAsJsonArray("expeditions")
            val reminders = listOfNotNull(
                (getString(R.string.resinTitle) + "已满").takeIf { loadBoolean("cuiResinBool") && full("current_resin", "max_resin") },
                (getString(R.string.homeCoinTitle) + "已满")
                    .takeIf { loadBoolean("cuiHomeCoinBool") && full("current_home_coin", "max_home_coin") },
                (getString(R.string.exploreTitle) + getString(R.string.exploreAccomplish)).takeIf {
                    loadBoolean("cuiExploreBool") && expeditions.size() > 0 &&
                            expeditions.all { it.asJsonObject.get("remained_time").asLong == 0L }
                }
            )
            if (reminders.isNotEmpty()) {
                noticationServiceDome.normal(
                    reminders.joinToString("，"), "UID $uid", reminders.joinToString("\n"), R.drawable.icon_resin,
                    "remind", context, true, true, true, true, true
                )
            }
            if (loadBoolean("noticeFix")) {
                noticationServiceDome.bigText(
                    noteText(uid, note), BitmapFactory.decodeResource(context.resources, R.drawable.icon_resin),
                    getString(R.string.realTimeNote), "UID $uid", loadString(uid + "resin1") + "/" + loadString(uid + "resinMax"),
                    "note", context, false, false, false, false, true
                )
            }
        }

        /**
         * Saves the note of every other saved account ("uid0".."uid9"), which a widget may show (work has
         * saved the main one's), then redraws every placed widget.
         */
        private fun updateWidgets(context: Context) {
            for (i in 0..9) {
                val uid = loadString("uid$i")
                if (uid != "123456789" && uid != loadMainUID()) getDailyNote(uid, loadString("cookie$i"))?.let { saveNote(uid, it) }
            }
            runBlocking {
                listOf(
                    GlanceWidgetUI4_2_complex(), GlanceWidgetUI4_2_complex_horizontal(), GlanceWidgetUI2_2_transparency(),
                    GlanceWidgetUI2_2_complex(), GlanceWidgetUI4_1_transparency(), GlanceWidgetUI4_2_transparency(),
                    GlanceWidgetUI_gif_niluw(), GlanceWidgetUI_gif_hutaoao(), GlanceWidgetUI_zhuochong_hutao(),
                    GlanceWidgetUI_zhuochong_nilu(), GlanceWidgetUI2_2_simple(), GlanceWidgetUI2_2_simple_inter()
                ).forEach { it.updateAll(context) }
            }
        }

        /** The note as the notification shows it: resin, then home coin and expeditions as "noticeStyle" asks. */
        private fun noteText(uid: String, note: JsonObject): String {
            val style = loadString("noticeStyle", "onlyresin1")
            val lines = mutableListOf(getString(R.string.resinTitle) + " " + loadString(uid + "resin1") + "/" + loadString(uid + "resinMax") + "  " + loadString(uid + "resinAim"))
            if (style != "onlyresin1") {
                lines += getString(R.string.homeCoinTitle) + " " + note.get("current_home_coin").asString + "/" +
                        note.get("max_home_coin").asString
            }
            if (style == "explore1") {
                lines += getString(R.string.exploreTitle) + " " + loadString(uid + "ExpAim") + "  " + loadString(uid + "ExpRemain")
            }
            return lines.joinToString("\n")
        }
    }
}
