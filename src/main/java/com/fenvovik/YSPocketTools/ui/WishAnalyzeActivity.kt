/*
 * Wish record analysis screen backed by wishAnalyzeviewModel, with MainViewModel used only by the
 * support dialog. On creation it either shows an ad dialog or sets a loading message, then loads
 * wish data on a background thread while the UI composes. Each overlay (settings, support,
 * loading, fix box, fix selection) is shown only while its boolean flag in the view model is true,
 * and the overlays' callbacks clear those flags to hide them. A timer task shows an interstitial
 * ad once the stored unifiedAD flag becomes true. clearViewModel resets every analysis field to
 * its empty value.
 */
package com.fenvovik.YSPocketTools.ui

import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material.Surface
import androidx.core.view.WindowCompat
import com.fenvovik.YSPocketTools.AndroidTools.ClipBoard
import com.fenvovik.YSPocketTools.AndroidTools.OpenApp
import com.fenvovik.YSPocketTools.AndroidTools.aiFaDianHelpUrl
import com.fenvovik.YSPocketTools.AndroidTools.getCharArray
import com.fenvovik.YSPocketTools.AndroidTools.getWeaponArray
import com.fenvovik.YSPocketTools.AndroidTools.wishFuns
import com.fenvovik.YSPocketTools.AndroidTools.zhifubaoUrl
import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.ad.adSdkDialogListener
import com.fenvovik.YSPocketTools.ui.layoutItem.supportDialog
import com.fenvovik.YSPocketTools.ui.plugin.LoadingView
import com.fenvovik.YSPocketTools.ui.ui.theme.YSPocketToolsTheme
import com.fenvovik.YSPocketTools.utils.loadBoolean
import com.fenvovik.YSPocketTools.utils.loadInt
import com.fenvovik.YSPocketTools.utils.loadMainUID
import com.fenvovik.YSPocketTools.utils.loadString
import com.fenvovik.YSPocketTools.utils.mainHandler
import com.fenvovik.YSPocketTools.utils.saveBoolean
import com.fenvovik.YSPocketTools.utils.saveInt
import com.fenvovik.YSPocketTools.utils.toast
import com.fenvovik.test.ui.settingDialogWish
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import java.util.Timer
import java.util.TimerTask
import pro.dxys.ad.AdSdkDialog

class wishAnalyzeActivity : ComponentActivity() {
    val viewModel: wishAnalyzeviewModel by viewModels()
    val viewModel2: MainViewModel by viewModels()

    var iad: UnifiedInterstitialAD? = null
    val context = this

    /**
     * Timer(true) runs its thread as a daemon, so a pending task does not keep the process alive.
     */
    private val timerLoadAD = Timer(true)
    private val taskLoadAD: TimerTask = object : TimerTask() {
        override fun run() {
            // Clears the flag before showing, so each time the flag is set yields at most one ad.
            if(loadBoolean("unifiedAD", false)) {
                saveBoolean("unifiedAD", false)

                mainHandler.post{
                    // The ad is shown through mainHandler because TimerTask.run executes on the
                    // timer thread, not the UI thread; iad must already be assigned, since it is
                    // dereferenced with !!.
                    iad!!.show(this@wishAnalyzeActivity)
                    // The counter key is the main UID with UnifiedADNum appended: UID 100 gives
                    // 100UnifiedADNum, and a stored 0 becomes 1.
                    saveInt(loadMainUID()+"UnifiedADNum", loadInt(loadMainUID()+"UnifiedADNum", 0) + 1)
                    Log.i("UnifiedADNumAdDD", "+1")
                }
                // Cancelling the timer stops further runs once the ad has been shown.
                timerLoadAD.cancel()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only an interstitial that was actually created is destroyed.
        if(iad != null) {
            iad!!.destroy()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Resetting the flag at startup keeps a value left from an earlier visit from making the
        // timer task show an ad straight away.
        saveBoolean("unifiedAD", false)
        // A missing UnifiedAD preference defaults to the Yes string, so the ad dialog is shown
        // unless the user has stored another value.
        if(loadString("UnifiedAD", getString(R.string.Yes)) == getString(R.string.Yes)) {
            AdSdkDialog(this, adSdkDialogListener).show()
        } else {
            // When ads are off, a fixed message is put in loadingMassage instead.
            viewModel.loadingMassage = "\u62bd\u5361\u4fe1\u606f\u83b7\u53d6\u7684\u65f6\u95f4\u8fdc\u8fdc\u6bd4\u5e7f\u544a\u65f6\u95f4\u957f\n\u6b64\u5904\u5e7f\u544a\u5b8c\u5168\u4e0d\u5f71\u54cd\u52a0\u8f7d\u901f\u5ea6\n\u76ee\u524d\u8f6f\u4ef6\u7684\u66f4\u65b0\u548c\u4fe1\u606f\u641c\u96c6\u670d\u52a1\u5668\u5df2\u5b95\u673a\n\u540e\u7eed\u6253\u7b97\u5347\u7ea7\u670d\u52a1\u5668\u505a\u62bd\u5361\u4fe1\u606f\u5907\u4efd\n\u5e76\u4e14\u8f6f\u4ef6\u7684\u5e7f\u544a\u51e0\u4e4e\u4e0d\u5f71\u54cd\u4f7f\u7528\u4f53\u9a8c\n\u5e0c\u671b\u60a8\u80fd\u53bb\u8bbe\u7f6e\u9875\u9762\u6253\u5f00\u5e7f\u544a\u652f\u6301\u4f5c\u8005"
        }


        //加载抽卡信息
        val runnable = Thread(Runnable{
            // pageLoadingState stays true for the whole load, which keeps LoadingView on screen
            // below.
            viewModel.pageLoadingState = true
            // The WishWeb preference defaults to true when unset and is passed as getWishtotal's
            // second argument.
            wishFuns.getWishtotal(viewModel, loadBoolean("WishWeb", true))

            // The character and weapon arrays are fetched only after getWishtotal returns, since
            // all three steps run one after another on this thread.
            getCharArray(viewModel)
            getWeaponArray(viewModel)
            viewModel.pageLoadingState = false
        })
        runnable.start()



        setContent {
            YSPocketToolsTheme() {
                // WishAnalyzeContent draws the top bar: back closes the page, settings opens the setting dialog
                Surface {
                    WishAnalyzeContent(this@wishAnalyzeActivity)()
                }
            }
            // Composed only while settingBoxState is true; the dismiss lambda sets it false, which
            // removes the dialog.
            if(viewModel.settingBoxState){
                settingDialogWish(activity = this, context = context, viewModel = viewModel) {
                    viewModel.settingBoxState = false
                }
            }
            // AnimatedVisibility animates the support dialog in and out, and dismissing it clears
            // supportDialogState.
            AnimatedVisibility(viewModel.supportDialogState) {
                supportDialog(activity = this@wishAnalyzeActivity,
                    viewModel = viewModel2,
                    onDismissRequest = {viewModel.supportDialogState = false},
                    zhifubaoSupport = {zhifubaoUrl();toast(getString(R.string.zhifubaoclip))},
                    wechatSupport = {OpenApp.OpenWeiXin(context); ClipBoard.sendToClipBoard(context);toast(getString(R.string.weixinhelpclip))},
                    aifadainSupport = {aiFaDianHelpUrl()}
                )
            }
            // The empty trailing lambda means LoadingView is removed only when the background
            // thread clears pageLoadingState.
            if (viewModel.pageLoadingState) LoadingView(viewModel = viewModel) {

            }
            AnimatedVisibility(visible = viewModel.fixboxState) {
                // The close callback clears fixboxState, which hides this box.
                fixboxContent(activity = this@wishAnalyzeActivity) {
                    viewModel.fixboxState = false
                }
            }
            // Unlike the fix box, this content gets no close callback here, so fixboxSelectState
            // has to be cleared elsewhere.
            AnimatedVisibility(visible = viewModel.fixboxSelectState) {
                fixboxSelectContent(activity = this@wishAnalyzeActivity)
            }
        }
    }

}

//清除数据
fun clearViewModel(viewModel: wishAnalyzeviewModel) {
    // Resets the wish arrays to empty and clears every per-wish map, so results from an earlier
    // load cannot mix with new data.
    viewModel.getWishArray = arrayOf()
    viewModel.getWishIDArray = arrayOf()

    viewModel.getWish_gacha_type_map.clear()

    viewModel.getWish_item_id_map.clear()

    viewModel.getWish_count_map.clear()

    viewModel.getWish_time_map.clear()

    viewModel.getWish_name_map.clear()

    viewModel.getWish_item_type_map.clear()

    viewModel.getWish_rank_type_map.clear()

    viewModel.getWish_id_map.clear()

    viewModel.getWish_uigf_gacha_type_map.clear()


    // Five-star arrays, maps and counters are reset separately from the per-wish data above.
    viewModel.getWish_5rank_idArray = arrayOf()
    viewModel.getWish_5rank_resident_Array = arrayOf()
    viewModel.getWish_5rank_beginner_Array = arrayOf()
    viewModel.getWish_5rank_activity_Array = arrayOf()
    viewModel.getWish_5rank_weapon_Array = arrayOf()
    viewModel.paymented = 0

    viewModel.getWish_5rank_time_map.clear()

    viewModel.getWish_5rank_name_map.clear()

    viewModel.getWish_5rank_item_type_map.clear()

    viewModel.getWish_5rank_gacha_type_map.clear()

    viewModel.getWish_5rank_uigf_gacha_type_map.clear()

    viewModel.getWish_5rank_TIMES_map.clear()

    viewModel.smallTimes = ""

    viewModel.smallID = ""

    viewModel.smallName = ""

    //UP数据
    viewModel.paymented_activity = 0
    // Per-banner totals and averages go back to zero, with Float fields set to 0.0f.
    viewModel.paymented_resident = 0
    viewModel.paymented_weapon = 0
    viewModel.paymented_beginner = 0
    viewModel.summary_activity = 0
    viewModel.average_activity = 0.0f
    viewModel.summarygem_activity = 0
    viewModel.averagegem_activity = 0
    viewModel.averagegem_activity_Limit = 0
    viewModel.summary_resident = 0
    viewModel.average_resident = 0.0f
    viewModel.summarygem_resident = 0
    viewModel.averagegem_resident = 0
    viewModel.summary_Weapon = 0
    viewModel.average_Weapon = 0.0f
    viewModel.summarygem_Weapon = 0
    viewModel.averagegem_Weapon = 0

    //五星数据
    viewModel.waiTimes = 0
    // Rates are stored as formatted strings, so their reset value is the text 00.00 rather than a
    // number.
    viewModel.waiRates = "00.00"
    viewModel.waiRatesOpp = "00.00"
    viewModel.chou_648 = "00.00"
    viewModel.summary = 0
    viewModel.average = 0
    viewModel.summarygem = 0
    viewModel.averagegen = 0

    // Star-count totals and their rate strings are reset together, so counts and rates stay
    // consistent.
    viewModel.summary3star = 0
    viewModel.summary4star = 0
    viewModel.summary5star = 0
    viewModel.summary3starRates = "00.00"
    viewModel.summary4starRates = "00.00"
    viewModel.summary5starRates = "00.00"

    //弹窗
    viewModel.wishMessage = ""
    // Clears the fix dialog text and types and hides both fix overlays.
    viewModel.fixwishTitle = ""
    viewModel.fixwishType = 0
    viewModel.fixwishType2 = 0
    viewModel.fixboxState = false
    viewModel.fixboxSelectState = false
    viewModel.inputBoxContent = ""
    viewModel.fixAdd5Star = ""
}
