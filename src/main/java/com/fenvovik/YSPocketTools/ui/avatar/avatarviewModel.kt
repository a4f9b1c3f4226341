package com.fenvovik.YSPocketTools.ui.avatar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.fenvovik.YSPocketTools.entity.avater.GetAvatarJson
import com.fenvovik.YSPocketTools.utils.loadFile
import com.fenvovik.YSPocketTools.utils.loadMainUID
import com.fenvovik.YSPocketTools.utils.saveFile

/**
 * Each mutableStateOf field recomposes the composables that read it whenever it is reassigned, so
 * screens can bind to these fields directly.
 */
class avatarviewModel : ViewModel() {
    var uid by mutableStateOf("")
    var userInfoJson by mutableStateOf(
        GetAvatarJson()
    )
    var userInfo by mutableStateOf("")
    var pageLoadingState by mutableStateOf(false)
    var loadingMassageAvatar by mutableStateOf("")
    var ttl by mutableStateOf(0)
    var nickname by mutableStateOf("")
    var level by mutableStateOf(0)
    var signature by mutableStateOf("")
    var worldLevel by mutableStateOf(0)
    var nameCardId by mutableStateOf(0)
    var finishAchievementNum by mutableStateOf(0)
    var towerFloorIndex by mutableStateOf(0)
    var towerLevelIndex by mutableStateOf(0)
    var showNameCardId by mutableStateOf(0)
    var profilePicture by mutableStateOf(0)//头像
    var profilePictureName by mutableStateOf("")//头像名称
    var profilePictureUrl by mutableStateOf("")//头像url
    var talentNum by mutableStateOf(0)
    /**
     * Unlike the fields around it, this is a plain property, so assigning a new map is not seen by
     * Compose and shows up only when something else recomposes.
     */
    var coserImagemap: Map<Int, usefulAttrInfoMap> = mutableMapOf()
    /**
     * Every attribute starts null, so null means it was never assigned.
     */
    class usefulAttrInfoMap{
        var hp : Int?=null
        var atk : Int?=null
        var def : Int?=null
        var phy : Int?=null
        var cp : Int?=null
        var cd : Int?=null
        var mastery : Int?=null
        var recharge : Int?=null
        var heal : Int?=null
        var dmg : Int?=null
    }
    var settingBoxState by mutableStateOf(false)
    var supportDialogState by mutableStateOf(false)
    var loadingMassage by mutableStateOf("")

    // 角色展柜 (showcase): the setting dialog clears the saved record, then the values load again.
    /** Empties the merged record saved for uid and the shown data; true once the record is empty. */
    fun clearData(): Boolean {
        saveFile("", "getenka$uid")
        userInfo = ""
        userInfoJson = GetAvatarJson()
        return loadFile("getenka$uid") == ""
    }

    /** Loads the main UID's characters (TidyEnka, on its own thread). */
    fun initializeValue() {
        uid = loadMainUID()
        TidyEnka(uid, this)
    }
}
