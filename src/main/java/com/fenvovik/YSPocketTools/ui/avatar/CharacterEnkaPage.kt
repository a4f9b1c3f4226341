/*
 * Draws one showcase character as a scrolling column coloured by element: a header row, the
 * constellation and talent bar, the fight prop bar, the weapon card, the total artifact score and
 * one card per artifact. Null fields read here fall back to an empty string, 0 or 1 and keep their
 * row, except the weapon, the artifact list and each artifact's sub stats, which are left out when
 * null. Every size and text size goes through enkaComposeUI.getWidthDp. Each card draws its
 * rounded background on a Canvas behind its content.
 */
package com.fenvovik.YSPocketTools.ui.avatar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.fenvovik.YSPocketTools.entity.avater.GetAvatarJson
import com.fenvovik.YSPocketTools.ui.ui.theme.LocalColor
import com.fenvovik.YSPocketTools.utils.imageUrlToBitmap
import java.util.Locale

/**
 * One character of the showcase: name, level and constellation count, constellations and talent
 * levels, fight props, weapon, and each artifact with its score and the total.
 */
@Composable
fun CharacterEnkaPage(character: GetAvatarJson.AvatarInfoList) {
    // A missing element becomes "", and that empty string still goes to the background and icon
    // lookups below.
    val element = character.Element ?: ""
    // The background comes before the scroll, so it fills the visible area; the padding comes
    // after it, so it pads the scrolled content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(enkaComposeUI.getBackColor(element))
            .verticalScroll(rememberScrollState())
            .padding(enkaComposeUI.getWidthDp(10f)),
        verticalArrangement = Arrangement.spacedBy(enkaComposeUI.getWidthDp(6f))
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(id = enkaComposeUI.getElementIcon(element)),
                contentDescription = character.ElementChS ?: "",
                modifier = Modifier.size(enkaComposeUI.getWidthDp(24f))
            )
            Spacer(modifier = Modifier.width(enkaComposeUI.getWidthDp(6f)))
            enkaText(character.avatarName ?: "", 20f, true)
            Spacer(modifier = Modifier.width(enkaComposeUI.getWidthDp(10f)))
            enkaText("Lv.${character.Levelm ?: ""}", 15f, true)
            Spacer(modifier = Modifier.width(enkaComposeUI.getWidthDp(10f)))
            // A null count shows as 0命.
            enkaText("${character.talentNum ?: 0}命", 15f, true)
        }
        enkaComposeUI.constAndSkillBar(character, enkaComposeUI.getWidthDp(48f))
        enkaComposeUI.porpDataBar(character, enkaComposeUI.getWidthDp(140f))
        character.weaponDatas?.let { weaponBar(it) }
        // mark prints one decimal with Locale.ROOT, so the decimal point stays a dot on any
        // device; a null total shows as 0.0.
        enkaText("圣遗物总评分 ${mark(character.TotalequipMark)}（${character.MarkType ?: ""}）", 15f, true)
        // Artifacts are ordered by idx, with a null idx counted as 0; sortedBy keeps list order
        // among equal keys, so two pieces with idx 0 stay in the order given.
        character.reliquaryDatas?.sortedBy { it.idx ?: 0 }?.forEach { reliquaryBar(it) }
    }
}

@Composable
private fun weaponBar(weapon: GetAvatarJson.AvatarInfoList.weaponDatasInfo) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // matchParentSize sizes the Canvas to the Box without counting toward the Box's size, so
        // the Row alone sets that size and the background fits the card.
        Canvas(modifier = Modifier.matchParentSize()) { EnkaWeaponBarFadedRoundBg(this) }
        Row(
            modifier = Modifier.padding(enkaComposeUI.getWidthDp(6f)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null rarity passes 0 to the background lookup.
            itemIcon(weapon.equipUrl, weapon.rankLevel ?: 0)
            Spacer(modifier = Modifier.width(enkaComposeUI.getWidthDp(8f)))
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    enkaText(weapon.name ?: "", 15f, true)
                    Spacer(modifier = Modifier.width(enkaComposeUI.getWidthDp(6f)))
                    Box {
                        Canvas(modifier = Modifier.matchParentSize()) { EnkaWeaponBarFullRoundBg(this) }
                        Text(
                            "精炼${weapon.affix ?: 1}",
                            modifier = Modifier.padding(horizontal = enkaComposeUI.getWidthDp(4f)),
                            color = LocalColor.enkaTextH,
                            fontSize = 12.sp
                        )
                    }
                }
                // Null stats leave empty slots, so a weapon with no sub stat ends in spaces.
                enkaText("Lv.${weapon.elevel ?: ""}  ${weapon.mainName ?: ""} ${weapon.mainValue ?: ""}  ${weapon.subName ?: ""} ${weapon.subValueText ?: ""}", 13f)
            }
        }
    }
}

@Composable
private fun reliquaryBar(piece: GetAvatarJson.AvatarInfoList.reliquaryDatasInfo) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // Only the title part of the card gets the drawn background; the sub stat lines below
            // sit outside this Box.
            Canvas(modifier = Modifier.matchParentSize()) { ReliquaryTitleBarEnkaBackground(this) }
            Row(
                modifier = Modifier.padding(enkaComposeUI.getWidthDp(4f)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                itemIcon(piece.equipUrl, piece.rankLevel ?: 0)
                Spacer(modifier = Modifier.width(enkaComposeUI.getWidthDp(8f)))
                Column {
                    enkaText("${piece.name ?: ""} +${piece.elevel ?: 0}", 14f, true)
                    enkaText("${piece.mainName ?: ""} ${piece.mainstatText ?: ""}", 13f)
                    enkaText("评分 ${mark(piece.equipMark)}", 13f, true)
                }
            }
        }
        // One line per sub stat; a null list shows no lines.
        piece.Substats?.forEach { enkaText("${it.appendPropName ?: ""} ${it.statValueText ?: ""}", 13f) }
    }
}

/** The item's image on its rarity background, when the image is on the device. */
@Composable
private fun itemIcon(url: String?, rare: Int) {
    // Both images are centred in the 44-unit box, and the bitmap is drawn second, so it covers the
    // rarity background.
    Box(modifier = Modifier.size(enkaComposeUI.getWidthDp(44f)), contentAlignment = Alignment.Center) {
        Image(painter = painterResource(id = enkaComposeUI.getItemBGImg(rare)), contentDescription = "")
        // A null url passes "0"; when no bitmap comes back, only the rarity background shows.
        imageUrlToBitmap(url ?: "0", "icon")?.let {
            Image(bitmap = it.asImageBitmap(), contentDescription = "")
        }
    }
}

@Composable
private fun enkaText(text: String, size: Float, bold: Boolean = false) {
    // Whatever number of dp getWidthDp returns becomes the same number of sp; for example, a
    // result of 18dp gives 18sp text.
    Text(
        text = text,
        color = LocalColor.enkaTextH,
        fontSize = (enkaComposeUI.getWidthDp(size).value).sp,
        fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal
    )
}

/** A score with one decimal, e.g. 35.76 gives "35.8". */
private fun mark(value: Double?): String = String.format(Locale.ROOT, "%.1f", value ?: 0.0)
