/*
 * Builds pull-history statistics for the main UID into a wishAnalyzeviewModel. getWishtotal
 * gathers records from paged online requests (getWishItemsLoop and getWishResult) and from local
 * and cloud UIGF-style histories (addOldWishItems), then derives counts, rates, pity,
 * per-five-star pull counts and averages. Each record is spread across parallel maps keyed by its
 * order index as a string ("0", "1", …), while the _5rank_ maps are keyed by the record id
 * instead. tidy5startimes and the getPaymented overloads read the record maps to fill the
 * five-star figures. outputWishFile, outputWishFileClear and updateWishFile serialize the finished
 * model to the local file and to remote endpoints.
 */
package com.fenvovik.YSPocketTools.AndroidTools

import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.entity.UIGFJson
import com.fenvovik.YSPocketTools.entity.getWishResult
import com.fenvovik.YSPocketTools.http.HTTPs.getHTTPs
import com.fenvovik.YSPocketTools.ui.clearViewModel
import com.fenvovik.YSPocketTools.ui.wishAnalyzeviewModel
import com.fenvovik.YSPocketTools.utils.getApplication
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.loadFile
import com.fenvovik.YSPocketTools.utils.loadMainUID
import com.fenvovik.YSPocketTools.utils.loadString
import com.fenvovik.YSPocketTools.utils.saveFile
import com.fenvovik.YSPocketTools.utils.saveString
import com.fenvovik.YSPocketTools.utils.toast

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 抽卡相关方法类
 *
 */
object wishFuns {


    /**
     * 获取所有抽卡数据
     * @param viewModel wishAnalyzeviewModel 存储抽卡数据的viewmodel
     * @param getOnline Boolean 是否从网络获取抽卡数据
     */
    fun getWishtotal(viewModel: wishAnalyzeviewModel, getOnline: Boolean) {
        // The counters and arrays below (summary3star, waiTimes, the 5rank arrays, summary) are
        // only incremented or appended to in this method, so they build on whatever state the
        // viewModel holds once this call returns.
        clearViewModel(viewModel)
        //获取数据并存入viewModel
        if (getOnline) {//如果从网络获取数据
            // Called before any page is requested; every getWishResult call then reads the saved
            // AuthKey string for its query.
            getAutherKey()
            // The four pools are fetched one after another on the calling thread, and each loop
            // sleeps between pages, so this method blocks for the whole download. Records from all
            // pools share one order-key sequence.
            getWishItemsLoop("200", viewModel)
            getWishItemsLoop("301", viewModel)
            getWishItemsLoop("302", viewModel)
            getWishItemsLoop("100", viewModel)
        }
        //读取抽卡缓存
        val wishOldFile = loadFile("原神口袋工具Wish_${loadMainUID()}")
        // The first local file is the one outputWishFile and outputWishFileClear write; this
        // second file is only read here, never written in this code.
        val uigfOldFile =
            loadFile("UIGF_${loadMainUID()}")
        Log.i("loadwishold1", wishOldFile)
        Log.i("loadwishold2", uigfOldFile)
        //加入旧数据
        var oldRead = addOldWishItems(wishOldFile, viewModel)
        // The merge call sits left of && so it always runs; with the operands swapped, an
        // unreadable first file would short-circuit and the second file would never be merged.
        // oldRead ends true only if both merges succeeded.
        oldRead = addOldWishItems(uigfOldFile, viewModel) && oldRead
        //读取云端缓存（离线分析只用本地保存的记录，不发请求）
        if (getOnline) {
            // Requested only on the online run. A reply that contains the text false anywhere is
            // treated as no cloud copy; any other reply, a failed request included, goes to the
            // merge.
            val cloudWishOldFile =
                getHTTPs.getOnlyRequest("https://wishcloud.example/getWishInfo?uid=${loadMainUID()}")
            if (cloudWishOldFile.contains("false")) {
                toast("云端暂未保存抽卡数据")
            } else {
                Log.i("loadwishold3", cloudWishOldFile)
                //加入旧数据
                // A request that got no answer ("failed") holds no history to keep.
                if (!addOldWishItems(cloudWishOldFile, viewModel) && cloudWishOldFile != "failed") oldRead = false
            }
        }
        //打印各抽卡记录
        for ((key, value) in viewModel.getWish_id_map) {
            // Logs five lines per record and changes nothing in the model.
            Log.i(
                "getWish_id_map",
                "$key -> $value"
            )
            Log.i(
                "getWish_id_map",
                "$key -> ${viewModel.getWish_name_map[key] ?: "12345"}"
            )
            Log.i(
                "getWish_id_map",
                "$key -> ${viewModel.getWish_uigf_gacha_type_map[key] ?: "12345"}"
            )
            Log.i(
                "getWish_id_map",
                "$key -> ${viewModel.getWish_time_map[key] ?: "12345"}"
            )
            Log.i(
                "getWish_id_map",
                "$key -> ${viewModel.getWish_rank_type_map[key] ?: "12345"}"
            )
        }
        //计算三四五星数目
        for ((key, value) in viewModel.getWish_rank_type_map) {
            // Counts by the rank string; a rank other than 3, 4 or 5 is skipped, so the three
            // counts can add up to less than getWishArray.size.
            when (value) {
                "3" -> {
                    viewModel.summary3star += 1
                }
                "4" -> {
                    viewModel.summary4star += 1
                }
                "5" -> {
                    viewModel.summary5star += 1
                }
            }
            Log.i(
                "getWish_rank_type_map",
                "$key -> $value"
            )
        }
        //计算三四五星率
        Log.i(
            "summary3star",
            viewModel.summary3star.toString()
        )
        Log.i(
            "summary3star",
            viewModel.summary4star.toString()
        )
        Log.i(
            "summary3star",
            viewModel.summary5star.toString()
        )
        // One two-decimal pattern with FLOOR rounding serves every rate, average and 648 figure
        // below. Example: 7 five-stars in 500 records gives 7/500*100 = 1.4, printed 1.4; 1/3*100
        // = 33.333… prints 33.33.
        val decimalFormat = DecimalFormat("0.##")
        decimalFormat.roundingMode = RoundingMode.FLOOR//设置去尾模式
        // The denominator is every merged record across all pools. These are float divisions, so
        // zero records raise no exception here.
        viewModel.summary3starRates =
            decimalFormat.format((viewModel.summary3star.toFloat() / viewModel.getWishArray.size) * 100)
        viewModel.summary4starRates =
            decimalFormat.format((viewModel.summary4star.toFloat() / viewModel.getWishArray.size) * 100)
        viewModel.summary5starRates =
            decimalFormat.format((viewModel.summary5star.toFloat() / viewModel.getWishArray.size) * 100)
        //计算五星抽卡情况
        //为武器、常驻、活动获取五星id
        for ((key, value) in viewModel.getWish_rank_type_map) {
            // Stores the record id, not the order key, so the five-star array and every _5rank_
            // map filled later are keyed by id.
            if (value == "5") {
                viewModel.getWish_5rank_idArray += "${viewModel.getWish_id_map[key]
                    ?: "12345"}"
            }
        }
        //获取五星次数并加入viewModel
        try {
            // tidyArray leaves the ids in descending string order; each per-pool array built from
            // it below inherits that order, largest id first, which tidy5startimes and the [0]
            // lookups for pity rely on. An exception here is swallowed and the unsorted array is
            // used.
            tidyArray(viewModel)
        } catch (e: Exception) {
        }
        // Every record carrying each five-star id is routed to a pool array by its
        // uigf_gacha_type; a type other than 100, 200, 301 or 302 reaches no pool array and gets
        // no pull count.
        for (getWish_5rank_idArray in viewModel.getWish_5rank_idArray) {
            for ((key, value) in viewModel.getWish_id_map) {
                if (value == getWish_5rank_idArray) {
                    classfilyType5(
                        viewModel.getWish_uigf_gacha_type_map[key] ?: "12345",
                        getWish_5rank_idArray,
                        viewModel
                    )
                }
            }
        }
        // Fills the _5rank_ maps (pull count, name, time, item type, both gacha types) for each
        // pool's five-stars; the totals, averages and updateWishFile read them.
        tidy5startimes(viewModel, viewModel.getWish_5rank_activity_Array)
        tidy5startimes(viewModel, viewModel.getWish_5rank_resident_Array)
        tidy5startimes(viewModel, viewModel.getWish_5rank_weapon_Array)
        tidy5startimes(viewModel, viewModel.getWish_5rank_beginner_Array)
        //计算已垫抽数
        viewModel.paymented_activity = if (viewModel.getWish_5rank_activity_Array.isNotEmpty()) {
            // Element 0 is the pool's largest five-star id, so pity is the pool's pulls after it.
            // A pool with no five-star uses the other overload, which counts all of its pulls as
            // pity.
            getPaymented(viewModel.getWish_5rank_activity_Array[0], viewModel, "301")
        } else {
            getPaymented(viewModel, "301")
        }
        viewModel.paymented_resident = if (viewModel.getWish_5rank_resident_Array.isNotEmpty()) {
            getPaymented(viewModel.getWish_5rank_resident_Array[0], viewModel, "200")
        } else {
            getPaymented(viewModel, "200")
        }
        viewModel.paymented_weapon =
            if (viewModel.getWish_5rank_weapon_Array.isNotEmpty()) {
                getPaymented(viewModel.getWish_5rank_weapon_Array[0], viewModel, "302")
            } else {
                getPaymented(viewModel, "302")
            }
        viewModel.paymented_beginner =
            if (viewModel.getWish_5rank_beginner_Array.isNotEmpty()) {
                getPaymented(viewModel.getWish_5rank_beginner_Array[0], viewModel, "100")
            } else {
                getPaymented(viewModel, "100")
            }

        Log.i(
            "paymented_activity",
            viewModel.paymented_activity.toString()
        )
        Log.i(
            "paymented_resident",
            viewModel.paymented_resident.toString()
        )
        Log.i(
            "paymented_weapon",
            viewModel.paymented_weapon.toString()
        )
        Log.i(
            "paymented_beginner",
            viewModel.paymented_beginner.toString()
        )
        /**
         * 计算平均抽卡次数
         * 角色池
         * summary = 已垫抽数+卡池内各五星抽数
         * average = (summary-已垫抽数)/卡池5星次数
         * 武器池、常驻池同理
         */
        viewModel.summary_activity = viewModel.paymented_activity
        // A pool's total is its pity plus the pull count of each five-star in it whose stored type
        // matches the pool. Example: pity 30 and five-stars taking 80, 75 and 90 pulls gives 275.
        for (it in viewModel.getWish_5rank_activity_Array) {
            val times = viewModel.getWish_5rank_TIMES_map[it] ?: "12345"
            val gach_type =
                viewModel.getWish_5rank_uigf_gacha_type_map[it] ?: "12345"
            if (gach_type == "301") {
                viewModel.summary_activity = viewModel.summary_activity + Integer.parseInt(times)
            }
            val name = viewModel.getWish_5rank_name_map[it] ?: "12345"
            // A substring test against one fixed string, so a name counts whenever it occurs
            // anywhere inside it. waiTimes feeds waiRates and the divisor of
            // averagegem_activity_Limit.
            if ("刻晴莫娜琴七七迪卢克提纳里".contains(name)) {//检测是否大保底
                viewModel.waiTimes += 1
            }
        }
        kotlin.run {
            try {
                // Counted names divided by the remaining activity five-stars. Example: 6
                // five-stars, 2 counted gives 2/4*100 = 50, then waiRatesOpp 50. If every
                // five-star is counted, the float division yields infinity, whose formatted text
                // does not parse back as a float, so the catch sets 100.00 and waiRatesOpp keeps
                // its prior value.
                viewModel.waiRates =
                    decimalFormat.format(viewModel.waiTimes / (viewModel.getWish_5rank_activity_Array.size.toFloat() - viewModel.waiTimes) * 100)
                // A rate of 100 or more sets the opposite rate to 0.00 instead of a negative
                // figure.
                if (100.0f - viewModel.waiRates.toFloat() > 0) {
                    viewModel.waiRatesOpp =
                        decimalFormat.format(100.0f - viewModel.waiRates.toFloat())
                } else {
                    viewModel.waiRatesOpp = "0.00"
                }
            } catch (e: Exception) {
                viewModel.waiRates = "100.00"
            }
            try {
                // This is integer division, with the pity not yet turned into a five-star left out
                // as in average_activity. For example, 450 pulls, 30 of them pity, with 6
                // five-stars, 2 of them lost, gives 420/4 = 105. A zero divisor throws, and the
                // value is left as it was.
                viewModel.averagegem_activity_Limit =
                    (viewModel.summary_activity - viewModel.paymented_activity) / (viewModel.getWish_5rank_activity_Array.size - viewModel.waiTimes)
            } catch (e: Exception) {
            }

            Log.i(
                "averagegem_activity_Limit",
                viewModel.averagegem_activity_Limit.toString()
            )
            Log.i(
                "getWish_5rank_activity_Array",
                viewModel.getWish_5rank_activity_Array.size.toString()
            )
            Log.i(
                "waiTimes",
                viewModel.waiTimes.toString()
            )
            Log.i(
                "waiRatesOpp",
                viewModel.waiRatesOpp
            )
            Log.i(
                "waiRates",
                viewModel.waiRates
            )
        }

        // Average pulls per five-star, pity excluded: (total - pity) / five-star count, floored to
        // two decimals and parsed back to a float. Example: total 275, pity 30, 3 five-stars gives
        // 245/3 = 81.666…, stored as 81.66.
        viewModel.average_activity =
            decimalFormat.format((viewModel.summary_activity.toFloat() - viewModel.paymented_activity) / viewModel.getWish_5rank_activity_Array.size).toFloat()//抽卡平均
        // Gem figures are pull counts multiplied by 160; the average is truncated by toInt, so
        // 81.66 * 160 = 13065.6 becomes 13065.
        viewModel.summarygem_activity = viewModel.summary_activity * 160
        viewModel.averagegem_activity = (viewModel.average_activity * 160).toInt()//原石平均
        //角色池平均结束


        //常驻池开始
        viewModel.summary_resident = viewModel.paymented_resident
        // Same steps as the activity pool, with type 200 and the resident array and fields.
        for (it in viewModel.getWish_5rank_resident_Array) {
            val times = viewModel.getWish_5rank_TIMES_map[it] ?: "12345"
            val gach_type =
                viewModel.getWish_5rank_uigf_gacha_type_map[it] ?: "12345"
            if (gach_type == "200") {
                viewModel.summary_resident = viewModel.summary_resident + Integer.parseInt(times)
            }
            val name = viewModel.getWish_5rank_name_map[it] ?: "12345"
            if ("刻晴莫娜琴七七迪卢克提纳里".contains(name)) {//检测是否大保底
                viewModel.waiTimes += 1
            }
        }
        // Same formula as average_activity, over the resident total, pity and five-star count.
        viewModel.average_resident =
            decimalFormat.format((viewModel.summary_resident.toFloat() - viewModel.paymented_resident) / viewModel.getWish_5rank_resident_Array.size).toFloat()//抽卡平均
        viewModel.summarygem_resident = viewModel.summary_resident * 160
        viewModel.averagegem_resident = (viewModel.average_resident * 160).toInt()//原石平均

        //常驻池平均结束


        //武器池平均开始
        viewModel.summary_Weapon = viewModel.paymented_weapon
        // Same steps again for the weapon pool, type 302.
        for (it in viewModel.getWish_5rank_weapon_Array) {
            val times = viewModel.getWish_5rank_TIMES_map[it] ?: "12345"
            val gach_type =
                viewModel.getWish_5rank_uigf_gacha_type_map[it] ?: "12345"
            if (gach_type == "302") {
                viewModel.summary_Weapon = viewModel.summary_Weapon + Integer.parseInt(times)
            }
            val name = viewModel.getWish_5rank_name_map[it] ?: "12345"
            if ("刻晴莫娜琴七七迪卢克提纳里".contains(name)) {//检测是否大保底
                viewModel.waiTimes += 1
            }
        }

        // Same formula as the other pool averages, over the weapon total, pity and five-stars.
        viewModel.average_Weapon =
            decimalFormat.format((viewModel.summary_Weapon.toFloat() - viewModel.paymented_weapon) / viewModel.getWish_5rank_weapon_Array.size).toFloat()//抽卡平均
        viewModel.summarygem_Weapon = viewModel.summary_Weapon * 160
        viewModel.averagegem_Weapon = (viewModel.average_Weapon * 160).toInt()//原石平均


        //武器池平均结束
        /*
        计算总体平均
         */
        viewModel.summary =
            viewModel.paymented_activity + viewModel.paymented_resident + viewModel.paymented_weapon + viewModel.paymented_beginner
        // The beginner pool gets no average of its own, but its pity and five-stars count here.
        // Example: pities 30, 10, 5 and 0 plus five-star pull counts summing to 600 gives 645.
        for (it in viewModel.getWish_5rank_idArray) {
            viewModel.summary += Integer.parseInt(viewModel.getWish_5rank_TIMES_map[it] ?: "12345")
        }//所有卡池总抽卡次数
        try {
            // This is integer division by the count of all five-stars. A zero count throws, and
            // average keeps its prior value.
            viewModel.average = viewModel.summary / viewModel.getWish_5rank_idArray.size
        } catch (e: Exception) {
        }//抽卡平均次数
        // Both products are Int arithmetic, so averagegen is always a whole multiple of 160.
        viewModel.summarygem = viewModel.summary * 160
        viewModel.averagegen = viewModel.average * 160//原石平均
        Log.i(
            "武器总抽卡次数",
            viewModel.summary_Weapon.toString()
        )
        Log.i(
            "武器平均抽卡次数",
            viewModel.average_Weapon.toString()
        )
        Log.i(
            "活动总抽卡次数",
            viewModel.summary_activity.toString()
        )
        Log.i(
            "活动抽卡已垫次数",
            viewModel.paymented_activity.toString()
        )
        Log.i(
            "活动平均抽卡次数",
            viewModel.average_activity.toString()
        )
        Log.i(
            "活动总计消耗原石",
            viewModel.summarygem_activity.toString()
        )
        Log.i(
            "活动平均每金消耗原石",
            viewModel.averagegem_activity.toString()
        )

        Log.i(
            "总抽卡次数",
            viewModel.summary.toString()
        )
        Log.i(
            "平均抽卡次数",
            viewModel.average.toString()
        )
        Log.i(
            "总计消耗原石",
            viewModel.summarygem.toString()
        )
        Log.i(
            "平均每金消耗原石",
            viewModel.averagegen.toString()
        )
        // Each 648 figure divides a gem amount by 8080 and floors to two decimals. Example:
        // activity average 81.66 gives 81.66*160/8080 = 1.617…, shown as 1.61.
        viewModel.chou_char_648 =
            decimalFormat.format((viewModel.average_activity * 160) / 8080)//约合648数量
        // averagegem_activity_Limit holds a pull count, so it is multiplied by 160 here like the
        // float averages.
        viewModel.chou_up_648 =
            decimalFormat.format((viewModel.averagegem_activity_Limit.toFloat() * 160) / 8080)//包含不歪的up约合648数量
        viewModel.chou_weapon_648 =
            decimalFormat.format((viewModel.average_Weapon * 160) / 8080)//约合648数量
        viewModel.chou_re_648 =
            decimalFormat.format((viewModel.average_resident * 160) / 8080)//约合648数量
        // Unlike the per-pool lines, this divides the total gem spend, not an average per
        // five-star.
        viewModel.chou_648 = decimalFormat.format(viewModel.summarygem.toFloat() / 8080)//约合648数量
        Log.i(
            "角色池约合648",
            viewModel.chou_char_648.toString()
        )
        Log.i(
            "up约合648",
            viewModel.chou_up_648.toString()
        )
        Log.i(
            "武器池约合648",
            viewModel.chou_weapon_648.toString()
        )
        Log.i(
            "常驻池约合648",
            viewModel.chou_re_648.toString()
        )
        Log.i(
            "总花费约合648",
            viewModel.chou_648.toString()
        )
        /*
        获取最欧角色id
         */
        viewModel.getWishIDArray.sort()
        // Both start at the literal 12345 so the first smaller pull count replaces them; if no
        // five-star exists, smallID keeps that value and the branch below shows the message and
        // clears smallTimes.
        viewModel.smallTimes = "12345"
        viewModel.smallID = "12345"
        // Keeps the smallest pull count over every five-star; only a strictly smaller value
        // replaces the current one, so on a tie the first entry met in map iteration wins.
        for ((key, value) in viewModel.getWish_5rank_TIMES_map) {
            if (Integer.parseInt(value) < Integer.parseInt(viewModel.smallTimes)) {
                viewModel.smallTimes = value
                viewModel.smallID = key
            }
        }
        if (viewModel.smallID == "12345") {
            viewModel.smallName = "您还没有抽到5星角色"
            viewModel.smallTimes = ""
        } else {
            viewModel.smallName =
                viewModel.getWish_5rank_name_map[viewModel.smallID] ?: ""
        }
        Log.i(
            "最欧角色为",
            viewModel.smallName
        )
        Log.i(
            "最欧角色抽数",
            viewModel.smallTimes
        )
        /*
        打印全部无重复五星及抽数
         */
        Log.i(
            "getWish_5rank",
            "=============================="
        )
        // Logs each five-star id with its derived fields; nothing in the model changes.
        for (i in viewModel.getWish_5rank_idArray) {
            Log.i(
                "getWish_5rank_idArray",
                i
            )
            Log.i(
                "getWish_5rank_TIMES",
                viewModel.getWish_5rank_TIMES_map[i] ?: "12345"
            )
            Log.i(
                "getWish_5rank_name",
                viewModel.getWish_5rank_name_map[i] ?: "12345"
            )
            Log.i(
                "getWish_5rank_time",
                viewModel.getWish_5rank_time_map[i] ?: "12345"
            )
            Log.i(
                "getWish_5rank_type",
                viewModel.getWish_5rank_item_type_map[i] ?: "12345"
            )
            Log.i(
                "getWish_5rank_gachatype",
                viewModel.getWish_5rank_uigf_gacha_type_map[i] ?: "12345"
            )

            Log.i(
                "getWish_5rank_idArray",
                "=============================="
            )
        }
        // Both calls read the maps and statistics built above, so they must stay last. Only the
        // online run saves and uploads; the offline run sends no request. A saved history that
        // could not be read is not overwritten with what this run holds.
        // updateWishFile also needs the _5rank_ TIMES and gacha_type maps.
        if (getOnline && !oldRead) toast("旧抽卡记录无法读取，本次不保存")
        // outputWishFile writes the merged records over the first local file read at the start of
        // this method, so a later offline run reads what this run fetched and merged.
        if (getOnline && oldRead) {
            outputWishFile(viewModel)//输出Uigef文件
            updateWishFile(viewModel)//更新云端五星
        }
    }

    /**
     * 填充5星状态
     */
    private fun tidy5startimes(viewModel: wishAnalyzeviewModel, array: Array<String>) {
        // Expects array in descending id order, as tidyArray and classfilyType5 leave it. For each
        // five-star it copies the fields of the record with that id into the _5rank_ maps and
        // counts its pulls: itself plus every same-uigf-type record whose id lies strictly between
        // the next smaller five-star id and its own. Example: pool five-stars 50 and 30 with 19
        // same-type records between them gives 20 pulls for id 50.
        for (i2 in array.indices) {
            val gem5ID = array[i2]
            Log.i(
                "Rand5ID",
                gem5ID
            )
            var gem5Name = "12345"
            var gem5UIGFType = "12345"
            var gem5GachaType = "12345"
            var gem5time = "12345"
            var gem5type = "12345"
            // Starts at 1 so the five-star's own pull counts.
            var gem5TIMES = 1
            // If several records share this id, the last one met in iteration supplies the fields.
            for ((key1, value1) in viewModel.getWish_id_map) {
                if (value1 == gem5ID) {
                    gem5Name = viewModel.getWish_name_map[key1] ?: "12345"
                    gem5UIGFType = viewModel.getWish_uigf_gacha_type_map[key1] ?: "12345"
                    gem5GachaType = viewModel.getWish_gacha_type_map[key1] ?: "12345"
                    gem5time = viewModel.getWish_time_map[key1] ?: "12345"
                    gem5type = viewModel.getWish_item_type_map[key1] ?: "12345"
                }
            }
            // The smallest id has no earlier five-star in the pool, so every older record of its
            // type counts toward it.
            if (i2 == array.size - 1) {
                for ((key2, value2) in viewModel.getWish_id_map) {
                    if (value2 < gem5ID) {
                        val curType = viewModel.getWish_uigf_gacha_type_map[key2] ?: "12345"
                        if (gem5UIGFType == curType) {
                            gem5TIMES++
                        }
                    }
                }
            } else {
                val eachBigNum = array[i2 + 1]
                for ((key2, value2) in viewModel.getWish_id_map) {
                    // Ids are compared as strings, matching numeric order only when they have the
                    // same length.
                    if (value2 < gem5ID && eachBigNum < value2) {
                        val curType = viewModel.getWish_uigf_gacha_type_map[key2] ?: "12345"
                        if (gem5UIGFType == curType) {
                            gem5TIMES++
                        }
                    }
                }
            }
            // All six maps are keyed by the five-star's record id; the totals, the lucky-pull
            // search and updateWishFile look them up by that id.
            viewModel.getWish_5rank_TIMES_map[gem5ID] = gem5TIMES.toString()
            viewModel.getWish_5rank_name_map[gem5ID] = gem5Name
            viewModel.getWish_5rank_time_map[gem5ID] = gem5time
            viewModel.getWish_5rank_item_type_map[gem5ID] = gem5type
            viewModel.getWish_5rank_uigf_gacha_type_map[gem5ID] = gem5UIGFType
            viewModel.getWish_5rank_gacha_type_map[gem5ID] = gem5GachaType
        }
    }


    /**
     * 获取已垫抽次数
     * @param id String 该卡池最近一次五星的id
     * @viewModel 存放抽卡数据的viewModel
     * @param gachType String 对应抽卡池的名字 如 新手池100 角色池301 武器池302 常驻池200
     * @return indexed_payment 返回垫抽数
     */
    private fun getPaymented(
        id: String,
        viewModel: wishAnalyzeviewModel,
        gachType: String
    ): Int {
        // Counts the records of gachType whose id is greater than id, that is, the pool's pulls
        // after its newest five-star; when id is the literal 12345 every record of the type
        // counts. Example: newest five-star 50 and same-type records 51 to 62 returns 12.
        var indexedPayment = 0
        Log.i("payment", id)
        for ((key1, value1) in viewModel.getWish_id_map) {
            val gachtype = viewModel.getWish_uigf_gacha_type_map[key1] ?: "12345"
            // continue inside the if expression skips the += entirely, so only matching records
            // add 1.
            indexedPayment += if (value1 > id || id == "12345") {
                if (gachtype == gachType) {
                    1
                } else continue
            } else continue
        }
        Log.i("payment", indexedPayment.toString())
        return indexedPayment
    }

    /**
     * 获取已垫抽次数
     * @viewModel 存放抽卡数据的viewModel
     * @param gachType String 对应抽卡池的名字 如 新手池100 角色池301 武器池302 常驻池200
     * @return indexed_payment 返回垫抽数
     */
    private fun getPaymented(
        viewModel: wishAnalyzeviewModel,
        gachType: String
    ): Int {
        // Used when a pool has no five-star, so every record of that type counts as pity. Example:
        // 37 records of type 100 and no five-star returns 37.
        var indexedPayment = 0
        for ((key1, _) in viewModel.getWish_id_map) {
            val gachtype = viewModel.getWish_uigf_gacha_type_map[key1] ?: "12345"
            indexedPayment += if (gachtype == gachType) {
                1
            } else continue

        }
        Log.i("payment", indexedPayment.toString())
        return indexedPayment
    }

    /**
     * 判断5星所属卡池并加入相关数据
     * @param uigf_gacha_type String 当前五星所属的卡池
     * @param id String 五星id
     * @viewModel 存放抽卡数据的viewModel
     */
    private fun classfilyType5(
        uigf_gacha_type: String,
        id: String,
        viewModel: wishAnalyzeviewModel
    ) {
        // Appends id to the array for its type; any other type is dropped, and a second call with
        // the same id appends it again.
        when (uigf_gacha_type) {
            "301" -> {
                viewModel.getWish_5rank_activity_Array += id
            }
            "200" -> {
                viewModel.getWish_5rank_resident_Array += id
            }
            "302" -> {
                viewModel.getWish_5rank_weapon_Array += id
            }
            "100" -> {
                viewModel.getWish_5rank_beginner_Array += id
            }
        }
    }

    /**
     * 整理五星id并存入相关数组
     * @viewModel 存放抽卡数据的viewModel
     */
    private fun tidyArray(viewModel: wishAnalyzeviewModel) {
        // sort orders the strings in place ascending; reversedArray returns a new array, which is
        // why the result is assigned back.
        viewModel.getWish_5rank_idArray.sort()
        viewModel.getWish_5rank_idArray = viewModel.getWish_5rank_idArray.reversedArray()
    }

    /**
     * 将旧Uigef抽卡文件加入viewModel
     * @param wishold String 旧Uigef抽卡文件字符串
     * @viewModel 存放抽卡数据的viewModel
     */
    private fun addOldWishItems(wishold: String, viewModel: wishAnalyzeviewModel): Boolean {
        // Merges a saved history into the record maps and reports whether it could be read. Each
        // list item whose id is not yet in getWish_id_map is appended under the next order key,
        // like an online record, so an already stored record wins over the file for a shared id. A
        // UID mismatch shows a toast, merges nothing and still returns true.
        try {
            val wishOld = Gson().fromJson(wishold, UIGFJson::class.java)
            // Only files whose info.uid equals the main UID are merged. Any exception, such as
            // unparsable text, ends the merge and returns false, unless there was no text at all.
            if (wishOld.info?.uid == loadMainUID()) {
                for (i in wishOld.list ?: listOf()) {
                    val id = i.id.toString()
                    var ispresent = 0
                    // A linear scan per item, so one merge costs list size times the records
                    // already held.
                    for ((_, value1) in viewModel.getWish_id_map) {
                        if (value1 == id) {
                            ispresent = 1
                            break
                        }
                    }
                    if (ispresent == 0) {
                        val gacha_type = i.gacha_type.toString()
                        val time = i.time.toString()
                        val name = i.name.toString()
                        val item_type = i.item_type.toString()
                        val rank_type = i.rank_type.toString()
                        val uigf_gacha_type = i.uigf_gacha_type.toString()
                        // The new key is the current record count, so keys keep running 0, 1, 2, …
                        // in step with getWishArray. uigf_gacha_type is taken from the file as is.
                        val cur_order_id = viewModel.getWishArray.size.toString()
                        viewModel.getWishArray += cur_order_id
                        viewModel.getWishIDArray += id
                        viewModel.getWish_gacha_type_map[cur_order_id] = gacha_type
                        viewModel.getWish_time_map[cur_order_id] = time
                        viewModel.getWish_name_map[cur_order_id] = name
                        viewModel.getWish_item_type_map[cur_order_id] = item_type
                        viewModel.getWish_rank_type_map[cur_order_id] = rank_type
                        viewModel.getWish_id_map[cur_order_id] = id
                        viewModel.getWish_uigf_gacha_type_map[cur_order_id] = uigf_gacha_type
                    }
                }
            } else {
                toast(getString(R.string.uidwrong))
            }
        } catch (e: Exception) {
            return wishold == ""
        }
        return true
    }

    /**
     * 循环获取抽卡数据存入viewModel
     * @param type String 卡池名字对应的数字
     * @viewModel 存放抽卡数据的viewModel
     */
    private fun getWishItemsLoop(type: String, viewModel: wishAnalyzeviewModel) {
        // An unknown type code leaves wishType empty; it only feeds the progress message.
        var wishType = if (type == "301") getString(R.string.title_301_wish) else ""
        wishType = if (type == "200") getString(R.string.title_200_wish) else wishType
        wishType = if (type == "302") getString(R.string.title_302_wish) else wishType
        wishType = if (type == "100") getString(R.string.title_100_wish) else wishType
        var cur_page = 1
        // The first page is requested with end_id 0; each later page passes Wishlastid, which
        // getWishResult saves after every successful page as the id of the last stored record.
        var done = getWishResult(type, cur_page, "0", viewModel)
        while (done) { //从第一页开始获取数据，直到获取到的数据条数少于20条时停止
            Thread.sleep(random(IntRange(200, 250)))//随机等待0.2-0.25秒
            // Uses cur_page before the increment, so while page 2 is being requested the message
            // still shows 1.
            viewModel.wishMessage = "正在获取${wishType}第${cur_page}页"
            cur_page += 1
            done = getWishResult(
                type,
                cur_page,
                loadString("Wishlastid"),
                viewModel
            )//done决定是否继续循环
        }
    }

    /**
     * 输出UIGF文件
     * @viewModel 存放抽卡数据的viewModel
     */
    fun outputWishFile(viewModel: wishAnalyzeviewModel) {
        //输出UIGF文件
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Serializes every record in getWish_id_map into an object with an info block and a list,
        // overwrites the local file that getWishtotal reads first, then uploads the same text
        // under the main UID. The list follows the map's iteration order, and a missing field is
        // written as the literal 12345.
        val uigfJson = JsonObject()
        val uigfJsonInfo = JsonObject()
        uigfJsonInfo.addProperty("uid", loadMainUID())
        uigfJsonInfo.addProperty("lang", "zh-cn")
        uigfJsonInfo.addProperty("export_time", dateFormat.format(Date()))
        uigfJsonInfo.addProperty("export_timestamp", GetTimeStamp())
        uigfJsonInfo.addProperty("export_app", getString(R.string.app_name))
        uigfJsonInfo.addProperty("export_app_version", systemInformation.getVersion(getApplication()))
        // uigf_version is added as a number, not a string.
        uigfJsonInfo.addProperty("uigf_version", 2.2)
        uigfJson.add("info", uigfJsonInfo)
        val UIGFArray = JsonArray()
        for ((key1, value1) in viewModel.getWish_id_map) {
            //向json中添加元素
            val t = JsonObject()//实例化json对象t
            // The raw type is kept here, so pulls fetched as type 400 appear as 400 while
            // uigf_gacha_type holds 301.
            t.addProperty("gacha_type", viewModel.getWish_gacha_type_map[key1] ?: "12345")
            t.addProperty("time", viewModel.getWish_time_map[key1] ?: "12345")
            t.addProperty("name", viewModel.getWish_name_map[key1] ?: "12345")
            t.addProperty("item_type", viewModel.getWish_item_type_map[key1] ?: "12345")
            t.addProperty("rank_type", viewModel.getWish_rank_type_map[key1] ?: "12345")
            t.addProperty("id", value1)
            t.addProperty(
                "uigf_gacha_type",
                viewModel.getWish_uigf_gacha_type_map[key1] ?: "12345"
            )
            UIGFArray.add(t)
        }
        uigfJson.add("list", UIGFArray)
        //保存到本地
        saveFile(uigfJson.toString(), "原神口袋工具Wish_${loadMainUID()}")
        //上传到云端
        getHTTPs.updateRequest(
            "https://wishcloud.example/updateWishInfo",
            uigfJson.toString(),
            loadMainUID(),
            "wish"
        )
        Log.i(
            "UIGFArray",
            UIGFArray.size().toString()
        )
        Log.i(
            "UIGFArray",
            uigfJson.toString()
        )


    }

    /**
     * 更新云端五星及统计信息
     * @viewModel 存放抽卡数据的viewModel
     */
    fun updateWishFile(viewModel: wishAnalyzeviewModel) {
        // Sends only the five-star records with pity and summary figures. It reads the _5rank_
        // maps by record id and the plain maps by order key, so it must follow the statistics in
        // getWishtotal. The list goes to one endpoint as separate info and list texts; the whole
        // object goes to the cloud store under the main UID.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val Json_UpDated = JsonObject()
        val Json_UpDated_Info = JsonObject()
        Json_UpDated_Info.addProperty("uid", loadMainUID())
        Json_UpDated_Info.addProperty("lang", "zh-cn")
        Json_UpDated_Info.addProperty("export_time", dateFormat.format(Date()))
        Json_UpDated_Info.addProperty("export_timestamp", GetTimeStamp())
        Json_UpDated_Info.addProperty("export_app", getString(R.string.app_name))
        Json_UpDated_Info.addProperty("export_app_version", systemInformation.getVersion(getApplication()))
        Json_UpDated_Info.addProperty("uigf_version", 2.2)
        val UpDatedList = JsonArray()
        for ((key1, value1) in viewModel.getWish_id_map) {
            if ((viewModel.getWish_rank_type_map[key1]
                    ?: "12345") == "5"
            ) {//判断是否为五星，筛选五星加入上传列表
                val t = JsonObject()//实例化json对象t
                // When the five-star's stored raw type is 999 the raw gacha_type is sent;
                // otherwise the uigf_gacha_type is sent, so type 400 pulls are reported as 301.
                t.addProperty(
                    "gacha_type",
                    if ((viewModel.getWish_5rank_gacha_type_map[value1]
                            ?: "12345") == "999"
                    )
                        viewModel.getWish_gacha_type_map[key1] ?: "12345"
                    else
                        viewModel.getWish_uigf_gacha_type_map[key1] ?: "12345"
                )
                t.addProperty("gettime", viewModel.getWish_time_map[key1] ?: "12345")
                t.addProperty("TIMES", viewModel.getWish_5rank_TIMES_map[value1] ?: "12345")
                t.addProperty("name", viewModel.getWish_name_map[key1] ?: "12345")
                t.addProperty("rank_type", viewModel.getWish_rank_type_map[key1] ?: "12345")
                t.addProperty(
                    "Wish_uigf_gacha_type",
                    viewModel.getWish_uigf_gacha_type_map[key1] ?: "12345"
                )
                t.addProperty("id", value1)
                UpDatedList.add(t)
            }
        }

        //json包含内容打包上传
        val Json_UpDated_Payment = JsonObject()
        // Pity is sent for three pools; paymented_beginner is not included.
        Json_UpDated_Payment.addProperty(
            "activity",
            viewModel.paymented_activity.toString()
        )
        Json_UpDated_Payment.addProperty(
            "weapon",
            viewModel.paymented_weapon.toString()
        )
        Json_UpDated_Payment.addProperty(
            "resident",
            viewModel.paymented_resident.toString()
        )

        val Json_UpDated_Summary = JsonObject()
        Json_UpDated_Summary.addProperty("smallName", viewModel.smallName.toString())
        Json_UpDated_Summary.addProperty("smallTimes", viewModel.smallTimes.toString())
        Json_UpDated_Summary.addProperty("summarygem", viewModel.summarygem.toString())
        Json_UpDated_Summary.addProperty(
            "average_resident",
            viewModel.average_resident.toString()
        )
        Json_UpDated_Summary.addProperty(
            "average_Weapon",
            viewModel.average_Weapon.toString()
        )
        Json_UpDated_Summary.addProperty(
            "average_activity",
            viewModel.average_activity.toString()
        )
        Json_UpDated_Summary.addProperty("waiRatesOpp", viewModel.waiRatesOpp.toString())
        Json_UpDated_Summary.addProperty(
            "averagegem_activity_Limit",
            viewModel.averagegem_activity_Limit.toString()
        )
        // The full object nests list, payment and summary under data beside info; only the
        // updateWishSimpleInfo call below sends it whole.
        val Json_UpDated_Data = JsonObject()
        Json_UpDated_Data.add("list", UpDatedList)
        Json_UpDated_Data.add("payment", Json_UpDated_Payment)
        Json_UpDated_Data.add("summary", Json_UpDated_Summary)
        Json_UpDated.add("data", Json_UpDated_Data)
        Json_UpDated.add("info", Json_UpDated_Info)
        // This request carries only the info block and the five-star list, each as its own JSON
        // text.
        getHTTPs.postRequest(
            "http://drawstats.example/updateDraw",
            Json_UpDated_Info.toString(),
            UpDatedList.toString()
        )
        Log.i(
            "ttttttttttttttt",
            Json_UpDated.toString()
        )
        //json包含内容打包上传
        getHTTPs.updateRequest(
            "https://wishcloud.example/updateWishSimpleInfo",
            Json_UpDated.toString(),
            loadMainUID(),
            "WishSimple"
        )
        Log.i(
            "updateWishFileArray",
            Json_UpDated_Info.toString()
        )
        Log.i(
            "updateWishFileArray",
            UpDatedList.toString()
        )
        Log.i(
            "updateWishFileArray",
            UpDatedList.size().toString()
        )
        Log.i(
            "updateWishFileArray",
            Json_UpDated.toString()
        )


    }

    /**
     * 输出Uigef文件
     * @viewModel 存放抽卡数据的viewModel
     */
    fun outputWishFileClear(viewModel: wishAnalyzeviewModel) {
        //输出UIGF文件
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Same output and upload as outputWishFile, but records whose raw gacha_type is 999 are
        // left out. The result overwrites the same local file, so a later getWishtotal no longer
        // finds those records there.
        val uigfJson = JsonObject()
        val uigfJsonInfo = JsonObject()
        uigfJsonInfo.addProperty("uid", loadMainUID())
        uigfJsonInfo.addProperty("lang", "zh-cn")
        uigfJsonInfo.addProperty("export_time", dateFormat.format(Date()))
        uigfJsonInfo.addProperty("export_timestamp", GetTimeStamp())
        uigfJsonInfo.addProperty("export_app", getString(R.string.app_name))
        uigfJsonInfo.addProperty("export_app_version", systemInformation.getVersion(getApplication()))
        uigfJsonInfo.addProperty("uigf_version", 2.2)
        uigfJson.add("info", uigfJsonInfo)
        val UIGFArray = JsonArray()
        for ((key1, value1) in viewModel.getWish_id_map) {
            if ((viewModel.getWish_gacha_type_map[key1] ?: "12345") != "999") {
                //向json中添加元素
                val t = JsonObject()//实例化json对象t
                t.addProperty("gacha_type", viewModel.getWish_gacha_type_map[key1] ?: "12345")
                t.addProperty("time", viewModel.getWish_time_map[key1] ?: "12345")
                t.addProperty("name", viewModel.getWish_name_map[key1] ?: "12345")
                t.addProperty("item_type", viewModel.getWish_item_type_map[key1] ?: "12345")
                t.addProperty("rank_type", viewModel.getWish_rank_type_map[key1] ?: "12345")
                t.addProperty("id", value1)
                t.addProperty(
                    "uigf_gacha_type",
                    viewModel.getWish_uigf_gacha_type_map[key1] ?: "12345"
                )
                UIGFArray.add(t)
            }
        }
        uigfJson.add("list", UIGFArray)
        //保存到本地
        saveFile(uigfJson.toString(), "原神口袋工具Wish_${loadMainUID()}")
        //上传到云端
        getHTTPs.updateRequest(
            "https://wishcloud.example/updateWishInfo",
            uigfJson.toString(),
            loadMainUID(),
            "wish"
        )
        Log.i(
            "UIGFArray",
            UIGFArray.size().toString()
        )
        Log.i(
            "UIGFArray",
            uigfJson.toString()
        )


    }

    /**
     * 获取抽卡数据（一页）
     * @viewModel 要存入的viewModel
     */
    fun getWishResult(
        type: String,
        page: Int,
        endId: String,
        viewModel: wishAnalyzeviewModel
    ): Boolean {
        // Fetches one page of up to 20 records for one pool and appends each to the record maps
        // under the next order key. The URL is the fixed query plus region, current time in
        // seconds, pool type, page and end_id. Returns true only when the request succeeded,
        // retcode was 0 and the page was full, which is what keeps getWishItemsLoop going.
        val authKey = loadString("AuthKey")
        var urlAndParams =
            "https://hk4e-api.mihoyo.com/event/gacha_info/api/getGachaLog?win_mode=fullscreen&authkey_ver=1&sign_type=2&auth_appid=webview_gacha&init_type=301&gacha_id=b4ac24d133739b7b1d55173f30ccf980e0b73fc1&lang=zh-cn&device_type=mobile&game_version=CNRELiOS3.0.0_R10283122_S10446836_D10316937&plat_type=ios&game_biz=hk4e_cn&size=20&authkey=$authKey"
        urlAndParams += "&region=${getServer.get_server(loadMainUID())}"
        urlAndParams += "&timestamp=${(System.currentTimeMillis() / 1000).toInt()}"
        urlAndParams += "&gacha_type=$type&page=$page&end_id=$endId"
        val getResult = getHTTPs.getOnlyRequest(urlAndParams)
        // 日志中隐藏authkey
        Log.i("getWishResult", urlAndParams.replace("authkey=$authKey", "authkey=***"))
        Log.i("getWishResult", getResult)
        if (getResult != "failed") {
            // Only a reply other than the text failed is parsed, and retcode must be exactly 0
            // before any item is stored.
            val wishJson = Gson().fromJson(getResult, getWishResult::class.java)
            if (wishJson.retcode != null && wishJson.retcode == 0) {
                var gachtype_to_char: String
                val resultCount = wishJson.data?.list?.size ?: 0
                for (i in wishJson.data?.list ?: listOf()) {
                    val gacha_type = i.gacha_type.toString()
                    val time = i.time.toString()
                    val name = i.name.toString()
                    val item_type = i.item_type.toString()
                    val rank_type = i.rank_type.toString()
                    val id = i.id.toString()
                    // Type 400 is stored under uigf_gacha_type 301, so those pulls share the 301
                    // pool in every count; the raw 400 stays in getWish_gacha_type_map.
                    gachtype_to_char = if (gacha_type == "400") "301" else gacha_type
                    // The key is the record count before the append, so keys run 0, 1, 2, … across
                    // all pools and merged files.
                    val cur_order_id =
                        viewModel.getWishArray.size.toString()
                    viewModel.getWishArray += cur_order_id
                    viewModel.getWishIDArray += id
                    viewModel.getWish_gacha_type_map[cur_order_id] = gacha_type
                    viewModel.getWish_time_map[cur_order_id] = time
                    viewModel.getWish_name_map[cur_order_id] = name
                    viewModel.getWish_item_type_map[cur_order_id] = item_type
                    viewModel.getWish_rank_type_map[cur_order_id] = rank_type
                    viewModel.getWish_id_map[cur_order_id] = id
                    viewModel.getWish_uigf_gacha_type_map[cur_order_id] = gachtype_to_char
                }
                //储留最后的数据id
                saveString(
                    "Wishlastid", viewModel.getWish_id_map[(viewModel.getWishArray.size - 1).toString()]
                            ?: "Unknown"
                )
                // The query asks for size 20, so 20 items means another page may follow. After an
                // empty page the saved Wishlastid is the last record already held, from an earlier
                // page or pool; Unknown is saved only while no record exists.
                if (resultCount > 19) {
                    // 如果获取到的数据条数大于19，说明还有更多数据，继续获取
                    return true
                }
            }
        }
        // Reached after a failed request, a missing or nonzero retcode, or a page of 19 or fewer
        // items.
        return false
    }

}
