package com.fenvovik.YSPocketTools

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.fenvovik.YSPocketTools.AndroidTools.getNoticeInfo
import com.fenvovik.YSPocketTools.AndroidTools.startService
import com.fenvovik.YSPocketTools.ad.adSdkSplashListener
import com.fenvovik.YSPocketTools.ui.FirstuidToMainUid
import com.fenvovik.YSPocketTools.utils.loadBoolean
import com.fenvovik.YSPocketTools.utils.loadMainUID
import com.fenvovik.YSPocketTools.utils.loadString
import com.fenvovik.YSPocketTools.utils.saveMainCookie
import com.fenvovik.YSPocketTools.utils.saveMainUID
import com.fenvovik.YSPocketTools.utils.saveString
import pro.dxys.ad.AdSdkSplash
import pro.dxys.ad.listener.OnAdSdkSplashListener

/**
 * The launcher screen: the main page (MainActivityContent) with its overlays.
 */
class MainActivity : AppCompatActivity() {
    val viewModel: MainViewModel by viewModels()
    val context: Context get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel outlives recreate(): after an account switch the saved main account is read
        // again and the loading overlay that the switch showed is cleared.
        viewModel.mainUID = loadMainUID()
        viewModel.pageLoadingState = false
        // With a main account, the basic service (automatic check-in, reminders) runs from the app's opening.
        if (viewModel.mainUID != "123456789") startService.startBasicService(application)
        // The notice and update check, on its own thread.
        getNoticeInfo(viewModel, this)
        setContent {
            YSComposeTheme {
                MainActivityContent(this).invoke()
                // The agreement shows on the first start only; agreeing saves "firstStart".
                if (loadBoolean("firstStart", true)) FirstStartDialog(this)
            }
        }
    }

    /** Clears the main account's slot, then the first remaining slot becomes the main account. */
    fun deleteMainUid() {
        val uid = loadMainUID()
        for (i in 0..9) {
            if (loadString("uid$i") == uid) {
                saveString("uid$i", "123456789")
                saveString("cookie$i", "123456789")
            }
        }
        saveMainUID("123456789")
        saveMainCookie("123456789")
        FirstuidToMainUid()
        viewModel.mainUID = loadMainUID()
    }

    /** The in-app splash: the ad SDK shows in a container, and its completion ends the splash. */
    @Composable
    fun androidviewSplash() {
        AndroidView(modifier = Modifier.fillMaxSize(), factory = { context ->
            FrameLayout(context).also { container ->
                AdSdkSplash(this, container, object : OnAdSdkSplashListener by adSdkSplashListener {
                    override fun onComplete(p0: Boolean?, p1: String?) {
                        adSdkSplashListener.onComplete(p0, p1)
                        viewModel.kaipingAD = false
                    }
                }).show()
            }
        })
    }

    @Composable
    fun SeniorLoginSelect(context: Context, onDismissRequest: () -> Unit) {
        val showLoading = remember { mutableStateOf(false) }
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            SeniorLoginSelectCard(showLoading, onDismissRequest, context)
        }
    }

    @Composable
    fun AnimatedVisibilityScope.seniorLoginSelectContent() = SeniorLoginSelectContent(this@MainActivity).invoke(this)

    @Composable
    fun AnimatedVisibilityScope.supportDialogContent() = SupportDialogContent(this@MainActivity).invoke(this)

    @Composable
    fun AnimatedVisibilityScope.loginContent() = LoginDialogContent(this@MainActivity).invoke(this)

    @Composable
    fun AnimatedVisibilityScope.cookieBoxContent() = CookieInputContent(this@MainActivity).invoke(this)

    @Composable
    fun AnimatedVisibilityScope.signMessageContent() = SignDialogContent(this@MainActivity).invoke(this)

    fun settingBoxDismiss() = HideSettingBox(this).invoke()

    fun settingBoxConfirm() = SignClick(this).invoke()
}
