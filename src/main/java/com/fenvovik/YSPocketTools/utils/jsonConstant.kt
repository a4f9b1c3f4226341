/*
 * Keeps three JSON documents as compile-time string constants, so code can get fixed JSON text
 * without reading a file or a network response. One is a table of weighted stat profiles keyed by
 * name. The other two are player records with the same playerInfo layout: one adds full per-avatar
 * properties and equipment, and the other carries only the player summary and a ttl field. Nothing
 * here parses or changes the text. The three strings do not depend on one another, so no call
 * order applies.
 */
package com.fenvovik.YSPocketTools.utils

/**
 * Has no abstract members. Its companion object holds the constants, which are reached as
 * jsonConstant.usefulAttr, jsonConstant.enkaJson and jsonConstant.enkaJson2 without any class
 * having to implement the interface.
 */
interface jsonConstant {
    /**
     * Each value is a const val String written as a raw string, and the compiler copies its text
     * into each Kotlin call site, so code in another module sees an edit only after it is
     * recompiled. In a raw string, quotes and backslashes need no escaping. A dollar sign starts a
     * template and must be written as ${'$'}, and three quotes in a row would end the string. A
     * JVM class file stores a string constant in at most 65535 bytes, and each Chinese character
     * costs three of them, so a constant grown past that limit stops compiling.
     */
    companion object {
        /**
         * A single JSON object whose only key, "usefulAttr", maps each name to an array of one to
         * three profile objects. Every profile has a "name" string and ten numbers (hp, atk, def,
         * cp, cd, mastery, recharge, heal, dmg, phy), each between 0.0 and 100.0. Profiles in one
         * array differ only by name. For "甘雨", "融化流" has mastery 75.0 and recharge 0.0, while
         * "永冻流" has 0.0 and 55.0. JSON allows no trailing comma, so appending an entry means
         * adding a comma after the current last one, and with a repeated name key the parser
         * decides which entry survives.
         */
        const val usefulAttr = """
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

        /**
         * A top-level object with playerInfo, avatarInfoList, a numeric ttl and uid, where uid is
         * a string of digits rather than a number. showAvatarInfoList holds eight avatarId and
         * level pairs, and avatarInfoList gives full records for two of those ids, 10000002 and
         * 10000070. Each equipList has six items. The last is a weapon, and the rest have a
         * reliquary block that stores mainPropId as a number, while flat.reliquaryMainstat stores
         * it as a string. talentIdList appears only in the first record, and the two fightPropMap
         * key sets differ, so whatever reads this text must allow keys to be absent.
         */
        const val enkaJson =
            """
{
    "playerInfo": {
        "nickname": "示例玩家",
        "level": 59,
        "signature": "一个老婆，两个老婆，三个老婆。。。嘿嘿，全是我老婆",
        "worldLevel": 8,
        "nameCardId": 210077,
        "finishAchievementNum": 475,
        "towerFloorIndex": 8,
        "towerLevelIndex": 3,
        "showAvatarInfoList": [
            {
                "avatarId": 10000007,
                "level": 90
            },
            {
                "avatarId": 10000070,
                "level": 90
            },
            {
                "avatarId": 10000046,
                "level": 90
            },
            {
                "avatarId": 10000049,
                "level": 90
            },
            {
                "avatarId": 10000052,
                "level": 90
            },
            {
                "avatarId": 10000054,
                "level": 90
            },
            {
                "avatarId": 10000037,
                "level": 90
            },
            {
                "avatarId": 10000002,
                "level": 90
            }
        ],
        "showNameCardIdList": [
            210001
        ],
        "profilePicture": {
            "avatarId": 10000054
        }
    },
    "avatarInfoList": [
                {
            "avatarId": 10000002,
            "propMap": {
                "1001": {
                    "type": 1001,
                    "ival": "0"
                },
                "1002": {
                    "type": 1002,
                    "ival": "6",
                    "val": "6"
                },
                "1003": {
                    "type": 1003,
                    "ival": "0"
                },
                "1004": {
                    "type": 1004,
                    "ival": "0"
                },
                "4001": {
                    "type": 4001,
                    "ival": "90",
                    "val": "90"
                },
                "10010": {
                    "type": 10010,
                    "ival": "23200",
                    "val": "23200"
                }
            },
            "talentIdList": [
                21
            ],
            "fightPropMap": {
                "1": 12858.20703125,
                "2": 5078.75,
                "3": 0.27399998903274536,
                "4": 796.3882446289062,
                "5": 324.6199951171875,
                "6": 1.2621798515319824,
                "7": 783.9254760742188,
                "8": 64.81999969482422,
                "9": 0.16030000150203705,
                "20": 0.49709999561309814,
                "21": 0,
                "22": 1.7232999801635742,
                "23": 1.3109999895095825,
                "26": 0,
                "27": 0,
                "28": 0,
                "29": 0,
                "30": 0,
                "40": 0,
                "41": 0,
                "42": 0,
                "43": 0,
                "44": 0,
                "45": 0,
                "46": 0.6159999966621399,
                "50": 0,
                "51": 0,
                "52": 0,
                "53": 0,
                "54": 0,
                "55": 0,
                "56": 0,
                "75": 80,
                "81": 0,
                "1005": 57.62278366088867,
                "1010": 21460.10546875,
                "2000": 21460.10546875,
                "2001": 2126.193359375,
                "2002": 974.4087524414062,
                "2003": 0,
                "3014": 0,
                "3023": 0
            },
            "skillDepotId": 201,
            "inherentProudSkillList": [
                22101,
                22201,
                22301
            ],
            "skillLevelMap": {
                "10013": 1,
                "10018": 9,
                "10019": 9,
                "10024": 9
            },
            "equipList": [
                {
                    "itemId": 71543,
                    "reliquary": {
                        "level": 21,
                        "mainPropId": 14001,
                        "appendPropIdList": [
                            501222,
                            501232,
                            501084,
                            501051,
                            501222,
                            501234,
                            501234,
                            501084
                        ]
                    },
                    "flat": {
                        "nameTextMapHash": "4088170252",
                        "setNameTextMapHash": "933076627",
                        "rankLevel": 5,
                        "reliquaryMainstat": {
                            "mainPropId": "FIGHT_PROP_HP",
                            "statValue": 4780
                        },
                        "reliquarySubstats": [
                            {
                                "appendPropId": "FIGHT_PROP_CRITICAL_HURT",
                                "statValue": 12.4
                            },
                            {
                                "appendPropId": "FIGHT_PROP_CHARGE_EFFICIENCY",
                                "statValue": 18.1
                            },
                            {
                                "appendPropId": "FIGHT_PROP_DEFENSE",
                                "statValue": 46
                            },
                            {
                                "appendPropId": "FIGHT_PROP_ATTACK",
                                "statValue": 14
                            }
                        ],
                        "itemType": "ITEM_RELIQUARY",
                        "icon": "UI_RelicIcon_14001_4",
                        "equipType": "EQUIP_BRACER"
                    }
                },
                {
                    "itemId": 71523,
                    "reliquary": {
                        "level": 21,
                        "mainPropId": 12001,
                        "appendPropIdList": [
                            501091,
                            501061,
                            501203,
                            501221,
                            501063,
                            501204,
                            501222,
                            501063
                        ]
                    },
                    "flat": {
                        "nameTextMapHash": "2833295244",
                        "setNameTextMapHash": "933076627",
                        "rankLevel": 5,
                        "reliquaryMainstat": {
                            "mainPropId": "FIGHT_PROP_ATTACK",
                            "statValue": 311
                        },
                        "reliquarySubstats": [
                            {
                                "appendPropId": "FIGHT_PROP_DEFENSE_PERCENT",
                                "statValue": 5.1
                            },
                            {
                                "appendPropId": "FIGHT_PROP_ATTACK_PERCENT",
                                "statValue": 14.6
                            },
                            {
                                "appendPropId": "FIGHT_PROP_CRITICAL",
                                "statValue": 7.4
                            },
                            {
                                "appendPropId": "FIGHT_PROP_CRITICAL_HURT",
                                "statValue": 11.7
                            }
                        ],
                        "itemType": "ITEM_RELIQUARY",
                        "icon": "UI_RelicIcon_14001_2",
                        "equipType": "EQUIP_NECKLACE"
                    }
                },
                {
                    "itemId": 71553,
                    "reliquary": {
                        "level": 21,
                        "mainPropId": 10004,
                        "appendPropIdList": [
                            501234,
                            501092,
                            501033,
                            501223,
                            501222,
                            501091,
                            501032,
                            501234
                        ]
                    },
                    "flat": {
                        "nameTextMapHash": "1436920276",
                        "setNameTextMapHash": "933076627",
                        "rankLevel": 5,
                        "reliquaryMainstat": {
                            "mainPropId": "FIGHT_PROP_ATTACK_PERCENT",
                            "statValue": 46.6
                        },
                        "reliquarySubstats": [
                            {
                                "appendPropId": "FIGHT_PROP_CHARGE_EFFICIENCY",
                                "statValue": 13
                            },
                            {
                                "appendPropId": "FIGHT_PROP_DEFENSE_PERCENT",
                                "statValue": 10.9
                            },
                            {
                                "appendPropId": "FIGHT_PROP_HP_PERCENT",
                                "statValue": 9.9
                            },
                            {
                                "appendPropId": "FIGHT_PROP_CRITICAL_HURT",
                                "statValue": 13.2
                            }
                        ],
                        "itemType": "ITEM_RELIQUARY",
                        "icon": "UI_RelicIcon_14001_5",
                        "equipType": "EQUIP_SHOES"
                    }
                },
                {
                    "itemId": 71513,
                    "reliquary": {
                        "level": 21,
                        "mainPropId": 15010,
                        "appendPropIdList": [
                            501222,
                            501034,
                            501024,
                            501203,
                            501034,
                            501221,
                            501201,
                            501223
                        ]
                    },
                    "flat": {
                        "nameTextMapHash": "3716289628",
                        "setNameTextMapHash": "933076627",
                        "rankLevel": 5,
                        "reliquaryMainstat": {
                            "mainPropId": "FIGHT_PROP_ICE_ADD_HURT",
                            "statValue": 46.6
                        },
                        "reliquarySubstats": [
                            {
                                "appendPropId": "FIGHT_PROP_CRITICAL_HURT",
                                "statValue": 18.7
                            },
                            {
                                "appendPropId": "FIGHT_PROP_HP_PERCENT",
                                "statValue": 11.7
                            },
                            {
                                "appendPropId": "FIGHT_PROP_HP",
                                "statValue": 299
                            },
                            {
                                "appendPropId": "FIGHT_PROP_CRITICAL",
                                "statValue": 6.2
                            }
                        ],
                        "itemType": "ITEM_RELIQUARY",
                        "icon": "UI_RelicIcon_14001_1",
                        "equipType": "EQUIP_RING"
                    }
                },
                {
                    "itemId": 93533,
                    "reliquary": {
                        "level": 21,
                        "mainPropId": 13007,
                        "appendPropIdList": [
                            501064,
                            501224,
                            501034,
                            501082,
                            501223,
                            501061,
                            501223,
                            501222
                        ]
                    },
                    "flat": {
                        "nameTextMapHash": "2650209148",
                        "setNameTextMapHash": "4144069251",
                        "rankLevel": 5,
                        "reliquaryMainstat": {
                            "mainPropId": "FIGHT_PROP_CRITICAL",
                            "statValue": 31.1
                        },
                        "reliquarySubstats": [
                            {
                                "appendPropId": "FIGHT_PROP_ATTACK_PERCENT",
                                "statValue": 9.9
                            },
                            {
                                "appendPropId": "FIGHT_PROP_CRITICAL_HURT",
                                "statValue": 28
                            },
                            {
                                "appendPropId": "FIGHT_PROP_HP_PERCENT",
                                "statValue": 5.8
                            },
                            {
                                "appendPropId": "FIGHT_PROP_DEFENSE",
                                "statValue": 19
                            }
                        ],
                        "itemType": "ITEM_RELIQUARY",
                        "icon": "UI_RelicIcon_15019_3",
                        "equipType": "EQUIP_DRESS"
                    }
                },
                {
                    "itemId": 11414,
                    "weapon": {
                        "level": 90,
                        "promoteLevel": 6,
                        "affixMap": {
                            "111414": 4
                        }
                    },
                    "flat": {
                        "nameTextMapHash": "1990820123",
                        "rankLevel": 4,
                        "weaponStats": [
                            {
                                "appendPropId": "FIGHT_PROP_BASE_ATTACK",
                                "statValue": 454
                            },
                            {
                                "appendPropId": "FIGHT_PROP_ATTACK_PERCENT",
                                "statValue": 55.1
                            }
                        ],
                        "itemType": "ITEM_WEAPON",
                        "icon": "UI_EquipIcon_Sword_Bakufu"
                    }
                }
            ],
            "fetterInfo": {
                "expLevel": 10
            }
        },{
            "avatarId": 10000070,
            "propMap": {
                "1001": {
                    "type": 1001,
                    "ival": "0"
                },
                "1002": {
                    "type": 1002,
                    "ival": "6",
                    "val": "6"
                },
                "1003": {
                    "type": 1003,
                    "ival": "0"
                },
                "1004": {
                    "type": 1004,
                    "ival": "0"
                },
                "4001": {
                    "type": 4001,
                    "ival": "90",
                    "val": "90"
                },
                "10010": {
                    "type": 10010,
                    "ival": "23200",
                    "val": "23200"
                }
            },
            "fightPropMap": {
                "1": 15184.9296875,
                "2": 1493.75,
                "3": 2.1270360946655273,
                "4": 771.4409790039062,
                "5": 185.0699920654297,
                "6": 0.2797999978065491,
                "7": 728.589599609375,
                "8": 60.19000244140625,
                "9": 0.17489999532699585,
                "20": 0.07720000296831131,
                "21": 0,
                "22": 0.5698999762535095,
                "23": 1.103600025177002,
                "26": 0,
                "27": 0,
                "28": 161.58999633789062,
                "29": 0,
                "30": 0,
                "40": 0,
                "41": 0,
                "42": 0,
                "43": 0,
                "44": 0,
                "45": 0,
                "46": 0,
                "50": 0,
                "51": 0,
                "52": 0,
                "53": 0,
                "54": 0,
                "55": 0,
                "56": 0,
                "72": 70,
                "1002": 70,
                "1010": 43058.19921875,
                "2000": 48977.57421875,
                "2001": 1172.360107421875,
                "2002": 916.2099609375,
                "2003": 0,
                "3006": 0
            },
            "skillDepotId": 7001,
            "inherentProudSkillList": [
                702101,
                702201,
                702301
            ],
            "skillLevelMap": {
                "10701": 1,
                "10702": 1,
                "10705": 1
            },
            "equipList": [
                {
                    "itemId": 77544,
                    "reliquary": {
                        "level": 1,
                        "mainPropId": 14001,
                        "appendPropIdList": [
                            501063,
                            501232,
                            501242,
                            501033
                        ]
                    },
                    "flat": {
                        "nameTextMapHash": "3221963316",
                        "setNameTextMapHash": "147298547",
                        "rankLevel": 5,
                        "reliquaryMainstat": {
                            "mainPropId": "FIGHT_PROP_HP",
                            "statValue": 717
                        },
                        "reliquarySubstats": [
                            {
                                "appendPropId": "FIGHT_PROP_ATTACK_PERCENT",
                                "statValue": 5.3
                            },
                            {
                                "appendPropId": "FIGHT_PROP_CHARGE_EFFICIENCY",
                                "statValue": 5.2
                            },
                            {
                                "appendPropId": "FIGHT_PROP_ELEMENT_MASTERY",
                                "statValue": 19
                            },
                            {
                                "appendPropId": "FIGHT_PROP_HP_PERCENT",
                                "statValue": 5.3
                            }
                        ],
                        "itemType": "ITEM_RELIQUARY",
                        "icon": "UI_RelicIcon_15003_4",
                        "equipType": "EQUIP_BRACER"
                    }
                },
                {
                    "itemId": 91523,
                    "reliquary": {
                        "level": 9,
                        "mainPropId": 12001,
                        "appendPropIdList": [
                            501061,
                            501232,
                            501084,
                            501091,
                            501094
                        ]
                    },
                    "flat": {
                        "nameTextMapHash": "1170797788",
                        "setNameTextMapHash": "1337666507",
                        "rankLevel": 5,
                        "reliquaryMainstat": {
                            "mainPropId": "FIGHT_PROP_ATTACK",
                            "statValue": 152
                        },
                        "reliquarySubstats": [
                            {
                                "appendPropId": "FIGHT_PROP_ATTACK_PERCENT",
                                "statValue": 4.1
                            },
                            {
                                "appendPropId": "FIGHT_PROP_CHARGE_EFFICIENCY",
                                "statValue": 5.2
                            },
                            {
                                "appendPropId": "FIGHT_PROP_DEFENSE",
                                "statValue": 23
                            },
                            {
                                "appendPropId": "FIGHT_PROP_DEFENSE_PERCENT",
                                "statValue": 12.4
                            }
                        ],
                        "itemType": "ITEM_RELIQUARY",
                        "icon": "UI_RelicIcon_15017_2",
                        "equipType": "EQUIP_NECKLACE"
                    }
                },
                {
                    "itemId": 91554,
                    "reliquary": {
                        "level": 16,
                        "mainPropId": 10002,
                        "appendPropIdList": [
                            501061,
                            501022,
                            501243,
                            501053,
                            501062,
                            501062,
                            501063
                        ]
                    },
                    "flat": {
                        "nameTextMapHash": "1692021396",
                        "setNameTextMapHash": "1337666507",
                        "rankLevel": 5,
                        "reliquaryMainstat": {
                            "mainPropId": "FIGHT_PROP_HP_PERCENT",
                            "statValue": 36.7
                        },
                        "reliquarySubstats": [
                            {
                                "appendPropId": "FIGHT_PROP_ATTACK_PERCENT",
                                "statValue": 18.7
                            },
                            {
                                "appendPropId": "FIGHT_PROP_HP",
                                "statValue": 239
                            },
                            {
                                "appendPropId": "FIGHT_PROP_ELEMENT_MASTERY",
                                "statValue": 21
                            },
                            {
                                "appendPropId": "FIGHT_PROP_ATTACK",
                                "statValue": 18
                            }
                        ],
                        "itemType": "ITEM_RELIQUARY",
                        "icon": "UI_RelicIcon_15017_5",
                        "equipType": "EQUIP_SHOES"
                    }
                },
                {
                    "itemId": 77514,
                    "reliquary": {
                        "level": 10,
                        "mainPropId": 15002,
                        "appendPropIdList": [
                            501024,
                            501082,
                            501242,
                            501091,
                            501082,
                            501244
                        ]
                    },
                    "flat": {
                        "nameTextMapHash": "445055196",
                        "setNameTextMapHash": "147298547",
                        "rankLevel": 5,
                        "reliquaryMainstat": {
                            "mainPropId": "FIGHT_PROP_HP_PERCENT",
                            "statValue": 24.8
                        },
                        "reliquarySubstats": [
                            {
                                "appendPropId": "FIGHT_PROP_HP",
                                "statValue": 299
                            },
                            {
                                "appendPropId": "FIGHT_PROP_DEFENSE",
                                "statValue": 37
                            },
                            {
                                "appendPropId": "FIGHT_PROP_ELEMENT_MASTERY",
                                "statValue": 42
                            },
                            {
                                "appendPropId": "FIGHT_PROP_DEFENSE_PERCENT",
                                "statValue": 5.1
                            }
                        ],
                        "itemType": "ITEM_RELIQUARY",
                        "icon": "UI_RelicIcon_15003_1",
                        "equipType": "EQUIP_RING"
                    }
                },
                {
                    "itemId": 77534,
                    "reliquary": {
                        "level": 3,
                        "mainPropId": 13002,
                        "appendPropIdList": [
                            501022,
                            501223,
                            501201,
                            501052
                        ]
                    },
                    "flat": {
                        "nameTextMapHash": "3931114612",
                        "setNameTextMapHash": "147298547",
                        "rankLevel": 5,
                        "reliquaryMainstat": {
                            "mainPropId": "FIGHT_PROP_HP_PERCENT",
                            "statValue": 11
                        },
                        "reliquarySubstats": [
                            {
                                "appendPropId": "FIGHT_PROP_HP",
                                "statValue": 239
                            },
                            {
                                "appendPropId": "FIGHT_PROP_CRITICAL_HURT",
                                "statValue": 7
                            },
                            {
                                "appendPropId": "FIGHT_PROP_CRITICAL",
                                "statValue": 2.7
                            },
                            {
                                "appendPropId": "FIGHT_PROP_ATTACK",
                                "statValue": 16
                            }
                        ],
                        "itemType": "ITEM_RELIQUARY",
                        "icon": "UI_RelicIcon_15003_3",
                        "equipType": "EQUIP_DRESS"
                    }
                },
                {
                    "itemId": 11511,
                    "weapon": {
                        "level": 90,
                        "promoteLevel": 6,
                        "affixMap": {
                            "111511": 0
                        }
                    },
                    "flat": {
                        "nameTextMapHash": "454086795",
                        "rankLevel": 5,
                        "weaponStats": [
                            {
                                "appendPropId": "FIGHT_PROP_BASE_ATTACK",
                                "statValue": 542
                            },
                            {
                                "appendPropId": "FIGHT_PROP_HP_PERCENT",
                                "statValue": 66.2
                            }
                        ],
                        "itemType": "ITEM_WEAPON",
                        "icon": "UI_EquipIcon_Sword_Deshret"
                    }
                }
            ],
            "fetterInfo": {
                "expLevel": 1
            }
        }
    ],
    "ttl": 120,
    "uid": "100000001"
}
        """
        /**
         * Uses the same playerInfo layout as enkaJson, but its top level has only playerInfo and
         * ttl, with no avatarInfoList and no uid, so code that reads both strings must treat those
         * two keys as optional. playerInfo differs in finishAchievementNum (490 against 475) and
         * towerFloorIndex (12 against 8). Its showAvatarInfoList still has eight entries, but with
         * levels of 90 or 80. The value opens with a newline and indentation before the brace. A
         * JSON parser skips these, but a test such as startsWith("{") would fail.
         */
        const val enkaJson2 = """
            {
    "playerInfo": {
        "nickname": "示例玩家",
        "level": 59,
        "signature": "一个老婆，两个老婆，三个老婆。。。嘿嘿，全是我老婆",
        "worldLevel": 8,
        "nameCardId": 210077,
        "finishAchievementNum": 490,
        "towerFloorIndex": 12,
        "towerLevelIndex": 3,
        "showAvatarInfoList": [
            {
                "avatarId": 10000007,
                "level": 90
            },
            {
                "avatarId": 10000070,
                "level": 90
            },
            {
                "avatarId": 10000046,
                "level": 90
            },
            {
                "avatarId": 10000073,
                "level": 80
            },
            {
                "avatarId": 10000022,
                "level": 80
            },
            {
                "avatarId": 10000030,
                "level": 90
            },
            {
                "avatarId": 10000047,
                "level": 90
            },
            {
                "avatarId": 10000037,
                "level": 90
            }
        ],
        "showNameCardIdList": [
            210001
        ],
        "profilePicture": {
            "avatarId": 10000054
        }
    },
    "ttl": 120
}
        """
    }
}
