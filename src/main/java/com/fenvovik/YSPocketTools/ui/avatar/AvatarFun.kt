/*
 * Turns a player's character showcase into one JSON document for the avatar screen and gives each
 * equipped artifact a score. TidyEnka does all the work on its own thread. It loads the raw
 * showcase text from the network or a local cache, merges in characters from older cached and
 * cloud-backed records, and looks up names and ids in a fetched data table. It then builds one
 * entry per character from getPropObject, TidyWeapon and the artifact loops. Scoring reads weight
 * templates from the lazily fetched usefulAttrRe table through getAtterWeight, divides by
 * getAtterMean and rescales against getTotalMark. The finished document is saved, uploaded and
 * published through viewModel.userInfo and userInfoJson, while viewModel.pageLoadingState marks
 * the run as in progress.
 */
package com.fenvovik.YSPocketTools.ui.avatar

import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.fenvovik.YSPocketTools.entity.avater.GetAvatarJson
import com.fenvovik.YSPocketTools.entity.avater.GetysDatasInfo
import com.fenvovik.YSPocketTools.entity.avater.getEnkaJson
import com.fenvovik.YSPocketTools.entity.avater.usefulAttrJson
import com.fenvovik.YSPocketTools.http.HTTPs.getHTTPs
import com.fenvovik.YSPocketTools.http.HTTPs.getImage
import com.fenvovik.YSPocketTools.utils.Constant
import com.fenvovik.YSPocketTools.utils.loadFile
import com.fenvovik.YSPocketTools.utils.saveFile
import com.fenvovik.YSPocketTools.utils.getOnePoint
import com.fenvovik.YSPocketTools.utils.getOnePointPer
import com.fenvovik.YSPocketTools.utils.getZhengshuPersents
import com.fenvovik.YSPocketTools.utils.toast
import com.fenvovik.YSPocketTools.utils.loadInt
import com.fenvovik.YSPocketTools.utils.saveInt

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Scans the list for the first entry whose id, as text, equals avatarId as text, and returns that
 * entry's name. It returns "" when nothing matches or the list is empty. A null avatarId is
 * compared as the text "null". For two characters, TidyEnka passes ids with a skillDepotId suffix,
 * so a name is found only if the table holds that exact "id-depot" key.
 */
fun getAvatarName(avatarList:List<GetysDatasInfo.avatarDatasInfo>,avatarId:String?):String
{
    // The ids are compared as strings, so a numeric id in the table and a numeric id passed in as
    // text still match.
    for(i in avatarList.indices)
        if (avatarId.toString()==avatarList[i].id.toString())
            return avatarList[i].name.toString()
    return ""
}

/**
 * The URL comes from imageUrl alone, so a null imageUrl gives a path ending in "null.png".
 */
fun getimageUrl(imageUrl:String?,avatarName:String):String
{
    return "http://data-host.example/img/avatar/$imageUrl.png"
}
/**
 * The URL comes from imageUrl alone under the image root, so a null imageUrl gives "null.png".
 */
fun getEquipUrl(imageUrl:String?,equipType:String):String
{
    return "http://data-host.example/img/$imageUrl.png"
}
/**
 * TidyEnka passes the character's Element text, or "" when it is absent, which gives a file name
 * of "bg-.jpg".
 */
fun getBackImgUrl(Element:String):String
{
    return "http://data-host.example/img/icon/bg-$Element.jpg"
}
/**
 * Builds the FightProp object stored for each character. Each stat is read from fightPropMap by an
 * integer key, with 0.0 when the key is absent. It is stored under its nameid as an object holding
 * title, nameid, format, value and text. The key for each entry is the one read into its variable
 * above it.
 */
fun getPropObject(avatarEnkaInfo: getEnkaJson.AvatarInfoList):JsonObject
{
    // fightPropMap!! throws when the map is null. Under TidyEnka, that exception ends the whole
    // run in its catch block.
    val fightPropMap= avatarEnkaInfo.fightPropMap!!
    // The base values, the three maxima and elemental mastery go through getZhengshuPersents and
    // are tagged "comma". Every other stat goes through getOnePointPer and is tagged "pct".
    val basehp = getZhengshuPersents(fightPropMap[1]?:0.0)
    val baseatk = getZhengshuPersents(fightPropMap[4]?:0.0)
    val basedef = getZhengshuPersents(fightPropMap[7]?:0.0)
    val hp = getZhengshuPersents(fightPropMap[2000]?:0.0)
    val atk = getZhengshuPersents(fightPropMap[2001]?:0.0)
    val def = getZhengshuPersents(fightPropMap[2002]?:0.0)
    // By the entries built below, key 20 feeds CRITRate, 22 feeds CRITDMG, 23 feeds Recharge and
    // 26 feeds Healing. Key 28 feeds Elemental, which is formatted as a comma number rather than a
    // percentage.
    val cpnum = getOnePointPer(fightPropMap[20]?:0.0)
    val cdnum = getOnePointPer(fightPropMap[22]?:0.0)
    val recharge = getOnePointPer(fightPropMap[23]?:0.0)
    val heal = getOnePointPer(fightPropMap[26]?:0.0)
    val mastery = getZhengshuPersents(fightPropMap[28]?:0.0)
    // Key 29 feeds PhysicalRES and key 30 feeds PhysicalDMG. Keys 40 to 46 feed the seven
    // elemental damage entries and keys 50 to 56 the matching resistances, in the same element
    // order: fire, electric, water, grass, wind, rock, ice.
    val wulires = getOnePointPer(fightPropMap[29]?:0.0)
    val wudmg = getOnePointPer(fightPropMap[30]?:0.0)
    val firedmg = getOnePointPer(fightPropMap[40]?:0.0)
    val elecdmg = getOnePointPer(fightPropMap[41]?:0.0)
    val waterdmg = getOnePointPer(fightPropMap[42]?:0.0)
    val grassdmg = getOnePointPer(fightPropMap[43]?:0.0)

    val winddmg = getOnePointPer(fightPropMap[44]?:0.0)
    val rockdmg = getOnePointPer(fightPropMap[45]?:0.0)
    val ragedmg = getOnePointPer(fightPropMap[46]?:0.0)
    val fireres = getOnePointPer(fightPropMap[50]?:0.0)
    val elecres = getOnePointPer(fightPropMap[51]?:0.0)
    val waterres = getOnePointPer(fightPropMap[52]?:0.0)
    val grassres = getOnePointPer(fightPropMap[53]?:0.0)
    val windres = getOnePointPer(fightPropMap[54]?:0.0)
    val rockres = getOnePointPer(fightPropMap[55]?:0.0)
    val rageres = getOnePointPer(fightPropMap[56]?:0.0)
    // In each entry, "value" holds the formatted number and "text" holds its string form. Pct
    // entries append "%" to that string, and comma entries use the string as it is.
    val ObJson= JsonObject()
    val BaseHPJson=JsonObject()
    BaseHPJson.addProperty("title","基础生命值")
    BaseHPJson.addProperty("nameid","BaseHP")
    BaseHPJson.addProperty("format","comma")
    BaseHPJson.addProperty("value",basehp)
    BaseHPJson.addProperty("text",basehp.toString())
    ObJson.add("BaseHP",BaseHPJson)
    val BaseATKJson=JsonObject()
    BaseATKJson.addProperty("title","基础攻击力")
    BaseATKJson.addProperty("nameid","BaseATK")
    BaseATKJson.addProperty("format","comma")
    BaseATKJson.addProperty("value",baseatk)
    BaseATKJson.addProperty("text",baseatk.toString())
    ObJson.add("BaseATK",BaseATKJson)
    val BaseDEFJson=JsonObject()
    BaseDEFJson.addProperty("title","基础防御力")
    BaseDEFJson.addProperty("nameid","BaseDEF")
    BaseDEFJson.addProperty("format","comma")
    BaseDEFJson.addProperty("value",basedef)
    BaseDEFJson.addProperty("text",basedef.toString())
    ObJson.add("BaseDEF",BaseDEFJson)
    val HPjson=JsonObject()
    HPjson.addProperty("title","生命值上限")
    HPjson.addProperty("nameid","MaxHP")
    HPjson.addProperty("format","comma")
    HPjson.addProperty("value",hp)
    HPjson.addProperty("text",hp.toString())
    ObJson.add("MaxHP",HPjson)
    val ATKjson=JsonObject()
    ATKjson.addProperty("title","攻击力")
    ATKjson.addProperty("nameid","ATK")
    ATKjson.addProperty("format","comma")
    ATKjson.addProperty("value",atk)
    ATKjson.addProperty("text",atk.toString())
    ObJson.add("ATK",ATKjson)
    val DEFjson=JsonObject()
    DEFjson.addProperty("title","防御力")
    DEFjson.addProperty("nameid","DEF")
    DEFjson.addProperty("format","comma")
    DEFjson.addProperty("value",def)
    DEFjson.addProperty("text",def.toString())
    ObJson.add("DEF",DEFjson)
    val CPRATEjson=JsonObject()
    CPRATEjson.addProperty("title","暴击率")
    CPRATEjson.addProperty("nameid","CRITRate")
    CPRATEjson.addProperty("format","pct")
    CPRATEjson.addProperty("value",cpnum)
    CPRATEjson.addProperty("text","${cpnum}%")
    ObJson.add("CRITRate",CPRATEjson)
    val cpdmgjson=JsonObject()
    cpdmgjson.addProperty("title","暴击伤害")
    cpdmgjson.addProperty("nameid","CRITDMG")
    cpdmgjson.addProperty("format","pct")
    cpdmgjson.addProperty("value",cdnum)
    cpdmgjson.addProperty("text","${cdnum}%")
    ObJson.add("CRITDMG",cpdmgjson)
    val rechargejson=JsonObject()
    rechargejson.addProperty("title","元素充能效率")
    rechargejson.addProperty("nameid","Recharge")
    rechargejson.addProperty("format","pct")
    rechargejson.addProperty("value",recharge)
    rechargejson.addProperty("text","${recharge}%")
    ObJson.add("Recharge",rechargejson)
    val healjson=JsonObject()
    healjson.addProperty("title","治疗加成")
    healjson.addProperty("nameid","Healing")
    healjson.addProperty("format","pct")
    healjson.addProperty("value",heal)
    healjson.addProperty("text","${heal}%")
    ObJson.add("Healing",healjson)
    val masteryjson=JsonObject()
    masteryjson.addProperty("title","元素精通")
    masteryjson.addProperty("nameid","Elemental")
    masteryjson.addProperty("format","comma")
    masteryjson.addProperty("value",mastery)
    masteryjson.addProperty("text",mastery.toString())
    ObJson.add("Elemental",masteryjson)
    val wudmgjson=JsonObject()
    wudmgjson.addProperty("title","物理伤害加成")
    wudmgjson.addProperty("nameid","PhysicalDMG")
    wudmgjson.addProperty("format","pct")
    wudmgjson.addProperty("value",wudmg)
    wudmgjson.addProperty("text","${wudmg}%")
    ObJson.add("PhysicalDMG",wudmgjson)
    val firedmgjson=JsonObject()
    firedmgjson.addProperty("title","火元素伤害加成")
    firedmgjson.addProperty("nameid","FireDMG")
    firedmgjson.addProperty("format","pct")
    firedmgjson.addProperty("value",firedmg)
    firedmgjson.addProperty("text","${firedmg}%")
    ObJson.add("FireDMG",firedmgjson)
    val elecdmgjson=JsonObject()
    elecdmgjson.addProperty("title","雷元素伤害加成")
    elecdmgjson.addProperty("nameid","ElectricDMG")
    elecdmgjson.addProperty("format","pct")
    elecdmgjson.addProperty("value",elecdmg)
    elecdmgjson.addProperty("text","${elecdmg}%")
    ObJson.add("ElectricDMG",elecdmgjson)
    val waterdmgjson=JsonObject()
    waterdmgjson.addProperty("title","水元素伤害加成")
    waterdmgjson.addProperty("nameid","WaterDMG")
    waterdmgjson.addProperty("format","pct")
    waterdmgjson.addProperty("value",waterdmg)
    waterdmgjson.addProperty("text","${waterdmg}%")
    ObJson.add("WaterDMG",waterdmgjson)
    val grassdmgjson=JsonObject()
    grassdmgjson.addProperty("title","草元素伤害加成")
    grassdmgjson.addProperty("nameid","GrassDMG")
    grassdmgjson.addProperty("format","pct")
    grassdmgjson.addProperty("value",grassdmg)
    grassdmgjson.addProperty("text","${grassdmg}%")
    ObJson.add("GrassDMG",grassdmgjson)
    val winddmgjson=JsonObject()
    winddmgjson.addProperty("title","风元素伤害加成")
    winddmgjson.addProperty("nameid","WindDMG")
    winddmgjson.addProperty("format","pct")
    winddmgjson.addProperty("value",winddmg)
    winddmgjson.addProperty("text","${winddmg}%")
    ObJson.add("WindDMG",winddmgjson)
    val rockdmgjson=JsonObject()
    rockdmgjson.addProperty("title","岩元素伤害加成")
    rockdmgjson.addProperty("nameid","RockDMG")
    rockdmgjson.addProperty("format","pct")
    rockdmgjson.addProperty("value",rockdmg)
    rockdmgjson.addProperty("text","${rockdmg}%")
    ObJson.add("RockDMG",rockdmgjson)
    val ragedmgjson=JsonObject()
    ragedmgjson.addProperty("title","冰元素伤害加成")
    ragedmgjson.addProperty("nameid","IceDMG")
    ragedmgjson.addProperty("format","pct")
    ragedmgjson.addProperty("value",ragedmg)
    ragedmgjson.addProperty("text","${ragedmg}%")
    ObJson.add("IceDMG",ragedmgjson)
    val wulijson=JsonObject()
    wulijson.addProperty("title","物理抗性")
    wulijson.addProperty("nameid","PhysicalRES")
    wulijson.addProperty("format","pct")
    wulijson.addProperty("value",wulires)
    wulijson.addProperty("text","${wulires}%")
    ObJson.add("PhysicalRES",wulijson)
    val firejson=JsonObject()
    firejson.addProperty("title","火元素抗性")
    firejson.addProperty("nameid","FireRES")
    firejson.addProperty("format","pct")
    firejson.addProperty("value",fireres)
    firejson.addProperty("text","${fireres}%")
    ObJson.add("FireRES",firejson)
    val electricjson=JsonObject()
    electricjson.addProperty("title","雷元素抗性")
    electricjson.addProperty("nameid","ElectricRES")
    electricjson.addProperty("format","pct")
    electricjson.addProperty("value",elecres)
    electricjson.addProperty("text","${elecres}%")
    ObJson.add("ElectricRES",electricjson)
    val waterjson=JsonObject()
    waterjson.addProperty("title","水元素抗性")
    waterjson.addProperty("nameid","WaterRES")
    waterjson.addProperty("format","pct")
    waterjson.addProperty("value",waterres)
    waterjson.addProperty("text","${waterres}%")
    ObJson.add("WaterRES",waterjson)
    val grassjson=JsonObject()
    grassjson.addProperty("title","草元素抗性")
    grassjson.addProperty("nameid","GrassRES")
    grassjson.addProperty("format","pct")
    grassjson.addProperty("value",grassres)
    grassjson.addProperty("text","${grassres}%")
    ObJson.add("GrassRES",grassjson)
    val windjson=JsonObject()
    windjson.addProperty("title","风元素抗性")
    windjson.addProperty("nameid","WindRES")
    windjson.addProperty("format","pct")
    windjson.addProperty("value",windres)
    windjson.addProperty("text","${windres}%")
    ObJson.add("WindRES",windjson)
    val rockjson=JsonObject()
    rockjson.addProperty("title","岩元素抗性")
    rockjson.addProperty("nameid","RockRES")
    rockjson.addProperty("format","pct")
    rockjson.addProperty("value",rockres)
    rockjson.addProperty("text","${rockres}%")
    ObJson.add("RockRES",rockjson)
    val ragejson=JsonObject()
    ragejson.addProperty("title","冰元素抗性")
    ragejson.addProperty("nameid","IceRES")
    ragejson.addProperty("format","pct")
    ragejson.addProperty("value",rageres)
    ragejson.addProperty("text","${rageres}%")
    ObJson.add("IceRES",ragejson)



    // Gson's JsonObject keeps insertion order, so anyone iterating the result sees BaseHP first
    // and IceRES last.
    return ObJson
}
/**
 * Scans the equip list for items whose flat.itemType is ITEM_WEAPON and writes that weapon's
 * fields into one object, returned together with the weapon's name. With no weapon entry the
 * result is ("", empty object). With more than one, the later weapon's values replace the earlier
 * ones under the same keys. equipList!! throws when the list is null.
 */
fun TidyWeapon(avatarEnkaInfo: getEnkaJson.AvatarInfoList,weaponList: List<GetysDatasInfo.weaponDatasInfo>):Pair<String,JsonObject>{
    val ObJson = JsonObject()
    val equipList = avatarEnkaInfo.equipList!!
    var weaponName=""
    // Every equip entry is visited. Artifacts share this list but are skipped here and handled by
    // TidyEnka's own loops.
    for(k in equipList.indices){
        if(equipList[k].flat?.itemType=="ITEM_WEAPON")
        {
            val itemid = equipList[k].itemId
            val elevel = equipList[k].weapon?.level
            val promoteLevel = equipList[k].weapon?.promoteLevel
            // affix starts at 1 and becomes an affixMap value plus one. When the map holds several
            // entries, the last one iterated wins; a null or empty map leaves 1. So a stored value
            // of 0 gives 1, and 4 gives 5.
            var affix=1
            equipList[k].weapon?.affixMap?.forEach{
                Log.i("affix精炼value", it.value.toString())
                affix = it.value + 1
            }
            val rankLevel=equipList[k].flat?.rankLevel
            val icon=equipList[k].flat?.icon.toString()
            // The icon URL comes from Constant and is handed to getImage.urlSaveToImage under
            // "icon", the same call every image in this file goes through.
            val equipUrl=Constant.getEquipimageUrl(icon)
            getImage.urlSaveToImage(equipUrl,"icon")
            // The weapon id is compared as text against the weaponList ids. An unknown weapon
            // gives "", which matches none of the weapon names that getAtterWeight tests.
            weaponName=getWeaponName(weaponList,itemid.toString())
            // The first weaponStats entry is the main stat. A null weaponStats makes mainPropId
            // the text "null", for which getflatName returns "".
            val mainPropId=equipList[k].flat?.weaponStats?.get(0)?.appendPropId.toString()
            val mainValue=equipList[k].flat?.weaponStats?.get(0)?.statValue
            val mainName=getflatName(mainPropId)
            var subPropId=""
            var subValue=0.0
            var subName=""
            // Weapons with a single stat have no second entry
            try{
                // A null second entry falls back to "" and 0.0 through the elvis operators. A
                // missing index throws, and the catch keeps the defaults.
                subPropId=equipList[k].flat?.weaponStats?.get(1)?.appendPropId ?: ""
                subValue=equipList[k].flat?.weaponStats?.get(1)?.statValue ?: 0.0
                subName=getflatName(subPropId)

            }catch (e : Exception){

            }
            // When there is no second stat, subPropId stays "". That makes subValueType "comma",
            // getflatType's default, and subValueText "", getflatText's default.
            val subValueType=getflatType(subPropId)
            val subValueText=getflatText(subPropId,subValue)

            // Nullable values such as elevel, promoteLevel, rankLevel and mainValue become JSON
            // null when absent, since Gson's addProperty maps a null value to JsonNull.
            ObJson.addProperty("itemId",itemid)
            ObJson.addProperty("name",weaponName)
            ObJson.addProperty("elevel",elevel)
            ObJson.addProperty("promoteLevel",promoteLevel)
            ObJson.addProperty("affix",affix)
            ObJson.addProperty("rankLevel",rankLevel)
            ObJson.addProperty("icon",icon)
            ObJson.addProperty("equipUrl",equipUrl)
            ObJson.addProperty("mainPropId",mainPropId)
            ObJson.addProperty("mainValue",mainValue)
            ObJson.addProperty("mainName",mainName)
            ObJson.addProperty("subPropId",subPropId)
            ObJson.addProperty("subName",subName)
            ObJson.addProperty("subValueType",subValueType)
            ObJson.addProperty("subValue",subValue)
            ObJson.addProperty("subValueText",subValueText)
        }
    }
    return Pair(weaponName,ObJson)
}
/**
 * Uses the same first-match scan as getAvatarName, over artifact data. It returns the artifact's
 * name, or "" when no id matches.
 */
fun getReliquaryName(reliquaryList: List<GetysDatasInfo.reliquaryDatasInfo>,reliquaryId:String?):String
{
    for(i in reliquaryList.indices)
        if (reliquaryId.toString()==reliquaryList[i].id.toString())
            return reliquaryList[i].name.toString()
    return ""
}

/**
 * Returns the matching artifact's setId. It returns 0 when that setId is null and also when no id
 * matches. A 0 therefore means unknown, and it never adds to TidyEnka's count of set 15020.
 */
fun getReliquarySetId(reliquaryList: List<GetysDatasInfo.reliquaryDatasInfo>,reliquaryId:String?):Int
{
    for(i in reliquaryList.indices)
        if (reliquaryId.toString()==reliquaryList[i].id.toString())
            return reliquaryList[i].setId ?: 0
    return 0
}

/**
 * Does a first-match scan of weapon data by id text and returns "" when nothing matches. Its
 * result becomes the WeaponName that getAtterWeight compares against fixed names.
 */
fun getWeaponName(weaponList: List<GetysDatasInfo.weaponDatasInfo>,weaponId:String?):String
{
    for(i in weaponList.indices)
        if (weaponId.toString()==weaponList[i].id.toString())
            return weaponList[i].name.toString()
    return ""
}
/**
 * Classifies a property id as "pct" or "comma" for display. Unknown ids, including "" and "null",
 * fall back to "comma". Flat HP, ATK and DEF, base attack and elemental mastery are "comma"; every
 * other listed id, healing bonus included, is "pct".
 */
fun getflatType(string: String):String{
    return when(string){
        "FIGHT_PROP_ATTACK_PERCENT"->"pct"
        "FIGHT_PROP_HP_PERCENT"->"pct"
        "FIGHT_PROP_CRITICAL"->"pct"
        "FIGHT_PROP_CRITICAL_HURT"->"pct"
        "FIGHT_PROP_CHARGE_EFFICIENCY"->"pct"
        "FIGHT_PROP_DEFENSE_PERCENT"->"pct"
        "FIGHT_PROP_FIRE_ADD_HURT"->"pct"
        "FIGHT_PROP_WATER_ADD_HURT"->"pct"
        "FIGHT_PROP_ELEC_ADD_HURT"->"pct"
        "FIGHT_PROP_GRASS_ADD_HURT"->"pct"
        "FIGHT_PROP_WIND_ADD_HURT"->"pct"
        "FIGHT_PROP_ROCK_ADD_HURT"->"pct"
        "FIGHT_PROP_ICE_ADD_HURT"->"pct"
        "FIGHT_PROP_PHYSICAL_ADD_HURT"->"pct"
        "FIGHT_PROP_HP"->"comma"
        "FIGHT_PROP_BASE_ATTACK"->"comma"
        "FIGHT_PROP_ATTACK"->"comma"
        "FIGHT_PROP_DEFENSE"->"comma"
        "FIGHT_PROP_HEAL_ADD"->"pct"
        "FIGHT_PROP_ELEMENT_MASTERY"->"comma"
        else->"comma"
    }
}
/**
 * Maps a property id to its display label. Flat and percent variants of the same stat get
 * different labels. Unlisted ids, such as "" for a missing weapon substat or "null" for a missing
 * main stat, give "".
 */
fun getflatName(string: String):String{
    return when(string){
        "FIGHT_PROP_ATTACK_PERCENT"->"大攻击"
        "FIGHT_PROP_HP_PERCENT"->"大生命"
        "FIGHT_PROP_CRITICAL"->"暴击率"
        "FIGHT_PROP_CRITICAL_HURT"->"暴击伤害"
        "FIGHT_PROP_CHARGE_EFFICIENCY"->"元素充能效率"
        "FIGHT_PROP_DEFENSE_PERCENT"->"大防御"
        "FIGHT_PROP_FIRE_ADD_HURT"->"火元素伤害加成"
        "FIGHT_PROP_WATER_ADD_HURT"->"水元素伤害加成"
        "FIGHT_PROP_ELEC_ADD_HURT"->"雷元素伤害加成"
        "FIGHT_PROP_GRASS_ADD_HURT"->"草元素伤害加成"
        "FIGHT_PROP_WIND_ADD_HURT"->"风元素伤害加成"
        "FIGHT_PROP_ROCK_ADD_HURT"->"岩元素伤害加成"
        "FIGHT_PROP_ICE_ADD_HURT"->"冰元素伤害加成"
        "FIGHT_PROP_PHYSICAL_ADD_HURT"->"物理伤害加成"
        "FIGHT_PROP_HP"->"小生命"
        "FIGHT_PROP_BASE_ATTACK"->"基础攻击力"
        "FIGHT_PROP_ATTACK"->"小攻击"
        "FIGHT_PROP_DEFENSE"->"小防御"
        "FIGHT_PROP_HEAL_ADD"->"治疗加成"
        "FIGHT_PROP_ELEMENT_MASTERY"->"元素精通"
        else->""
    }
}
/**
 * Formats a stat value for display, using the same ids as getflatType. Percent ids give the
 * Double's text plus "%", so 46.6 gives "46.6%". Flat HP, ATK, DEF and base attack are cut down by
 * toInt, so 311.9 gives "311". Elemental mastery keeps the Double's text, so 187.0 gives "187.0".
 * Unknown ids give "".
 */
fun getflatText(type:String,value:Double):String{
    val sValue=value.toString()
    when(type){
        "FIGHT_PROP_ATTACK_PERCENT"->return "${sValue}%"
        "FIGHT_PROP_HP_PERCENT"->return "${sValue}%"
        "FIGHT_PROP_CRITICAL"->return "${sValue}%"
        "FIGHT_PROP_CRITICAL_HURT"->return "${sValue}%"
        "FIGHT_PROP_CHARGE_EFFICIENCY"->return "${sValue}%"
        "FIGHT_PROP_DEFENSE_PERCENT"->return "${sValue}%"
        "FIGHT_PROP_FIRE_ADD_HURT"->return "${sValue}%"
        "FIGHT_PROP_WATER_ADD_HURT"->return "${sValue}%"
        "FIGHT_PROP_ELEC_ADD_HURT"->return "${sValue}%"
        "FIGHT_PROP_GRASS_ADD_HURT"->return "${sValue}%"
        "FIGHT_PROP_WIND_ADD_HURT"->return "${sValue}%"
        "FIGHT_PROP_ROCK_ADD_HURT"->return "${sValue}%"
        "FIGHT_PROP_ICE_ADD_HURT"->return "${sValue}%"
        "FIGHT_PROP_PHYSICAL_ADD_HURT"->return "${sValue}%"
        "FIGHT_PROP_HP"->return value.toInt().toString()
        "FIGHT_PROP_BASE_ATTACK"->return value.toInt().toString()
        "FIGHT_PROP_ATTACK"->return value.toInt().toString()
        "FIGHT_PROP_DEFENSE"->return value.toInt().toString()
        "FIGHT_PROP_HEAL_ADD"->return "${sValue}%"
        "FIGHT_PROP_ELEMENT_MASTERY"->return sValue
        else->return ""
    }
}
/**
 * Returns the slot number, 1 to 5, for an artifact's equipType, in the same order TidyEnka uses
 * for idff. An unknown type gives 0 here, while TidyEnka's own idff mapping leaves 1.
 */
fun getflatidx(string: String):Int{
    when(string){
        "EQUIP_BRACER"->return 1
        "EQUIP_NECKLACE"->return 2
        "EQUIP_SHOES"->return 3
        "EQUIP_RING"->return 4
        "EQUIP_DRESS"->return 5
        else->return 0
    }
}
/**
 * Loads the showcase for uids, builds the combined character JSON and publishes it to viewModel.
 * The function returns at once; the results arrive later through viewModel fields set on the
 * worker thread. Any exception inside is printed and ends the run, including those from the many
 * !! assertions on missing data. When a run ends early, whatever viewModel.userInfo held before
 * stays in place.
 */
fun TidyEnka(
    uids:String,
    viewModel: avatarviewModel,
    download:Boolean=false
) {
    // All work runs on a new thread. pageLoadingState is true from the start until the final line,
    // which a failure also reaches.
    Thread {
        viewModel.pageLoadingState=true
        try {
        var enkaJson=""
        // loadInt returns 123456789 when enkaTime was never saved. The next line tests for it as
        // the sign that no fetch was ever recorded.
        Log.i("enkaTime", loadInt("enkaTime",123456789).toString())
        // Fetch again only when nothing was fetched yet or the last fetch is more than 300 seconds old
        if (loadInt("enkaTime",123456789)==123456789 || (System.currentTimeMillis()/1000>loadInt("enkaTime",(System.currentTimeMillis()/1000).toInt())+300) ){
            // The reply is used as it is. Whether it is usable is judged only by the substring
            // checks that follow.
            enkaJson = getHTTPs.getHTTP("https://enka.network/u/$uids/__data.json")
            Log.i("EnkaJson",enkaJson)
            // A reply without avatarInfoList gets this notice and later fails the shared check
            // below, so nothing gets processed.
            if(!enkaJson.contains("avatarInfoList"))
                toast("请在游戏内打开角色展示，并把想看的角色放上面")
            else {
                toast("数据获取成功")
                // The timestamp is saved only when the reply contains avatarInfoList. An empty
                // showcase or a rate-limit reply therefore does not start the 300-second wait.
                saveInt("enkaTime",(System.currentTimeMillis()/1000).toInt())
            }
            if(enkaJson.contains("Too Many Requests"))
                toast("本ip调用enka过于频繁，请稍后再试")
            Log.i("enkaTime",enkaJson)

        }
        else{
            // The cache file getenka<uids> holds the merged record written later in an earlier
            // run, not a raw reply.
            enkaJson= loadFile("getenka${uids}")
            // The toast shows the seconds still to wait. A saved time of 1000 and a current time
            // of 1120 give 1000+300-1120 = 180.
            toast("${loadInt("enkaTime",(System.currentTimeMillis()/1000).toInt())+300-System.currentTimeMillis()/1000}秒后方可重新获取信息，当前为本地或服务器记录。")
            if(enkaJson=="")
            {
                // The cloud backup is fetched as the showcase text only when no local cache
                // exists. It then goes through the same avatarInfoList check as any other source.
                val avatarInfoListText = getHTTPs.getHTTP("https://cloud-host.example/getEnkadetailInfo?uid=$uids")
                enkaJson=avatarInfoListText
            }

        }

        // The fetch URL is logged even when the text came from the cache or the backup.
        Log.i("EnkaJson","https://enka.network/u/$uids/__data.json")
        Log.i("EnkaJson",enkaJson)
        // Processing needs text that lacks the rate-limit marker and contains avatarInfoList.
        // Otherwise nothing is saved, uploaded or published, and only pageLoadingState is cleared.
        if(!enkaJson.contains("Too Many Requests") && enkaJson.contains("avatarInfoList")){
            // The name and data table is fetched on every run, with no cache. The text "failed"
            // skips all processing.
            val avatarUrlre=getHTTPs.getHTTP("http://data-host.example/json/ysDatas.json")

            Log.i("avatarUrlre",avatarUrlre)
            if(avatarUrlre!="failed") {

                // Gson maps the table into GetysDatasInfo. Text that is not JSON throws and ends
                // the run through the catch.
                val ysDatasInfo= Gson().fromJson(avatarUrlre, GetysDatasInfo::class.java)
                // All three lists are required. A missing one throws, and the thread ends with
                // pageLoadingState cleared.
                val avatarDatas = ysDatasInfo.avatarDatas!!
                val reliquaryDatas = ysDatasInfo.reliquaryDatas!!
                val weaponDatas = ysDatasInfo.weaponDatas!!
                // The cache is read before the save further down. This is therefore the record
                // from the previous run, or "" on first use.
                val enkaJsonOld = loadFile("getenka${uids}")
                Log.i("EnkaJsonOld",enkaJsonOld)
                // The merge order sets which copy wins. Characters in this run's text come first,
                // then those found only in the previous local record, then those found only in the
                // cloud backup. Matching is by avatarId, so an older copy never replaces a
                // character that is already present.
                var enkaInfJson=Gson().fromJson(enkaJson, getEnkaJson::class.java)
                enkaInfJson=addOldEnka(enkaJsonOld,enkaInfJson)
                val baseUrl="https://cloud-host.example/getEnkadetailInfo?uid=$uids"
                Log.i("enkaloadurl",baseUrl)
                // The backup is fetched again here even when it already supplied enkaJson above.
                // In that case its characters are all present already and nothing is appended.
                val avatarInfoListText = getHTTPs.getHTTP(baseUrl)
                // Any occurrence of "false" in the backup reply triggers this notice. addOldEnka
                // still receives the text and ignores it only when it is "", "failed" or contains
                // FunctionBizError.
                if(avatarInfoListText.contains("false"))
                    toast("角色信息从未备份到软件服务器")

                enkaInfJson=addOldEnka(avatarInfoListText,enkaInfJson)
                val enkaInfoJson=Gson().toJson(enkaInfJson)
                // The merged record becomes the cache, not the raw reply, so characters seen once
                // stay in it and are appended again on later runs.
                saveFile(enkaInfoJson,"getenka${uids}")
                Log.i("enkaList", enkaInfJson.avatarInfoList?.size.toString())
                // Absent number fields default to 0. Absent text fields become the text "null",
                // since calling toString on a null gives that.
                val uid = enkaInfJson.uid.toString()
                val ttl = enkaInfJson.ttl ?: 0
                val nickname = enkaInfJson.playerInfo?.nickname.toString()
                val level = enkaInfJson.playerInfo?.level ?: 0
                val signature = enkaInfJson.playerInfo?.signature.toString()
                val worldLevel = enkaInfJson.playerInfo?.worldLevel ?: 0

                val nameCardId = enkaInfJson.playerInfo?.nameCardId ?: 0

                val finishAchievementNum = enkaInfJson.playerInfo?.finishAchievementNum ?: 0

                val towerFloorIndex = enkaInfJson.playerInfo?.towerFloorIndex ?: 0

                val towerLevelIndex = enkaInfJson.playerInfo?.towerLevelIndex ?: 0

                // A null or empty list gives 0.
                val showNameCardId = enkaInfJson.playerInfo?.showNameCardIdList?.firstOrNull() ?: 0
                // The profile avatar id defaults to 0. 0 matches no data entry, which leaves the
                // name and the three URLs below as "".
                val profilePicture =
                    enkaInfJson.playerInfo?.profilePicture?.avatarId ?: 0
                val profilePictureName =
                    getAvatarName(avatarDatas, profilePicture.toString())
                var slideprofilePictureUrl = ""
                var profileAvatariconUrl = ""
                var profileAvatarimageUrl = ""
                // Only the first match is used. Its side icon name is split on "_", and the last
                // part names the images, so "A_B_C" gives "C". A null SideIconName gives the text
                // "null".
                for (i in avatarDatas.indices) {
                    if (profilePicture.toString() == avatarDatas[i].id.toString()) {
                        val sideiconName = avatarDatas[i].datas?.SideIconName
                        val enName = sideiconName?.split("_")?.last().toString()
                        val modifiedString = enName
                        slideprofilePictureUrl = Constant.getSlideUrl(modifiedString)
                        profileAvatariconUrl = Constant.getAvatariconUrl(modifiedString)
                        profileAvatarimageUrl = Constant.getAvatarimageUrl(modifiedString)
                        getImage.urlSaveToImage(slideprofilePictureUrl,"icon")
                        getImage.urlSaveToImage(profileAvatariconUrl,"icon")
                        getImage.urlSaveToImage(profileAvatarimageUrl,"icon")
                        break
                    }
                }

                val jsonArray = JsonArray()
                // Characters are emitted in the merged list's order, with this run's characters
                // first. avatarInfoList!! throws when the merged record has no list.
                val avatarInfoList = enkaInfJson.avatarInfoList!!
                for (j in avatarInfoList.indices) {
                    val avatarId = avatarInfoList[j].avatarId
                    var avatarIdStr = avatarId.toString()
                    // For these two ids only, the lookup key appends skillDepotId after a hyphen,
                    // so avatarId 10000005 with skillDepotId 12 becomes "10000005-12". The plain
                    // avatarId is still written alongside avatarIdStr.
                    if(avatarId==10000007||avatarId==10000005)
                        avatarIdStr="${avatarId}-${avatarInfoList[j].skillDepotId}"
                    // An unmatched key gives "". That name also misses the usefulAttr table, so
                    // every stat weight is 0, maxNum is null and every artifact scores 0.
                    val avatarName = getAvatarName(avatarDatas, avatarIdStr)
                    val itemJson = JsonObject()
                    var exp = ""
                    var breaks = ""
                    var Levelm = ""
                    // The propMap types map as follows: 1001 to exp, 1002 to breaks and 4001 to
                    // Levelm, each stored as text. A type that is absent leaves its field as "".
                    avatarInfoList[j].propMap!!.forEach {
                        if(it.value.type==1001) exp=it.value.ival.toString()
                        if(it.value.type==1002) breaks=it.value.ival.toString()
                        if(it.value.type==4001) Levelm=it.value.ival.toString()
                    }
                    // talentNum is the size of talentIdList, 0 when it is absent. It sets both the
                    // constellation levels and the levelT tests below.
                    val talentNum= avatarInfoList[j].talentIdList?.size ?: 0
                    // fetterInfo is written as text, so a missing expLevel becomes "null".
                    val fetterInfo=avatarInfoList[j].fetterInfo?.expLevel

                    val fightPropMap=avatarInfoList[j].fightPropMap!!
                    // These raw base stats, not the formatted ones from getPropObject, feed
                    // getAtterMean. A missing key gives 0.0, which getAtterMean raises to its
                    // floor.
                    val basehp=fightPropMap[1]?:0.0
                    val baseatk=fightPropMap[4]?:0.0
                    val basedef=fightPropMap[7]?:0.0


                    itemJson.addProperty("avatarId", avatarId)
                    itemJson.addProperty("avatarIdStr", avatarIdStr)
                    itemJson.addProperty("avatarName", avatarName)
                    itemJson.addProperty("exp", exp)
                    itemJson.addProperty("breaks", breaks)
                    itemJson.addProperty("Levelm", Levelm)
                    itemJson.addProperty("talentNum", talentNum)

                    itemJson.addProperty("baseHp", basehp)
                    itemJson.addProperty("baseAtk", baseatk)
                    itemJson.addProperty("baseDef", basedef)

                    itemJson.addProperty("fetterInfo", fetterInfo.toString())

                    var state = 0

                    var level1= 0
                    var level2= 0
                    var level3= 0
                    // skillLevelMap values are handed out to level1, level2 and level3 in turn, in
                    // the map's iteration order. Any slot the map does not reach stays 0.
                    avatarInfoList[j].skillLevelMap!!.forEach {
                        when (state) {
                            0->level1 = it.value
                            1->level2 = it.value
                            2->level3 = it.value
                        }

                        state += 1
                        state = state % 3
                    }
                    // Both arrays stay empty when no data entry matches the key below.
                    val skillsJsonArray = JsonArray()
                    val constsJsonArray = JsonArray()
                    // Finds the data entry by the same key used for the name. When none matches,
                    // the Element, image and talentToSkill keys are not written for this
                    // character.
                    for (i in avatarDatas.indices) {
                        if (avatarDatas[i].id == avatarIdStr) {
                            val sideiconName = avatarDatas[i].datas?.SideIconName
                            val enName = sideiconName?.split("_")?.last().toString()
                            Log.i("enName",enName)
                            Log.i("SideIconName",sideiconName.toString())
                            // The three image URLs come from Constant using the last part of
                            // SideIconName, as for the profile picture above.
                            val slidePictureUrl = Constant.getSlideUrl(enName)
                            val AvatariconUrl = Constant.getAvatariconUrl(enName)
                            val AvatarimageUrl = Constant.getAvatarimageUrl(enName)
                            val rare = avatarDatas[i].datas?.rare
                            // imgurl is handed to the downloader as given, "" when absent.
                            var imgurl= avatarDatas[i].datas?.Imgurl?:""
                            Log.i("Imgurl",imgurl)
                            getImage.urlSaveToImage(slidePictureUrl,"icon")
                            getImage.urlSaveToImage(AvatariconUrl,"icon")
                            getImage.urlSaveToImage(AvatarimageUrl,"icon")
                            getImage.urlSaveToImage(imgurl,"icon")
                            val element= avatarDatas[i].datas?.Element?:""
                            // The background file name is built from the element text, so an empty
                            // element gives "bg-.jpg".
                            val ElementUrl=getBackImgUrl(element)
                            Log.i("Elementttt",element)
                            getImage.urlSaveToImage(ElementUrl,"icon")
                            itemJson.addProperty("Element", element)
                            itemJson.addProperty("ElementChS", avatarDatas[i].datas?.ElementChS)
                            itemJson.addProperty("ElementUrl",ElementUrl)
                            itemJson.addProperty("enName", enName)
                            itemJson.addProperty("SideIconName", avatarDatas[i].datas?.SideIconName)
                            itemJson.addProperty("imageUrl", imgurl)
                            itemJson.addProperty("slidePictureUrl", slidePictureUrl)
                            itemJson.addProperty("AvatariconUrl", AvatariconUrl)
                            itemJson.addProperty("AvatarimageUrl", AvatarimageUrl)
                            itemJson.addProperty("rare", rare)
                            itemJson.addProperty("talentToSkill", avatarDatas[i].datas?.talentToSkill)

                            // Once an entry matches, skills and Consts are required. A null list
                            // throws and ends the run.
                            val skills: List<GetysDatasInfo.avatarDatasInfo.DataInfo.skillsInfo> =
                                avatarDatas[i].datas?.skills!!
                            val consts: List<GetysDatasInfo.avatarDatasInfo.DataInfo.ConstsInfo> =
                                avatarDatas[i].datas?.Consts!!
                            // talentToSkill defaults to 1 when absent. It decides which of the two
                            // bonus tests below needs more than two talents and which needs more
                            // than four.
                            var talentToSkill=avatarDatas[i].datas?.talentToSkill?:1
                            var constNum=0
                            for (j in skills.indices) {
                                val skillsJson = JsonObject()
                                val skillIconUrl =
                                    "http://data-host.example/img/avatar/${avatarName}/icon/${skills[j].skillIcon}.png"
                                getImage.urlSaveToImage(skillIconUrl,"icon")
                                skillsJson.addProperty("id", skills[j].id)

                                // Constellations raise the skill named by talentToSkill first, the other one later
                                when (state) {
                                    // This case copies the level unchanged into levelT. Only the
                                    // other two cases can add 3.
                                    0->{
                                        skillsJson.addProperty("level", level1)
                                        skillsJson.addProperty("levelT", level1)
                                    }
                                    1->{
                                        skillsJson.addProperty("level", level2)
                                        // Example: level2 9, talentNum 3 and talentToSkill 1 give
                                        // levelT 12. With talentToSkill 2, the same skill needs
                                        // talentNum 5 or more.
                                        if((talentNum >2&&talentToSkill==1)||(talentNum >4&&talentToSkill==2))
                                        {
                                            skillsJson.addProperty("levelT", level2+3)
                                        }
                                        else{
                                            skillsJson.addProperty("levelT", level2)
                                        }
                                    }
                                    2->{
                                        skillsJson.addProperty("level", level3)
                                        // This mirrors the test above. With talentNum 3 and
                                        // talentToSkill 1, level3 stays as it is; it gains 3 only
                                        // once talentNum reaches 5.
                                        if((talentNum >2&&talentToSkill==2)||(talentNum >4&&talentToSkill==1))
                                        {
                                            skillsJson.addProperty("levelT", level3+3)
                                        }
                                        else{
                                            skillsJson.addProperty("levelT", level3)
                                        }

                                    }
                                }

                                state += 1
                                state = state % 3
                                skillsJson.addProperty("name", skills[j].name)
                                skillsJson.addProperty("skillIcon", skills[j].skillIcon)
                                skillsJson.addProperty("skillIconUrl", skillIconUrl)
                                skillsJson.addProperty("nameTextMapHash", skills[j].nameTextMapHash)
                                skillsJson.addProperty("descTextMapHash", skills[j].descTextMapHash)

                                skillsJsonArray.add(skillsJson)
                            }
                            // Constellations are listed in data-table order, and the unlocked ones
                            // are counted from the front.
                            for (j in consts.indices) {
                                val ConstsJson = JsonObject()
                                val constimageUrl = Constant.getConstimageUrl(consts[j].icon.toString())

                                getImage.urlSaveToImage(constimageUrl,"icon")
                                ConstsJson.addProperty("id", consts[j].id)

                                // The first talentNum constellations get level 1 and the rest get
                                // 0, so talentNum 2 over six entries gives 1, 1, 0, 0, 0, 0.
                                ConstsJson.addProperty("level", if(talentNum>constNum) 1 else 0)
                                constNum+=1

                                ConstsJson.addProperty("name", consts[j].name)
                                ConstsJson.addProperty("icon", consts[j].icon)
                                ConstsJson.addProperty("ConstIconUrl", constimageUrl)
                                ConstsJson.addProperty("nameTextMapHash", consts[j].nameTextMapHash)
                                ConstsJson.addProperty("descTextMapHash", consts[j].descTextMapHash)
                                ConstsJson.addProperty("mainCostItemId", consts[j].mainCostItemId)

                                constsJsonArray.add(ConstsJson)
                            }
                            // Only the first matching data entry is used.
                            break
                        }
                    }
                    // The arrays are written even when empty, so every character entry has skills
                    // and Consts keys.
                    itemJson.add("skills", skillsJsonArray)
                    itemJson.add("Consts", constsJsonArray)
                    // FightProp holds getPropObject's formatted stats. The scoring below uses the
                    // raw base values read earlier.
                    itemJson.add("FightProp", getPropObject(avatarInfoList[j]))
                    val reliquariesArray = JsonArray()
                    // The weapon is handled before scoring because its name enters every
                    // getAtterWeight and getTotalMark call for this character.
                    val (weaponName,weaponDatasss)= TidyWeapon(avatarInfoList[j],weaponDatas)
                    val equipList = avatarInfoList[j].equipList!!
                    // setId1 to setId5 record artifact set ids in equip order, with the fifth and
                    // any later piece going to setId5. Slots with no artifact stay 0.
                    var setId1=0
                    var setId2=0
                    var setId3=0
                    var setId4=0
                    var setId5=0
                    var num=0
                    var idx=0
                    // This pass fills the set slots and num before any scoring, because num enters
                    // every weight and full mark computed below.
                    for(k in equipList.indices) {
                        if (equipList[k].flat?.itemType == "ITEM_RELIQUARY"){
                            val setidff=getReliquarySetId(reliquaryDatas,equipList[k].itemId.toString())
                            // num counts pieces whose set id is 15020 and is passed on as jueyuan.
                            // Four such pieces raise the recharge weight.
                            if(setidff==15020)
                                num+=1
                            when(idx)
                            {
                                0->{
                                    setId1=setidff
                                }
                                1->{
                                    setId2=setidff
                                }
                                2->{
                                    setId3=setidff
                                }
                                3->{
                                    setId4=setidff
                                }
                                else->{
                                    setId5=setidff
                                }
                            }
                            idx+=1
                        }
                    }
                    itemJson.addProperty("flatitem1",setId1)
                    itemJson.addProperty("flatitem2",setId2)
                    itemJson.addProperty("flatitem3",setId3)
                    itemJson.addProperty("flatitem4",setId4)
                    itemJson.addProperty("flatitem5",setId5)

                    // maxNum is the number of weight templates for this character, or null when
                    // the name is absent. The search below runs only for two or more templates;
                    // otherwise weightNum stays 0.
                    val maxNum=usefulAttrRe.usefulAttr?.get(avatarName)?.size
                    Log.i("usefulAttrSize",avatarName)
                    Log.i("usefulAttrSize",maxNum.toString())
                    var weightNum=0
                    // Pick the attribute template under which the equipped artifacts score highest
                    if (maxNum != null) {
                        if(maxNum>1){
                            // usefulMark starts at 0.0 and the test is strict. Ties therefore keep
                            // the earlier template, and an all-zero result keeps template 0.
                            var usefulMark=0.0
                            var testFullMark:Double
                            for(i in 0 until maxNum){
                                testFullMark=0.0
                                // Each template scores the same pieces with the formula used in
                                // the final pass, so the template is chosen by how well it fits
                                // the pieces already worn.
                                for(k in equipList.indices) {
                                    if (equipList[k].flat?.itemType == "ITEM_RELIQUARY"){
                                        val mainPropId=equipList[k].flat?.reliquaryMainstat?.mainPropId.toString()
                                        // A missing main stat value counts as 0.0, and a missing
                                        // main stat id becomes "null", whose weight is 0.
                                        val mainValue=equipList[k].flat?.reliquaryMainstat?.statValue?:0.0
                                        val equipType=equipList[k].flat?.equipType
                                        // idff defaults to 1 for an unknown equipType, while
                                        // getflatidx returns 0 for it.
                                        var idff=1
                                        when (equipType) {
                                            "EQUIP_BRACER" -> idff=1
                                            "EQUIP_NECKLACE" -> idff=2
                                            "EQUIP_SHOES" -> idff=3
                                            "EQUIP_RING" -> idff=4
                                            "EQUIP_DRESS" -> idff=5
                                        }
                                        // getTotalMark depends on template, slot, num and weapon,
                                        // not on the piece's own stats, so it is computed again
                                        // for every piece.
                                        val testFullMarkn=getTotalMark(avatarName,i,idff,num,weaponName)
                                        var pieceMark=0.0
                                        when(equipType){
                                            "EQUIP_RING", "EQUIP_DRESS", "EQUIP_SHOES"->{
                                                // Only the shoes, ring and dress main stats count,
                                                // and their score is quartered, under template i.
                                                pieceMark+=getOnePoint(((getAtterWeight(avatarName,mainPropId,i,num,weaponName)*mainValue/getAtterMean(mainPropId,basehp,baseatk,basedef)*7.77)/100)/4)
                                            }
                                            else->{

                                            }
                                        }
                                        // A piece without a substat list keeps only its main-stat
                                        // score, and that score is not rescaled.
                                        val subList=equipList[k].flat?.reliquarySubstats
                                        if (subList != null) {
                                            for (index in subList.indices){
                                                val appendPropId= subList[index].appendPropId.toString()
                                                // statValue!! throws on a substat with no value,
                                                // which ends the run.
                                                val statValue= subList[index].statValue!!
                                                val weight=getAtterWeight(avatarName,appendPropId,i,num,weaponName)
                                                pieceMark+=statValue*weight/getAtterMean(appendPropId,basehp,baseatk,basedef)*7.77/100
                                            }

                                            // This scales the piece's score by 66 over the full
                                            // mark getTotalMark gives for this slot.
                                            if(testFullMarkn>0)
                                                pieceMark=pieceMark*66/testFullMarkn
                                        }
                                        // testFullMark sums the scaled scores of this template's
                                        // pieces. The template with the highest sum becomes
                                        // weightNum.
                                        testFullMark+=pieceMark
                                    }
                                }
                                Log.i("testTotalMark",testFullMark.toString())
                                if(testFullMark>usefulMark){
                                    usefulMark=testFullMark
                                    weightNum=i
                                }
                            }
                        }

                    }
                    Log.i("weightNum",weightNum.toString())
                    // The chosen template's name labels the result. "通用" is used when the
                    // character has no templates.
                    val MarkType=usefulAttrRe.usefulAttr?.get(avatarName)?.get(weightNum)?.name ?:"通用"
                    itemJson.addProperty("MarkType",MarkType)
                    var TotalequipMark=0.0
                    // The final pass scores each artifact under weightNum and writes its display
                    // data.
                    for(k in equipList.indices) {
                        if (equipList[k].flat?.itemType == "ITEM_RELIQUARY"){
                            val itemid=equipList[k].itemId
                            // The artifact level defaults to 1 when reliquary data is missing.
                            val elevel=equipList[k].reliquary?.level?:1
                            val equipType=equipList[k].flat?.equipType
                            var idff=1
                            when (equipType) {
                                "EQUIP_BRACER" -> idff=1
                                "EQUIP_NECKLACE" -> idff=2
                                "EQUIP_SHOES" -> idff=3
                                "EQUIP_RING" -> idff=4
                                "EQUIP_DRESS" -> idff=5
                            }
                            // TotalMark uses the chosen template, so each piece is rescaled
                            // against the same template it is scored with.
                            val TotalMark=getTotalMark(avatarName,weightNum,idff,num,weaponName)
                            val rankLevel=equipList[k].flat?.rankLevel

                            val icon=equipList[k].flat?.icon.toString()
                            val equipUrl=Constant.getEquipimageUrl(icon)
                            getImage.urlSaveToImage(equipUrl,"icon")
                            // The set id is looked up again here for the piece's own entry, apart
                            // from the set slots filled earlier.
                            val setId=getReliquarySetId(reliquaryDatas,itemid.toString())
                            val reliquaryName=getReliquaryName(reliquaryDatas,itemid.toString())
                            val mainPropId=equipList[k].flat?.reliquaryMainstat?.mainPropId.toString()
                            val mainName=getflatName(mainPropId)
                            // idx is the slot number, 1 to 5, from getflatidx, and 0 for an
                            // unknown equipType.
                            val idx=getflatidx(equipList[k].flat?.equipType.toString())

                            val mainValue=equipList[k].flat?.reliquaryMainstat?.statValue?:0.0
                            val subList=equipList[k].flat?.reliquarySubstats
                            val flatJson=JsonObject()
                            flatJson.addProperty("itemId",itemid)
                            flatJson.addProperty("name",reliquaryName)
                            flatJson.addProperty("elevel",elevel)
                            flatJson.addProperty("rankLevel",rankLevel)
                            flatJson.addProperty("icon",icon)
                            flatJson.addProperty("equipUrl",equipUrl)
                            flatJson.addProperty("idx",idx)
                            flatJson.addProperty("setId",setId)
                            flatJson.addProperty("mainPropId",mainPropId)
                            flatJson.addProperty("mainName",mainName)
                            val mainValueType=getflatType(mainPropId)
                            Log.i("mainPropId",mainPropId)
                            Log.i("mainName",mainName)
                            Log.i("mainstatValue",mainValue.toString())
                            val mainValueText=getflatText(mainPropId,mainValue)
                            flatJson.addProperty("mainstatType",mainValueType)
                            flatJson.addProperty("mainstatValue",mainValue)
                            flatJson.addProperty("mainstatText",mainValueText)
                            val subArray=JsonArray()
                            var equipMark=0.0
                            when(equipType){
                                "EQUIP_RING", "EQUIP_DRESS", "EQUIP_SHOES"->{
                                    // Example before getOnePoint: an ATK% main stat of 46.6 with
                                    // weight 100 and mean 5.83 gives 100*46.6/5.83*7.77/100/4,
                                    // about 15.5. Flower and plume main stats add nothing.
                                    equipMark+=getOnePoint(((getAtterWeight(avatarName,mainPropId,weightNum,num,weaponName)*mainValue/getAtterMean(mainPropId,basehp,baseatk,basedef)*7.77)/100)/4)
                                    Log.i("equipMark1",avatarName)
                                    Log.i("equipMark1",equipMark.toString())
                                }
                                else->{

                                }
                            }
                            // Each substat is written with its label, display type, raw value,
                            // text, weight and its own mark.
                            if (subList != null) {
                                for (index in subList.indices){
                                    val subItem=JsonObject()
                                    val appendPropId= subList[index].appendPropId.toString()
                                    val subName=getflatName(appendPropId)

                                    val statValue= subList[index].statValue
                                    val statValueType=getflatType(appendPropId.toString())
                                    val statValueText=getflatText(appendPropId,statValue!!)
                                    val weight=getAtterWeight(avatarName,appendPropId,weightNum,num,weaponName)

                                    // Example: a crit rate substat of 3.9 with weight 100 over
                                    // mean 3.885 gives 3.9*100/3.885*7.77/100, about 7.80, before
                                    // getOnePoint. A weight of 0 gives 0.
                                    equipMark+=getOnePoint(statValue*weight/getAtterMean(appendPropId,basehp,baseatk,basedef)*7.77/100)
                                    Log.i("equipMark2",avatarName)
                                    Log.i("equipMark2",subName)
                                    Log.i("equipMark2weight",weight.toString())
                                    Log.i("equipMark2BaseHP",basehp.toString())
                                    Log.i("equipMark2BaseATK",baseatk.toString())
                                    Log.i("equipMark2BaseDEF",basedef.toString())
                                    Log.i("equipMark2",getOnePoint((statValue*weight/getAtterMean(appendPropId,basehp,baseatk,basedef)*7.77/100)).toString())
                                    Log.i("statValueType",statValueType)
                                    Log.i("appendPropId",appendPropId)
                                    Log.i("weight",weight.toString())
                                    Log.i("weight466",(weight*46.6/100).toString())

                                    Log.i("Mean",getAtterMean(appendPropId,basehp,baseatk,basedef).toString())
                                    Log.i("avatarName",avatarName)
                                    Log.i("statValue",statValue.toString())
                                    Log.i("mark",getOnePoint((statValue*weight/getAtterMean(appendPropId,basehp,baseatk,basedef)*7.77/100)).toString())
                                    subItem.addProperty("appendPropId",appendPropId)
                                    subItem.addProperty("appendPropName",subName)
                                    subItem.addProperty("statValueType",statValueType)
                                    subItem.addProperty("statValue",statValue)
                                    subItem.addProperty("statValueText",statValueText)
                                    subItem.addProperty("weight",weight)
                                    // The stored mark is the same expression added to equipMark,
                                    // before the piece is rescaled.
                                    subItem.addProperty("mark",getOnePoint(statValue*weight/getAtterMean(appendPropId,basehp,baseatk,basedef)*7.77/100))
                                    subArray.add(subItem)
                                }
                                // Substats is written only when the list exists, so a piece
                                // without substats has no Substats key.
                                flatJson.add("Substats",subArray)
                                Log.i("avatarName",avatarName)
                                Log.i("equipMark",equipMark.toString())
                                Log.i("testFullMark",TotalMark.toString())
                                // This rescales to 66 over the chosen template's full mark, so 30
                                // with a TotalMark of 60 gives 33.0. A piece without substats
                                // skips this and keeps its main-stat score. A TotalMark of 0 (no
                                // weights for the character) leaves the score as it is.
                                if(TotalMark>0)
                                    equipMark=equipMark*66/TotalMark
                                Log.i("equipMark",equipMark.toString())

                            }
                            // equipMark holds the rescaled score when substats exist and the raw
                            // main-stat score otherwise.
                            flatJson.addProperty("equipMark",equipMark)
                            reliquariesArray.add(flatJson)
                            Log.i("equipMark",equipMark.toString())

                            // TotalequipMark sums the scores of all artifacts, so five pieces at
                            // 66 each give 330.
                            TotalequipMark+=equipMark

                        }
                    }
                    Log.i("TotalequipMark",TotalequipMark.toString())
                    itemJson.addProperty("TotalequipMark",TotalequipMark)
                    // weaponDatas is TidyWeapon's object, which is empty when no weapon is
                    // equipped.
                    itemJson.add("weaponDatas",weaponDatasss)

                    itemJson.add("reliquaryDatas", reliquariesArray)
                    jsonArray.add(itemJson)
                }
                // The published document has uid, ttl, playerInfo, avatarInfoList and updateTime
                // at its top level.
                val DatasJsonObject= JsonObject()

                val playerJson=JsonObject()
                DatasJsonObject.addProperty("uid",uid)
                DatasJsonObject.addProperty("ttl",ttl)
                playerJson.addProperty("nickname",nickname)
                playerJson.addProperty("level",level)
                playerJson.addProperty("signature",signature)
                playerJson.addProperty("worldLevel",worldLevel)
                playerJson.addProperty("nameCardId",nameCardId)
                playerJson.addProperty("finishAchievementNum",finishAchievementNum)
                playerJson.addProperty("towerFloorIndex",towerFloorIndex)
                playerJson.addProperty("towerLevelIndex",towerLevelIndex)
                playerJson.addProperty("showNameCardId",showNameCardId)
                playerJson.addProperty("profilePicture",profilePicture)
                playerJson.addProperty("profilePictureName",profilePictureName)
                playerJson.addProperty("slideprofilePictureUrl",slideprofilePictureUrl)
                playerJson.addProperty("profileAvatariconUrl",profileAvatariconUrl)
                playerJson.addProperty("profileAvatarimageUrl",profileAvatarimageUrl)
                DatasJsonObject.add("playerInfo",playerJson)
                DatasJsonObject.add("avatarInfoList", jsonArray)

                // SimpleDateFormat without a locale or zone uses the device defaults, so
                // updateTime is local time.
                DatasJsonObject.addProperty("updateTime",SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()).toString())
                // userInfo is set before userInfoJson is parsed from it. Both are assigned on this
                // worker thread.
                viewModel.userInfo=DatasJsonObject.toString()
                viewModel.userInfoJson = Gson().fromJson(viewModel.userInfo, GetAvatarJson::class.java)
                // Each upload is keyed by the uid parsed back from the published document.
                getHTTPs.updateRequest("https://cloud-host.example/updateEnkaInfo",DatasJsonObject.toString(),viewModel.userInfoJson.uid.toString(),"enkainfo")
                // The second upload sends the showcase text as fetched or loaded in this run, not
                // the merged record.
                getHTTPs.updateRequest("https://cloud-host.example/updateEnkaDetailInfo",enkaJson,viewModel.userInfoJson.uid.toString(),"enkadetail")



            }
        }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewModel.pageLoadingState=false


    }.start()

}
/**
 * Fetched by getuseFul on first use, on the thread that reads it (TidyEnka's). The table is never
 * refreshed afterwards.
 */
val usefulAttrRe: usefulAttrJson by lazy { getuseFul() }
/**
 * Returns the weight table keyed by character name. Each name maps to a list of templates, each
 * with a name and weights for hp, atk, def, cp, cd, mastery, recharge, heal, dmg and phy. The
 * network copy is used unless getHTTP returns "failed", in which case the embedded text below is
 * parsed.
 */
fun getuseFul(): usefulAttrJson {
    var ac= getHTTPs.getHTTP("http://data-host.example/json/usefulAttr.json")
    // Any reply other than "failed" is parsed as it is. A parse failure reaches whoever first
    // reads usefulAttrRe.
    if("failed"==ac)
    {
        // The embedded table gives each character name one or more templates. Where there are
        // several, TidyEnka's search picks one per character by scoring the worn artifacts.
        ac = """
{"usefulAttr":{
"神里绫华": [{"name": "通用", "hp": 0.0, "atk": 90.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 0.0, "recharge": 50.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"琴": [{"name": "通用", "hp": 0.0, "atk": 100.0, "def": 0.0, "cp": 10.0, "cd": 10.0, "mastery": 0.0, "recharge": 55.0, "heal": 100.0, "dmg": 100.0, "phy": 0.0}], 
"丽莎": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 75.0, "recharge": 30.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"芭芭拉": [
{"name": "千精芭芭拉", "hp": 50.0, "atk": 0.0, "def": 0.0, "cp": 30.0, "cd": 30.0, "mastery": 100.0, "recharge": 100.0, "heal": 50.0, "dmg": 50.0, "phy": 0.0}, 
{"name": "奶妈", "hp": 100.0, "atk": 0.0, "def": 0.0, "cp": 30.0, "cd": 30.0, "mastery": 0.0, "recharge": 100.0, "heal": 100.0, "dmg": 50.0, "phy": 0.0}, 
{"name": "暴力奶妈", "hp": 50.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 75.0, "recharge": 55.0, "heal": 50.0, "dmg": 100.0, "phy": 0.0}], 
"凯亚": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 0.0, "recharge": 75.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"迪卢克": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 75.0, "recharge": 30.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"雷泽": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 0.0, "recharge": 30.0, "heal": 0.0, "dmg": 50.0, "phy": 100.0}], 
"安柏": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 75.0, "recharge": 0.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"温迪": [
{"name": "输出", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 80.0, "cd": 80.0, "mastery": 75.0, "recharge": 100.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}, 
{"name": "剧变", "hp": 0.0, "atk": 25.0, "def": 0.0, "cp": 30.0, "cd": 30.0, "mastery": 100.0, "recharge": 100.0, "heal": 0.0, "dmg": 50.0, "phy": 0.0}], 
"香菱": [
{"name": "雷国", "hp": 0.0, "atk": 50.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 100.0, "recharge": 90.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}, 
{"name": "万达", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 90.0, "recharge": 100.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"北斗": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 25.0, "recharge": 100.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"行秋": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 0.0, "recharge": 75.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"魈": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 0.0, "recharge": 55.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"凝光": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 0.0, "recharge": 30.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"可莉": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 55.0, "recharge": 30.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}],
"钟离": [
{"name": "武神钟离", "hp": 80.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 0.0, "recharge": 55.0, "heal": 0.0, "dmg": 100.0, "phy": 100.0},
{"name": "血牛钟离", "hp": 100.0, "atk": 0.0, "def": 0.0, "cp": 30.0, "cd": 30.0, "mastery": 0.0, "recharge": 55.0, "heal": 0.0, "dmg": 50.0, "phy": 0.0}], 
"菲谢尔": [{"name": "非激化", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 25.0, "recharge": 0.0, "heal": 0.0, "dmg": 100.0, "phy": 60.0}, 
{"name": "激化", "hp": 0.0, "atk": 25.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 75.0, "recharge": 0.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"班尼特": [
{"name": "输出", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 25.0, "recharge": 75.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}, 
{"name": "辅助", "hp": 100.0, "atk": 25.0, "def": 0.0, "cp": 30.0, "cd": 30.0, "mastery": 0.0, "recharge": 100.0, "heal": 100.0, "dmg": 50.0, "phy": 0.0}], 
"达达利亚": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 75.0, "recharge": 30.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"诺艾尔": [{"name": "通用", "hp": 0.0, "atk": 30.0, "def": 90.0, "cp": 100.0, "cd": 100.0, "mastery": 0.0, "recharge": 90.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"七七": [{"name": "通用", "hp": 0.0, "atk": 100.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 0.0, "recharge": 55.0, "heal": 100.0, "dmg": 60.0, "phy": 0.0}], 
"重云": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 75.0, "recharge": 55.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"甘雨": [
{"name": "融化流", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 75.0, "recharge": 0.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}, 
{"name": "永冻流", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 0.0, "recharge": 55.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"阿贝多": [{"name": "通用", "hp": 0.0, "atk": 0.0, "def": 100.0, "cp": 100.0, "cd": 100.0, "mastery": 0.0, "recharge": 0.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"迪奥娜": [{"name": "通用", "hp": 100.0, "atk": 50.0, "def": 0.0, "cp": 30.0, "cd": 30.0, "mastery": 0.0, "recharge": 90.0, "heal": 100.0, "dmg": 100.0, "phy": 0.0}], 
"莫娜": [{"name": "通用", "hp": 0.0, "atk": 30.0, "def": 0.0, "cp": 30.0, "cd": 30.0, "mastery": 0.0, "recharge": 100.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"刻晴": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 75.0, "recharge": 30.0, "heal": 0.0, "dmg": 100.0, "phy": 100.0}], 
"砂糖": [{"name": "通用", "hp": 0.0, "atk": 30.0, "def": 0.0, "cp": 30.0, "cd": 30.0, "mastery": 100.0, "recharge": 100.0, "heal": 0.0, "dmg": 40.0, "phy": 0.0}], 
"辛焱": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 0.0, "recharge": 0.0, "heal": 0.0, "dmg": 50.0, "phy": 0.0}], 
"罗莎莉亚": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 0.0, "recharge": 30.0, "heal": 0.0, "dmg": 70.0, "phy": 80.0}], 
"胡桃": [{"name": "通用", "hp": 80.0, "atk": 30.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 80.0, "recharge": 0.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"枫原万叶": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 100.0, "recharge": 55.0, "heal": 0.0, "dmg": 50.0, "phy": 0.0}], 
"烟绯": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 75.0, "recharge": 30.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"宵宫": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 75.0, "recharge": 0.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"托马": [{"name": "通用", "hp": 100.0, "atk": 50.0, "def": 0.0, "cp": 50.0, "cd": 30.0, "mastery": 0.0, "recharge": 100.0, "heal": 0.0, "dmg": 50.0, "phy": 0.0}, 
{"name": "托马绽放", "hp": 30.0, "atk": 0.0, "def": 0.0, "cp": 0.0, "cd": 0.0, "mastery": 100.0, "recharge": 100.0, "heal": 0.0, "dmg": 50.0, "phy": 0.0}], 
"优菈": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 0.0, "recharge": 55.0, "heal": 0.0, "dmg": 40.0, "phy": 100.0}], 
"雷电将军": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 75.0, "recharge": 100.0, "heal": 0.0, "dmg": 75.0, "phy": 0.0}], 
"早柚": [{"name": "通用", "hp": 0.0, "atk": 100.0, "def": 0.0, "cp": 30.0, "cd": 30.0, "mastery": 100.0, "recharge": 55.0, "heal": 100.0, "dmg": 80.0, "phy": 0.0}], 
"珊瑚宫心海": [{"name": "通用", "hp": 100.0, "atk": 30.0, "def": 0.0, "cp": 0.0, "cd": 0.0, "mastery": 0.0, "recharge": 55.0, "heal": 100.0, "dmg": 100.0, "phy": 0.0}], 
"五郎": [{"name": "通用", "hp": 0.0, "atk": 30.0, "def": 100.0, "cp": 30.0, "cd": 30.0, "mastery": 0.0, "recharge": 100.0, "heal": 0.0, "dmg": 25.0, "phy": 0.0}], 
"九条裟罗": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 0.0, "recharge": 75.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"荒泷一斗": [{"name": "通用", "hp": 0.0, "atk": 50.0, "def": 100.0, "cp": 100.0, "cd": 100.0, "mastery": 0.0, "recharge": 30.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"八重神子": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 75.0, "recharge": 55.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"鹿野院平藏": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 75.0, "recharge": 0.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"夜兰": [{"name": "通用", "hp": 90.0, "atk": 0.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 0.0, "recharge": 75.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"埃洛伊": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 0.0, "recharge": 0.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"申鹤": [{"name": "通用", "hp": 0.0, "atk": 100.0, "def": 0.0, "cp": 30.0, "cd": 30.0, "mastery": 0.0, "recharge": 55.0, "heal": 0.0, "dmg": 25.0, "phy": 0.0}], 
"云堇": [{"name": "通用", "hp": 0.0, "atk": 0.0, "def": 100.0, "cp": 30.0, "cd": 30.0, "mastery": 0.0, "recharge": 100.0, "heal": 0.0, "dmg": 25.0, "phy": 0.0}], 
"久岐忍": [{"name": "通用", "hp": 100.0, "atk": 50.0, "def": 0.0, "cp": 30.0, "cd": 30.0, "mastery": 100.0, "recharge": 55.0, "heal": 100.0, "dmg": 100.0, "phy": 0.0}], 
"神里绫人": [{"name": "通用", "hp": 50.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 0.0, "recharge": 30.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"柯莱": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 30.0, "cd": 30.0, "mastery": 75.0, "recharge": 90.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"多莉": [{"name": "通用", "hp": 100.0, "atk": 0.0, "def": 0.0, "cp": 30.0, "cd": 30.0, "mastery": 10.0, "recharge": 50.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"提纳里": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 75.0, "recharge": 30.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"妮露": [
{"name": "直伤蒸发流", "hp": 100.0, "atk": 0.0, "def": 0.0, "cp": 90.0, "cd": 90.0, "mastery": 75.0, "recharge": 30.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}, 
{"name": "纯水", "hp": 100.0, "atk": 0.0, "def": 0.0, "cp": 90.0, "cd": 90.0, "mastery": 0.0, "recharge": 55.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}, 
{"name": "水草反应流", "hp": 100.0, "atk": 0.0, "def": 0.0, "cp": 0.0, "cd": 0.0, "mastery": 75.0, "recharge": 55.0, "heal": 0.0, "dmg": 50.0, "phy": 0.0}], 
"赛诺": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 75.0, "recharge": 55.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"坎蒂丝": [{"name": "通用", "hp": 100.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 0.0, "recharge": 55.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}], 
"空(草)": [{"name": "通用", "hp": 0.0, "atk": 30.0, "def": 0.0, "cp": 30.0, "cd": 30.0, "mastery": 100.0, "recharge": 100.0, "heal": 0.0, "dmg": 80.0, "phy": 0.0}], 
"荧(草)": [{"name": "通用", "hp": 0.0, "atk": 30.0, "def": 0.0, "cp": 30.0, "cd": 30.0, "mastery": 100.0, "recharge": 100.0, "heal": 0.0, "dmg": 80.0, "phy": 0.0}], 
"空(雷)": [{"name": "通用", "hp": 0.0, "atk": 10.0, "def": 0.0, "cp": 30.0, "cd": 30.0, "mastery": 0.0, "recharge": 100.0, "heal": 0.0, "dmg": 80.0, "phy": 0.0}], 
"荧(雷)": [{"name": "通用", "hp": 0.0, "atk": 10.0, "def": 0.0, "cp": 30.0, "cd": 30.0, "mastery": 0.0, "recharge": 100.0, "heal": 0.0, "dmg": 80.0, "phy": 0.0}], 
"空(岩)": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 0.0, "recharge": 55.0, "heal": 0.0, "dmg": 80.0, "phy": 0.0}], 
"荧(岩)": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 0.0, "recharge": 55.0, "heal": 0.0, "dmg": 80.0, "phy": 0.0}], 
"空(风)": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 0.0, "recharge": 55.0, "heal": 0.0, "dmg": 80.0, "phy": 0.0}], 
"荧(风)": [{"name": "通用", "hp": 0.0, "atk": 75.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 0.0, "recharge": 55.0, "heal": 0.0, "dmg": 80.0, "phy": 0.0}], 
"纳西妲": [{"name": "通用", "hp": 0.0, "atk": 30.0, "def": 0.0, "cp": 100.0, "cd": 100.0, "mastery": 100.0, "recharge": 30.0, "heal": 0.0, "dmg": 100.0, "phy": 0.0}]}}
        """
    }
    // Gson fills usefulAttrJson from either the network text or the embedded text.
    return Gson().fromJson(ac, usefulAttrJson::class.java)
}

/**
 * Returns the weight of a stat type under template num of the named character. Every elemental
 * damage bonus reads dmg, flat and percent HP read hp, flat and percent ATK and base attack read
 * atk, and flat and percent DEF read def. Unlisted types, unknown names and missing fields give 0.
 * num must be a valid index into that character's template list; callers pass values below its
 * size.
 */
fun getAtterWeight(name:String,type: String,num:Int,jueyuan:Int,WeaponName: String): Int {
    var weight=0

    when(type){
        "FIGHT_PROP_ELEC_ADD_HURT"->usefulAttrRe.usefulAttr?.get(name)?.get(num)?.dmg?.let{
            weight=it
        }
        "FIGHT_PROP_ELEMENT_MASTERY"->usefulAttrRe.usefulAttr?.get(name)?.get(num)?.mastery?.let{
            weight=it
        }
        "FIGHT_PROP_WATER_ADD_HURT"->usefulAttrRe.usefulAttr?.get(name)?.get(num)?.dmg?.let{
            weight=it
        }
        "FIGHT_PROP_HEAL_ADD"->usefulAttrRe.usefulAttr?.get(name)?.get(num)?.heal?.let{
            weight=it
        }
        "FIGHT_PROP_HP"->usefulAttrRe.usefulAttr?.get(name)?.get(num)?.hp?.let{
            weight=it
        }
        "FIGHT_PROP_DEFENSE_PERCENT"->usefulAttrRe.usefulAttr?.get(name)?.get(num)?.def?.let{
            weight=it
        }
        "FIGHT_PROP_BASE_ATTACK"->usefulAttrRe.usefulAttr?.get(name)?.get(num)?.atk?.let{
            weight=it
        }
        "FIGHT_PROP_GRASS_ADD_HURT"->usefulAttrRe.usefulAttr?.get(name)?.get(num)?.dmg?.let{
            weight=it
        }
        "FIGHT_PROP_FIRE_ADD_HURT"->usefulAttrRe.usefulAttr?.get(name)?.get(num)?.dmg?.let{
            weight=it
        }
        "FIGHT_PROP_ICE_ADD_HURT"->usefulAttrRe.usefulAttr?.get(name)?.get(num)?.dmg?.let{
            weight=it
        }
        "FIGHT_PROP_CRITICAL_HURT"->usefulAttrRe.usefulAttr?.get(name)?.get(num)?.cd?.let{
            weight=it
        }
        "FIGHT_PROP_ATTACK"->usefulAttrRe.usefulAttr?.get(name)?.get(num)?.atk?.let{
            weight=it
        }
        "FIGHT_PROP_DEFENSE"->usefulAttrRe.usefulAttr?.get(name)?.get(num)?.def?.let{
            weight=it
        }
        "FIGHT_PROP_ROCK_ADD_HURT"->usefulAttrRe.usefulAttr?.get(name)?.get(num)?.dmg?.let{
            weight=it
        }
        "FIGHT_PROP_PHYSICAL_ADD_HURT"->usefulAttrRe.usefulAttr?.get(name)?.get(num)?.phy?.let{
            weight=it
        }
        "FIGHT_PROP_HP_PERCENT"->usefulAttrRe.usefulAttr?.get(name)?.get(num)?.hp?.let{
            weight=it
        }
        "FIGHT_PROP_ATTACK_PERCENT"->usefulAttrRe.usefulAttr?.get(name)?.get(num)?.atk?.let{
            weight=it
        }
        "FIGHT_PROP_CRITICAL"->usefulAttrRe.usefulAttr?.get(name)?.get(num)?.cp?.let{
            weight=it
        }
        "FIGHT_PROP_CHARGE_EFFICIENCY"->usefulAttrRe.usefulAttr?.get(name)?.get(num)?.recharge?.let{
            weight=it
        }
        "FIGHT_PROP_WIND_ADD_HURT"->usefulAttrRe.usefulAttr?.get(name)?.get(num)?.dmg?.let{
            weight=it
        }
    }

    // The caller passes jueyuan as the number of equipped pieces whose set id is 15020. With 4 or
    // more such pieces, or with the named weapon, the recharge weight is raised. Every raise in
    // this function follows the same rule: 71 or more becomes 100, anything lower gains 30. So 55
    // becomes 85, and both 70 and 75 become 100.
    if((jueyuan>=4 || WeaponName=="赤角石溃杵") &&type=="FIGHT_PROP_CHARGE_EFFICIENCY")
    {
        // At most one raise applies per call. Each block below tests a different stat type, and
        // this one fires once even when both conditions hold.
        when(weight){
            in 71..Int.MAX_VALUE->{
                weight=100
            }
            else->{
                weight+=30
            }
        }
    }

    // Any of these five weapon names raises the crit rate weight, using the rule above.
    if((WeaponName=="西风大剑" ||WeaponName=="西风秘典" ||WeaponName=="西风猎弓" ||WeaponName=="西风剑" ||WeaponName=="西风长枪") &&type=="FIGHT_PROP_CRITICAL")
    {
        when(weight){
            in 71..Int.MAX_VALUE->{
                weight=100
            }
            else->{
                weight+=30
            }
        }
    }

    // These weapon names raise the elemental mastery weight.
    if((WeaponName=="西福斯的月光" ||WeaponName=="流浪的晚星" ||WeaponName=="赤沙之杖"
                ||WeaponName=="玛海菈的水色" ||WeaponName=="猎人之径")
        && type=="FIGHT_PROP_ELEMENT_MASTERY")
    {
        when(weight){
            in 71..Int.MAX_VALUE->{
                weight=100
            }
            else->{
                weight+=30
            }
        }
    }

    // These two weapon names raise both the flat and the percent defense weight. The first of them
    // also raises recharge above, but one call concerns one stat type, so the raises never add up.
    if((WeaponName=="赤角石溃杵" || WeaponName=="辰砂之纺锤")
        && (type=="FIGHT_PROP_DEFENSE" || type=="FIGHT_PROP_DEFENSE_PERCENT"))
    {
        when(weight){
            in 71..Int.MAX_VALUE->{
                weight=100
            }
            else->{
                weight+=30
            }
        }
    }

    // These weapon names raise both the flat and the percent HP weight. A template hp of 0 becomes
    // 30.
    if((WeaponName=="磐岩结绿" || WeaponName=="圣显之钥"
                ||WeaponName=="不灭月华" || WeaponName=="护摩之杖")
        && (type=="FIGHT_PROP_HP" || type=="FIGHT_PROP_HP_PERCENT"))
    {
        when(weight){
            in 71..Int.MAX_VALUE->{
                weight=100
            }
            else->{
                weight+=30
            }
        }
    }
    // getTotalMark calls this with the same name, template, num and weapon as the per-piece
    // scoring. A raise therefore lifts both a piece's score and its full mark.
    return weight
}

/**
 * Returns the divisor for one roll of a stat type. Flat HP, ATK and DEF scale with the character's
 * base stat after it is raised to a floor: base HP 12000 gives 5.83*12000/100 = 699.6, while base
 * HP 5000 is raised to 9189 and gives about 535.7. Percent and other listed types return a
 * constant, and unlisted types return 0.0.
 */
fun getAtterMean(type: String,base_hp:Double,base_atk:Double,base_def:Double): Double {
    var base_hp_new=base_hp
    var base_atk_new=base_atk
    var base_def_new=base_def
    var number=0.0
    // getTotalMark passes zeros here, so in that call all three floors apply.
    if (base_hp < 9189) base_hp_new = 9189.0
    if (base_atk < 230) base_atk_new = 230.0
    if (base_def < 700) base_def_new = 700.0
    when(type) {
        "FIGHT_PROP_HP" -> number = 5.83 * base_hp_new / 100
        "FIGHT_PROP_DEFENSE" -> number = 7.29 * base_def_new / 100
        "FIGHT_PROP_ATTACK" -> number = 5.83*base_atk_new/100
        "FIGHT_PROP_ATTACK_PERCENT" -> number = 5.83
        "FIGHT_PROP_HP_PERCENT" -> number = 5.83
        "FIGHT_PROP_DEFENSE_PERCENT" -> number = 7.29
        "FIGHT_PROP_CRITICAL" -> number = 3.885
        "FIGHT_PROP_CRITICAL_HURT" -> number = 7.77
        "FIGHT_PROP_CHARGE_EFFICIENCY" -> number = 6.48
        "FIGHT_PROP_ELEMENT_MASTERY" -> number = 23.31
        "FIGHT_PROP_PHYSICAL_ADD_HURT" -> number = 7.29
        "FIGHT_PROP_FIRE_ADD_HURT" -> number = 5.83
        "FIGHT_PROP_WATER_ADD_HURT" -> number = 5.83
        "FIGHT_PROP_ELEC_ADD_HURT" -> number = 5.83
        "FIGHT_PROP_GRASS_ADD_HURT" -> number = 5.83
        "FIGHT_PROP_WIND_ADD_HURT" -> number = 5.83
        "FIGHT_PROP_ROCK_ADD_HURT" -> number = 5.83
        "FIGHT_PROP_ICE_ADD_HURT" -> number = 5.83
        "FIGHT_PROP_HEAL_ADD" -> number = 4.49
    }
    return number
}
/**
 * Uses the same table as getAtterMean without the floors. For percent types both functions return
 * the same constant, so their ratio in getTotalMark is 1.
 */
fun getFillMarket(type: String,base_hp:Double,base_atk:Double,base_def:Double): Double {
    var number=0.0
    when(type) {
        "FIGHT_PROP_HP" -> number = 5.83 * base_hp / 100
        "FIGHT_PROP_DEFENSE" -> number = 7.29 * base_def / 100
        "FIGHT_PROP_ATTACK" -> number = 5.83 * base_atk / 100
        "FIGHT_PROP_ATTACK_PERCENT" -> number = 5.83
        "FIGHT_PROP_HP_PERCENT" -> number = 5.83
        "FIGHT_PROP_DEFENSE_PERCENT" -> number = 7.29
        "FIGHT_PROP_CRITICAL" -> number = 3.885
        "FIGHT_PROP_CRITICAL_HURT" -> number = 7.77
        "FIGHT_PROP_CHARGE_EFFICIENCY" -> number = 6.48
        "FIGHT_PROP_ELEMENT_MASTERY" -> number = 23.31
        "FIGHT_PROP_PHYSICAL_ADD_HURT" -> number = 7.29
        "FIGHT_PROP_FIRE_ADD_HURT" -> number = 5.83
        "FIGHT_PROP_WATER_ADD_HURT" -> number = 5.83
        "FIGHT_PROP_ELEC_ADD_HURT" -> number = 5.83
        "FIGHT_PROP_GRASS_ADD_HURT" -> number = 5.83
        "FIGHT_PROP_WIND_ADD_HURT" -> number = 5.83
        "FIGHT_PROP_ROCK_ADD_HURT" -> number = 5.83
        "FIGHT_PROP_ICE_ADD_HURT" -> number = 5.83
        "FIGHT_PROP_HEAL_ADD" -> number = 4.49
    }
    return number
}
/**
 * The full mark of one piece in slot idx (1 flower, 2 plume, 3 sands, 4 goblet, 5 circlet) under
 * template num, which TidyEnka scales each piece's score against (66 for a full piece): the best
 * main stat the slot allows and the four best other substats, the first rolled six times and the
 * rest once, as a +20 piece's nine rolls. One top roll is worth weight*7.77/100, and a +20 main
 * stat eight rolls, a quarter of which counts, for the sands, goblet and circlet only. Flat HP, ATK
 * and DEF rolls count nothing here, as getFillMarket gives them no value without base stats.
 */
fun getTotalMark(name:String,num:Int,idx:Int,jueyuan:Int,WeaponName: String): Double {
    // Example: an atk weight of 75 gives a percent ATK roll of 75*7.77/100 = 5.8275. Flat types
    // give 0, because getFillMarket returns 0.0 for the zero bases while the floored mean stays
    // positive.
    fun rollMark(type: String) =
        getFillMarket(type,0.0,0.0,0.0)*getAtterWeight(name,type,num,jueyuan,WeaponName)/getAtterMean(type,0.0,0.0,0.0)*7.77/100
    // subTypes holds ten types. Damage bonuses and healing are not among them, so they can count
    // only as a main stat.
    val subTypes = listOf("FIGHT_PROP_HP","FIGHT_PROP_ATTACK","FIGHT_PROP_DEFENSE","FIGHT_PROP_HP_PERCENT",
        "FIGHT_PROP_ATTACK_PERCENT","FIGHT_PROP_DEFENSE_PERCENT","FIGHT_PROP_CHARGE_EFFICIENCY",
        "FIGHT_PROP_ELEMENT_MASTERY","FIGHT_PROP_CRITICAL","FIGHT_PROP_CRITICAL_HURT")
    val percentMains = listOf("FIGHT_PROP_HP_PERCENT","FIGHT_PROP_ATTACK_PERCENT","FIGHT_PROP_DEFENSE_PERCENT","FIGHT_PROP_ELEMENT_MASTERY")
    // Slots 1 and 2 each have a single main stat, and any idx above 4 takes the circlet list.
    val mainTypes = when(idx){
        1 -> listOf("FIGHT_PROP_HP")
        2 -> listOf("FIGHT_PROP_ATTACK")
        3 -> percentMains + "FIGHT_PROP_CHARGE_EFFICIENCY"
        4 -> percentMains + listOf("FIGHT_PROP_FIRE_ADD_HURT","FIGHT_PROP_WATER_ADD_HURT","FIGHT_PROP_ELEC_ADD_HURT",
            "FIGHT_PROP_GRASS_ADD_HURT","FIGHT_PROP_WIND_ADD_HURT","FIGHT_PROP_ROCK_ADD_HURT","FIGHT_PROP_ICE_ADD_HURT",
            "FIGHT_PROP_PHYSICAL_ADD_HURT")
        else -> percentMains + listOf("FIGHT_PROP_CRITICAL","FIGHT_PROP_CRITICAL_HURT","FIGHT_PROP_HEAL_ADD")
    }
    // maxOf picks the main stat that gives the highest full mark. Every list here is non-empty, so
    // maxOf has an element to return.
    return mainTypes.maxOf { main ->
        val mainMark = if (idx > 2) rollMark(main)*8/4 else 0.0
        // The main stat is filtered out of the substats. At least nine types remain, so subs[0] to
        // subs[3] exist.
        val subs = subTypes.filter { it != main }.map { rollMark(it) }.sortedDescending()
        // Example for slot 5 with cp 100, cd 100, atk 75, recharge 30 and every other weight 0. A
        // crit rate main gives 7.77*2 = 15.54. The substats then give 7.77, 5.8275, 2.331 and 0,
        // for a total of 15.54 + 46.62 + 8.1585 = 70.3185. A crit damage main gives the same
        // total.
        mainMark + subs[0]*6 + subs[1] + subs[2] + subs[3]
    }
}
// Appends characters from an older record that are missing in the new one
private fun addOldEnka(OldEnka:String,NewEnkaInfo:getEnkaJson): getEnkaJson {
    // The missing old entries are appended to a copy of NewEnkaInfo.avatarInfoList, which then
    // replaces it. The same object is returned. Old text that is empty, "failed" or contains
    // FunctionBizError is ignored.
    var returnOldEnka=NewEnkaInfo
    if(OldEnka!="" && OldEnka!="failed" && !OldEnka.contains("FunctionBizError")) {
        // Old text that is not valid JSON throws to the caller, which ends TidyEnka's run.
        val oldenkaInfo= Gson().fromJson(OldEnka, getEnkaJson::class.java)
        val oldAvatarInfoList = oldenkaInfo.avatarInfoList
        val newAvatarInfoList = NewEnkaInfo.avatarInfoList?.toMutableList()
        // When either record lacks a list, NewEnkaInfo is returned untouched.
        if (oldAvatarInfoList != null && newAvatarInfoList != null) {

            Log.i("oldAvatarList", oldAvatarInfoList.size.toString())
            Log.i("enkaList", newAvatarInfoList.size.toString())
            // Each old character is checked against the growing list, so a character repeated in
            // the old list is appended once. Appended entries keep the old list's order.
            for (j in oldAvatarInfoList.indices) {
                var flat = false
                val avatarId = oldAvatarInfoList[j].avatarId
                for (k in newAvatarInfoList.indices) {
                    if (avatarId == newAvatarInfoList[k].avatarId)
                        flat = true
                }
                if (!flat)
                    newAvatarInfoList.add(
                        newAvatarInfoList.size,
                        oldAvatarInfoList[j]
                    )
            }
            NewEnkaInfo.avatarInfoList = newAvatarInfoList
            returnOldEnka = NewEnkaInfo
        }
    }
    return returnOldEnka
}
