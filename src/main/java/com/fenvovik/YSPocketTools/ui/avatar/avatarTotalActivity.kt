package com.fenvovik.YSPocketTools.ui.avatar

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.YSComposeTheme
import com.fenvovik.YSPocketTools.entity.avater.GetAvatarJson

/**
 * 角色展柜: the main UID's showcase characters, one page each, opened from the menu tab
 * (ui/AvatarTotalOpen). Its content is OnCreateContent; the characters load on opening.
 */
class avatarTotalActivity : ComponentActivity() {
    val viewModel: avatarviewModel by viewModels()
    val viewModel2: MainViewModel by viewModels()
    val context: Context get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            YSComposeTheme {
                OnCreateContent()
            }
        }
        viewModel.initializeValue()
    }

    /** The top bar's back button. */
    fun TopBarBack() = FinishActivityAction(this).invoke()

    /** The top bar's setting button: opens the setting dialog, whose confirm reloads the characters. */
    fun TopBarAction() = OpenSettingBoxAction(this).invoke()

    /** The page of character page in list, if there is one. */
    @Composable
    fun avatarEnkaMainPage(avatarJsonList: List<GetAvatarJson.AvatarInfoList>?, page: Int) {
        avatarJsonList?.getOrNull(page)?.let { CharacterEnkaPage(character = it) }
    }
}
