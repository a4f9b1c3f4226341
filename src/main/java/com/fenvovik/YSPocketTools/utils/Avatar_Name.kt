/*
 * Holds fixed lookup tables that translate character names between English-style identifiers,
 * Chinese names and lowercase identifiers, plus a plain holder class of nullable integer stats.
 * Each function builds and returns a fresh HashMap on every call, so each caller gets its own
 * table and edits to one result never reach another call's result. attarValue and GetAvatarName
 * carry the same 56 pairs. GetAvatarNameEnglish mostly reverses them, and GetAvatarNameHanToPinyin
 * maps Chinese names to lowercase identifiers. The functions share no state and need no call
 * order.
 */
package com.fenvovik.YSPocketTools.utils

/**
 * Avatar_Name:角色名
 */
object Avatar_Name {
    
    /**
     * Plain mutable holder of ten integer stats; every field is nullable and starts at null, so a
     * reader must handle null before doing arithmetic, and a new instance carries no values until
     * each one is assigned.
     */
    class usefulAttrInfoMap {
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

    /**
     * Returns the same 56 identifier-to-Chinese pairs as GetAvatarName, but typed as a read-only
     * Map, so callers get no mutation methods through this type. Looking up an identifier that is
     * not listed, or one with different casing such as albedo, makes get return null.
     */
    fun attarValue():Map<String,String>{
        // hashMapOf builds a HashMap, so iterating over the result does not follow the order
        // written below.
        return hashMapOf(
            "Albedo" to "阿贝多",
            "Ambor" to "安柏",
            "Barbara" to "芭芭拉",
            "Beidou" to "北斗",
            "Bennett" to "班尼特",
            "Chongyun" to "重云",
            "Diluc" to "迪卢克",
            "Diona" to "迪奥娜",
            "Eula" to "优菈",
            "Fischl" to "菲谢尔",
            "Ganyu" to "甘雨",
            "Hutao" to "胡桃",
            "Qin" to "琴",
            "Kazuha" to "枫原万叶",
            "Kaeya" to "凯亚",
            "Ayaka" to "神里绫华",
            "Keqing" to "刻晴",
            "Klee" to "可莉",
            "Lisa" to "丽莎",
            "Mona" to "莫娜",
            "Ningguang" to "凝光",
            "Noel" to "诺艾尔",
            "Qiqi" to "七七",
            "Razor" to "雷泽",
            "Rosaria" to "罗莎莉亚",
            "Sucrose" to "砂糖",
            "Tartaglia" to "达达利亚",
            "Venti" to "温迪",
            "Xiangling" to "香菱",
            "Xiao" to "魈",
            "Xingqiu" to "行秋",
            "Xinyan" to "辛焱",
            "Feiyan" to "烟绯",
            "Zhongli" to "钟离",
            "Yoimiya" to "宵宫",
            "Sayu" to "早柚",
            "Shougun" to "雷电将军",
            "Aloy" to "埃洛伊",
            "Sara" to "九条裟罗",
            "Kokomi" to "珊瑚宫心海",
            "Tohma" to "托马",
            "Gorou" to "五郎",
            "Itto" to "荒泷一斗",
            "Shenhe" to "申鹤",
            "Yunjin" to "云堇",
            "Yae" to "八重",
            "Ayato" to "绫人",
            "Yelan" to "夜兰",
            "Shinobu" to "久岐忍",
            "Heizo" to "鹿野院",
            "Collei" to "科莱",
            "Tighnari" to "提纳里",
            "Dori" to "多莉",
            "Nilou" to "妮露",
            "Cyno" to "赛诺",
            "Candace" to "坎蒂丝",
        )
    }

    /**
     * Builds a new mutable HashMap on every call, mapping identifiers such as Albedo to Chinese
     * names. Because a caller can add or remove entries, each call returns a separate table so
     * such edits stay local. The names for Yae, Ayato and Heizo are short forms, which matters
     * when they are fed to the other lookups.
     */
    fun GetAvatarName(): MutableMap<String, String> {
        // Keys are case-sensitive: Ambor matches, but ambor does not.
        val AvatarNameArr = HashMap<String, String>()
        AvatarNameArr["Albedo"] = "阿贝多"
        AvatarNameArr["Ambor"] = "安柏"
        AvatarNameArr["Barbara"] = "芭芭拉"
        AvatarNameArr["Beidou"] = "北斗"
        AvatarNameArr["Bennett"] = "班尼特"
        AvatarNameArr["Chongyun"] = "重云"
        AvatarNameArr["Diluc"] = "迪卢克"
        AvatarNameArr["Diona"] = "迪奥娜"
        AvatarNameArr["Eula"] = "优菈"
        AvatarNameArr["Fischl"] = "菲谢尔"
        AvatarNameArr["Ganyu"] = "甘雨"
        AvatarNameArr["Hutao"] = "胡桃"
        AvatarNameArr["Qin"] = "琴"
        AvatarNameArr["Kazuha"] = "枫原万叶"
        AvatarNameArr["Kaeya"] = "凯亚"
        AvatarNameArr["Ayaka"] = "神里绫华"
        AvatarNameArr["Keqing"] = "刻晴"
        AvatarNameArr["Klee"] = "可莉"
        AvatarNameArr["Lisa"] = "丽莎"
        AvatarNameArr["Mona"] = "莫娜"
        AvatarNameArr["Ningguang"] = "凝光"
        AvatarNameArr["Noel"] = "诺艾尔"
        AvatarNameArr["Qiqi"] = "七七"
        AvatarNameArr["Razor"] = "雷泽"
        AvatarNameArr["Rosaria"] = "罗莎莉亚"
        AvatarNameArr["Sucrose"] = "砂糖"
        AvatarNameArr["Tartaglia"] = "达达利亚"
        AvatarNameArr["Venti"] = "温迪"
        AvatarNameArr["Xiangling"] = "香菱"
        AvatarNameArr["Xiao"] = "魈"
        AvatarNameArr["Xingqiu"] = "行秋"
        AvatarNameArr["Xinyan"] = "辛焱"
        AvatarNameArr["Feiyan"] = "烟绯"
        AvatarNameArr["Zhongli"] = "钟离"
        AvatarNameArr["Yoimiya"] = "宵宫"
        AvatarNameArr["Sayu"] = "早柚"
        AvatarNameArr["Shougun"] = "雷电将军"
        AvatarNameArr["Aloy"] = "埃洛伊"
        AvatarNameArr["Sara"] = "九条裟罗"
        AvatarNameArr["Kokomi"] = "珊瑚宫心海"
        AvatarNameArr["Tohma"] = "托马"
        AvatarNameArr["Gorou"] = "五郎"
        AvatarNameArr["Itto"] = "荒泷一斗"
        AvatarNameArr["Shenhe"] = "申鹤"
        AvatarNameArr["Yunjin"] = "云堇"
        AvatarNameArr["Yae"] = "八重"
        AvatarNameArr["Ayato"] = "绫人"
        AvatarNameArr["Yelan"] = "夜兰"
        AvatarNameArr["Shinobu"] = "久岐忍"
        AvatarNameArr["Heizo"] = "鹿野院"
        AvatarNameArr["Collei"] = "科莱"
        AvatarNameArr["Tighnari"] = "提纳里"
        AvatarNameArr["Dori"] = "多莉"
        AvatarNameArr["Nilou"] = "妮露"
        AvatarNameArr["Cyno"] = "赛诺"
        AvatarNameArr["Candace"] = "坎蒂丝"
        return AvatarNameArr
    }

    /**
     * Builds the reverse direction, Chinese name to identifier, as a new HashMap on each call. It
     * mostly mirrors GetAvatarName, so a round trip such as Albedo to 阿贝多 and back to Albedo
     * works, but three keys use longer Chinese forms than the ones GetAvatarName produces.
     */
    fun GetAvatarNameEnglish(): MutableMap<String, String> {
        val AvatarNameArr = HashMap<String, String>()
        AvatarNameArr["阿贝多"] = "Albedo"
        AvatarNameArr["安柏"] = "Ambor"
        AvatarNameArr["芭芭拉"] = "Barbara"
        AvatarNameArr["北斗"] = "Beidou"
        AvatarNameArr["班尼特"] = "Bennett"
        AvatarNameArr["重云"] = "Chongyun"
        AvatarNameArr["迪卢克"] = "Diluc"
        AvatarNameArr["迪奥娜"] = "Diona"
        AvatarNameArr["菲谢尔"] = "Fischl"
        AvatarNameArr["优菈"] = "Eula"
        AvatarNameArr["甘雨"] = "Ganyu"
        AvatarNameArr["胡桃"] = "Hutao"
        AvatarNameArr["琴"] = "Qin"
        AvatarNameArr["枫原万叶"] = "Kazuha"
        AvatarNameArr["凯亚"] = "Kaeya"
        AvatarNameArr["神里绫华"] = "Ayaka"
        AvatarNameArr["刻晴"] = "Keqing"
        AvatarNameArr["可莉"] = "Klee"
        AvatarNameArr["丽莎"] = "Lisa"
        AvatarNameArr["莫娜"] = "Mona"
        AvatarNameArr["凝光"] = "Ningguang"
        AvatarNameArr["诺艾尔"] = "Noel"
        AvatarNameArr["七七"] = "Qiqi"
        AvatarNameArr["雷泽"] = "Razor"
        AvatarNameArr["罗莎莉亚"] = "Rosaria"
        AvatarNameArr["砂糖"] = "Sucrose"
        AvatarNameArr["达达利亚"] = "Tartaglia"
        AvatarNameArr["温迪"] = "Venti"
        AvatarNameArr["香菱"] = "Xiangling"
        AvatarNameArr["魈"] = "Xiao"
        AvatarNameArr["行秋"] = "Xingqiu"
        AvatarNameArr["辛焱"] = "Xinyan"
        AvatarNameArr["烟绯"] = "Feiyan"
        AvatarNameArr["钟离"] = "Zhongli"
        AvatarNameArr["宵宫"] = "Yoimiya"
        AvatarNameArr["早柚"] = "Sayu"
        AvatarNameArr["雷电将军"] = "Shougun"
        AvatarNameArr["埃洛伊"] = "Aloy"
        AvatarNameArr["九条裟罗"] = "Sara"
        AvatarNameArr["珊瑚宫心海"] = "Kokomi"
        AvatarNameArr["托马"] = "Tohma"
        AvatarNameArr["五郎"] = "Gorou"
        AvatarNameArr["荒泷一斗"] = "Itto"
        AvatarNameArr["申鹤"] = "Shenhe"
        AvatarNameArr["云堇"] = "Yunjin"
        // Worked case: GetAvatarName()["Yae"] gives 八重, and looking up 八重 here returns null
        // because only 八重神子 is a key; the same holds for 绫人 versus 神里绫人 and for 鹿野院 versus 鹿野院平藏.
        AvatarNameArr["八重神子"] = "Yae"
        AvatarNameArr["神里绫人"] = "Ayato"
        AvatarNameArr["夜兰"] = "Yelan"
        AvatarNameArr["久岐忍"] = "Shinobu"
        AvatarNameArr["鹿野院平藏"] = "Heizo"
        AvatarNameArr["科莱"] = "Collei"
        AvatarNameArr["提纳里"] = "Tighnari"
        AvatarNameArr["多莉"] = "Dori"
        AvatarNameArr["妮露"] = "Nilou"
        AvatarNameArr["赛诺"] = "Cyno"
        AvatarNameArr["坎蒂丝"] = "Candace"
        return AvatarNameArr
    }

    /**
     * Maps Chinese names to lowercase identifiers and is built fresh on each call. Its keys follow
     * the short forms that GetAvatarName returns, so a value from GetAvatarName can be passed
     * straight in: for instance, Yae gives 八重, which gives yae. With 58 entries, it is the only
     * table that holds the two entries below, which have no counterpart in the other tables.
     */
    fun GetAvatarNameHanToPinyin(): MutableMap<String,String> {
        val AvatarNameArr = HashMap<String, String>()
        AvatarNameArr["阿贝多"] = "albedo"
        AvatarNameArr["安柏"] = "ambor"
        AvatarNameArr["芭芭拉"] = "barbara"
        AvatarNameArr["北斗"] = "beidou"
        AvatarNameArr["班尼特"] = "bennett"
        AvatarNameArr["重云"] = "chongyun"
        AvatarNameArr["迪卢克"] = "diluc"
        AvatarNameArr["迪奥娜"] = "diona"
        AvatarNameArr["优菈"] = "eula"
        AvatarNameArr["菲谢尔"] = "fischl"
        AvatarNameArr["甘雨"] = "ganyu"
        AvatarNameArr["胡桃"] = "hutao"
        AvatarNameArr["琴"] = "qin"
        AvatarNameArr["枫原万叶"] = "kazuha"
        AvatarNameArr["凯亚"] = "kaeya"
        AvatarNameArr["神里绫华"] = "ayaka"
        AvatarNameArr["刻晴"] = "keqing"
        AvatarNameArr["可莉"] = "klee"
        AvatarNameArr["丽莎"] = "lisa"
        AvatarNameArr["莫娜"] = "mona"
        AvatarNameArr["凝光"] = "ningguang"
        AvatarNameArr["诺艾尔"] = "noel"
        AvatarNameArr["七七"] = "qiqi"
        AvatarNameArr["雷泽"] = "razor"
        AvatarNameArr["罗莎莉亚"] = "rosaria"
        AvatarNameArr["砂糖"] = "sucrose"
        AvatarNameArr["达达利亚"] = "tartaglia"
        AvatarNameArr["温迪"] = "venti"
        AvatarNameArr["香菱"] = "xiangling"
        AvatarNameArr["魈"] = "xiao"
        AvatarNameArr["行秋"] = "xingqiu"
        AvatarNameArr["辛焱"] = "xinyan"
        AvatarNameArr["烟绯"] = "feiyan"
        AvatarNameArr["钟离"] = "zhongli"
        AvatarNameArr["宵宫"] = "yoimiya"
        AvatarNameArr["早柚"] = "sayu"
        AvatarNameArr["雷电将军"] = "shougun"
        AvatarNameArr["埃洛伊"] = "aloy"
        AvatarNameArr["九条裟罗"] = "sara"
        AvatarNameArr["珊瑚宫心海"] = "kokomi"
        AvatarNameArr["托马"] = "tohma"
        AvatarNameArr["五郎"] = "gorou"
        AvatarNameArr["荒泷一斗"] = "itto"
        AvatarNameArr["申鹤"] = "shenhe"
        AvatarNameArr["云堇"] = "yunjin"
        AvatarNameArr["八重"] = "yae"
        // These two keys appear in no other table here, so their identifiers cannot be reached
        // from an English identifier through GetAvatarName.
        AvatarNameArr["空白"] = "kong"
        AvatarNameArr["树脂"] = "shuzhi"
        AvatarNameArr["绫人"] = "ayato"
        AvatarNameArr["夜兰"] = "yelan"
        AvatarNameArr["久岐忍"] = "shinobu"
        // This short-form key matches the value GetAvatarName returns for Heizo, not the longer
        // key that GetAvatarNameEnglish uses.
        AvatarNameArr["鹿野院"] = "heizo"
        AvatarNameArr["科莱"] = "collei"
        AvatarNameArr["提纳里"] = "tighnari"
        AvatarNameArr["多莉"] = "dori"
        AvatarNameArr["妮露"] = "nilou"
        AvatarNameArr["赛诺"] = "cyno"
        AvatarNameArr["坎蒂丝"] = "candace"
        return AvatarNameArr
    }
}
