/*
 * Holds the state of an image-show screen in a ViewModel, so it outlives configuration changes
 * such as rotation. Most fields are Compose snapshot state, so composables that read them
 * recompose when they are assigned. Strings start empty, numbers start at zero and flags start
 * false until other code fills them.
 */
package com.fenvovik.YSPocketTools.ui.imageShow

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.fenvovik.YSPocketTools.entity.avater.GetAvatarJson

class imageShowviewModel : ViewModel(){

    var uid by mutableStateOf("")

    var userInfoJson by mutableStateOf(GetAvatarJson())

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

    var profilePicture by mutableStateOf(0)

    var profilePictureName by mutableStateOf("")

    var profilePictureUrl by mutableStateOf("")

    var talentNum by mutableStateOf(0)

    /**
     * A plain map rather than snapshot state, so neither adding entries nor replacing the map
     * triggers recomposition by itself; entries are keyed by Int.
     */
    var coserImagemap: MutableMap<Int,usefulAttrInfoMap> = mutableMapOf()

    var settingBoxState by mutableStateOf(false)

    var supportDialogState by mutableStateOf(false)

    var loadingMassage by mutableStateOf("")
    /**
     * Every attribute starts null, which tells an unset value apart from a real zero.
     */
    class usefulAttrInfoMap{
        var hp:Int? = null
        var atk:Int? = null
        var def:Int? = null
        var cp:Int? = null
        var cd:Int? = null
        var mastery:Int? = null
        var recharge:Int? = null
        var heal:Int? = null
        var dmg:Int? = null
        var phy:Int? = null
    }
}
