package com.fenvovik.YSPocketTools.ui.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.compose
import androidx.work.Configuration
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.impl.WorkManagerImpl
import com.fenvovik.YSPocketTools.utils.application
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Places widgets on a Robolectric home screen and renders them. */
object WidgetTestSupport {
    private var nextId = 100

    /**
     * Installs every widget receiver of the manifest: Glance lists them once and keeps the list for the process.
     * update() runs widget sessions as WorkManager work, on the application WorkManager was started with:
     * each test starts it anew with its own.
     */
    fun setUp() {
        application = RuntimeEnvironment.getApplication()
        val receivers = application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_RECEIVERS).receivers!!
        receivers.filter { it.name.endsWith("_Receiver") }.forEach { shadowOf(AppWidgetManager.getInstance(application)).addInstalledProvider(info(Class.forName(it.name))) }
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(application, config, WorkManagerTaskExecutor(config.taskExecutor)))
    }

    private fun info(receiver: Class<*>) = AppWidgetProviderInfo().apply { provider = ComponentName(application, receiver) }

    /** Binds a new app widget id to the receiver, as a launcher does; returns the id. */
    fun place(receiver: Class<*>): Int {
        val id = nextId++
        shadowOf(AppWidgetManager.getInstance(application)).addBoundWidget(id, info(receiver))
        return id
    }

    /** Runs the widgets' sessions, on the main looper and its clock, until [done] or 20 s have passed. */
    fun runSessionsUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @OptIn(ExperimentalGlanceApi::class)
    fun render(widget: GlanceAppWidget, id: Int): View = runBlocking {
        val views = widget.compose(application, GlanceAppWidgetManager(application).getGlanceIdBy(id))
        views.apply(application, FrameLayout(application))
    }

    /** The outermost view with a click, as a launcher's tap reaches it. */
    fun clickable(view: View): View = if (view.hasOnClickListeners()) view else
        (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { clickable(view.getChildAt(it)) }.getOrNull() }

    fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
