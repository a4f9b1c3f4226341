/*
 * Keeps a fixed sample of exported gacha records as one JSON text constant, and nothing here
 * parses, checks or writes it. The JSON has an "info" object with uid, lang, export details and
 * uigf_version "2.1". It also has a "list" array of 49 record objects, each with the keys
 * gacha_type, time, name, item_type, rank_type, id and uigf_gacha_type. Every value is a quoted
 * JSON string, even ones that look numeric, so a reader must convert them itself, and in each
 * record uigf_gacha_type equals gacha_type. Callers read the text as wishold.Old through the
 * companion object, with no instance or implementing class needed.
 */
package com.fenvovik.YSPocketTools.AndroidTools

/**
 * Declares no abstract members or default methods, so implementing it adds nothing to a class, and
 * its only content is the companion object below. Being an interface it cannot be constructed. The
 * constant belongs to the companion rather than to any implementer, so every reader of wishold.Old
 * gets the same text whether or not it implements wishold.
 */
interface wishold {
    /**
     * A const val must be a compile-time String or primitive, so Old has to stay a plain literal
     * with no string templates or function calls. In a triple-quoted raw literal, a dollar sign
     * followed by a name or an opening brace starts a template. Editing the JSON to contain such a
     * sequence would either stop the const from compiling or change the text that callers receive,
     * so any new record values must avoid that pattern.
     */
    companion object {
        /**
         * The raw literal keeps every character as typed: escapes are not processed and no
         * trimIndent is applied. As a result the value starts with a newline plus indentation and
         * ends with a newline and spaces after the final brace. JSON allows whitespace around a
         * value, so a JSON parser accepts it, but exact text comparison or display will include
         * that padding. Records run in ascending id order from 1000000000000000001 to
         * 1000000000000000049, and each 19-digit id is below Long.MAX_VALUE (about 9.22e18), so
         * the ids fit in a Long. Records share a time value in runs: four runs of ten, then one
         * run of nine.
         */
        const val Old =
            """
            {
  "info": {
    "uid": "100000001",
    "lang": "zh-cn",
    "export_time": "2022-09-23 24:06:42",
    "export_app": "genshin-wish-export",
    "export_app_version": "0.8.8",
    "uigf_version": "2.1"
  },
  "list": [
    {
      "gacha_type": "100",
      "time": "2021-03-23 02:36:07",
      "name": "铁影阔剑",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000001",
      "uigf_gacha_type": "100"
    },
    {
      "gacha_type": "100",
      "time": "2021-03-23 02:36:07",
      "name": "弹弓",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000002",
      "uigf_gacha_type": "100"
    },
    {
      "gacha_type": "100",
      "time": "2021-03-23 02:36:07",
      "name": "黎明神剑",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000003",
      "uigf_gacha_type": "100"
    },
    {
      "gacha_type": "100",
      "time": "2021-03-23 02:36:07",
      "name": "铁影阔剑",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000004",
      "uigf_gacha_type": "100"
    },
    {
      "gacha_type": "100",
      "time": "2021-03-23 02:36:07",
      "name": "神射手之誓",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000005",
      "uigf_gacha_type": "100"
    },
    {
      "gacha_type": "100",
      "time": "2021-03-23 02:36:07",
      "name": "神射手之誓",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000006",
      "uigf_gacha_type": "100"
    },
    {
      "gacha_type": "100",
      "time": "2021-03-23 02:36:07",
      "name": "弹弓",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000007",
      "uigf_gacha_type": "100"
    },
    {
      "gacha_type": "100",
      "time": "2021-03-23 02:36:07",
      "name": "诺艾尔",
      "item_type": "角色",
      "rank_type": "4",
      "id": "1000000000000000008",
      "uigf_gacha_type": "100"
    },
    {
      "gacha_type": "100",
      "time": "2021-03-23 02:36:07",
      "name": "琴",
      "item_type": "角色",
      "rank_type": "5",
      "id": "1000000000000000009",
      "uigf_gacha_type": "100"
    },
    {
      "gacha_type": "100",
      "time": "2021-03-23 02:36:07",
      "name": "黑缨枪",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000010",
      "uigf_gacha_type": "100"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-23 22:04:26",
      "name": "冷刃",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000011",
      "uigf_gacha_type": "301"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-23 22:04:26",
      "name": "魔导绪论",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000012",
      "uigf_gacha_type": "301"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-23 22:04:26",
      "name": "弹弓",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000013",
      "uigf_gacha_type": "301"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-23 22:04:26",
      "name": "翡玉法球",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000014",
      "uigf_gacha_type": "301"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-23 22:04:26",
      "name": "诺艾尔",
      "item_type": "角色",
      "rank_type": "4",
      "id": "1000000000000000015",
      "uigf_gacha_type": "301"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-23 22:04:26",
      "name": "鸦羽弓",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000016",
      "uigf_gacha_type": "301"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-23 22:04:26",
      "name": "以理服人",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000017",
      "uigf_gacha_type": "301"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-23 22:04:26",
      "name": "讨龙英杰谭",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000018",
      "uigf_gacha_type": "301"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-23 22:04:26",
      "name": "神射手之誓",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000019",
      "uigf_gacha_type": "301"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-23 22:04:26",
      "name": "黑缨枪",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000020",
      "uigf_gacha_type": "301"
    },
    {
      "gacha_type": "100",
      "time": "2021-03-24 15:20:43",
      "name": "黎明神剑",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000021",
      "uigf_gacha_type": "100"
    },
    {
      "gacha_type": "100",
      "time": "2021-03-24 15:20:43",
      "name": "鸦羽弓",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000022",
      "uigf_gacha_type": "100"
    },
    {
      "gacha_type": "100",
      "time": "2021-03-24 15:20:43",
      "name": "以理服人",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000023",
      "uigf_gacha_type": "100"
    },
    {
      "gacha_type": "100",
      "time": "2021-03-24 15:20:43",
      "name": "北斗",
      "item_type": "角色",
      "rank_type": "4",
      "id": "1000000000000000024",
      "uigf_gacha_type": "100"
    },
    {
      "gacha_type": "100",
      "time": "2021-03-24 15:20:43",
      "name": "冷刃",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000025",
      "uigf_gacha_type": "100"
    },
    {
      "gacha_type": "100",
      "time": "2021-03-24 15:20:43",
      "name": "沐浴龙血的剑",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000026",
      "uigf_gacha_type": "100"
    },
    {
      "gacha_type": "100",
      "time": "2021-03-24 15:20:43",
      "name": "冷刃",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000027",
      "uigf_gacha_type": "100"
    },
    {
      "gacha_type": "100",
      "time": "2021-03-24 15:20:43",
      "name": "弹弓",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000028",
      "uigf_gacha_type": "100"
    },
    {
      "gacha_type": "100",
      "time": "2021-03-24 15:20:43",
      "name": "弹弓",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000029",
      "uigf_gacha_type": "100"
    },
    {
      "gacha_type": "100",
      "time": "2021-03-24 15:20:43",
      "name": "鸦羽弓",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000030",
      "uigf_gacha_type": "100"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-24 16:14:35",
      "name": "黑缨枪",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000031",
      "uigf_gacha_type": "301"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-24 16:14:35",
      "name": "弹弓",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000032",
      "uigf_gacha_type": "301"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-24 16:14:35",
      "name": "黎明神剑",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000033",
      "uigf_gacha_type": "301"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-24 16:14:35",
      "name": "铁影阔剑",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000034",
      "uigf_gacha_type": "301"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-24 16:14:35",
      "name": "西风猎弓",
      "item_type": "武器",
      "rank_type": "4",
      "id": "1000000000000000035",
      "uigf_gacha_type": "301"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-24 16:14:35",
      "name": "黎明神剑",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000036",
      "uigf_gacha_type": "301"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-24 16:14:35",
      "name": "讨龙英杰谭",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000037",
      "uigf_gacha_type": "301"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-24 16:14:35",
      "name": "飞天御剑",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000038",
      "uigf_gacha_type": "301"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-24 16:14:35",
      "name": "鸦羽弓",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000039",
      "uigf_gacha_type": "301"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-24 16:14:35",
      "name": "魔导绪论",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000040",
      "uigf_gacha_type": "301"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-26 17:49:33",
      "name": "飞天御剑",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000041",
      "uigf_gacha_type": "301"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-26 17:49:33",
      "name": "鸦羽弓",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000042",
      "uigf_gacha_type": "301"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-26 17:49:33",
      "name": "以理服人",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000043",
      "uigf_gacha_type": "301"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-26 17:49:33",
      "name": "以理服人",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000044",
      "uigf_gacha_type": "301"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-26 17:49:33",
      "name": "砂糖",
      "item_type": "角色",
      "rank_type": "4",
      "id": "1000000000000000045",
      "uigf_gacha_type": "301"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-26 17:49:33",
      "name": "翡玉法球",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000046",
      "uigf_gacha_type": "301"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-26 17:49:33",
      "name": "鸦羽弓",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000047",
      "uigf_gacha_type": "301"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-26 17:49:33",
      "name": "铁影阔剑",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000048",
      "uigf_gacha_type": "301"
    },
    {
      "gacha_type": "301",
      "time": "2021-03-26 17:49:33",
      "name": "讨龙英杰谭",
      "item_type": "武器",
      "rank_type": "3",
      "id": "1000000000000000049",
      "uigf_gacha_type": "301"
    }
  ]
}
        """
    }
}
