/*
 * Builds the wish analysis screen as a Compose tree in which every number and label is read from
 * the owning activity's viewModel during composition, so the view model must already hold its
 * computed statistics before this content is shown. A top bar sits above one vertically scrolling
 * column that holds a rating section, a per-pool detail section and a version footer. The rating
 * section maps averagegem_activity_Limit to a label, then shows the per-pool averages, and swaps
 * each pool to a placeholder message when its average prints as NaN. The detail section walks four
 * key arrays and resolves each key through three shared maps into one Item5starProgress row.
 */
package com.fenvovik.YSPocketTools.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenvovik.YSPocketTools.AndroidTools.systemInformation
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.YSComposeTheme
import com.fenvovik.YSPocketTools.ui.layoutItem.WishAnalyzeLine
import com.fenvovik.YSPocketTools.ui.wishUI.Item5starProgress
import com.fenvovik.YSPocketTools.ui.wishUI.WishNormal
import com.fenvovik.YSPocketTools.ui.wishUI.WishNormal_648
import com.fenvovik.YSPocketTools.ui.wishUI.WishTitle
import com.fenvovik.YSPocketTools.ui.wishUI.paymentText
import com.fenvovik.test.ui.YSTopBar

/**
 * Wraps the screen around a wishAnalyzeActivity so the composition can reach its viewModel, string
 * resources, application and finish(); the instance keeps no state of its own beyond that
 * reference.
 */
internal class WishAnalyzeContent(
    private val activity: wishAnalyzeActivity
) {
    /**
     * As an operator function, the instance is invoked like a function, as in content(), and that
     * call must happen inside a composition because the body calls other composables and
     * rememberScrollState.
     */
    @Composable
    operator fun invoke() {
        // Main Box
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(YSComposeTheme.colors.background)
        ) {
            // Column
            Column(modifier = Modifier.fillMaxSize()) {
                // The bar title is the activity's app_name string resource, looked up each time
                // this block composes.
                val title = activity.getString(R.string.app_name)
                run {
                    // Back closes the whole activity rather than navigating inside this
                    // composition; the settings button only sets settingBoxState on the view model
                    // to true, and nothing in this class reads that flag back.
                    YSTopBar(
                        isBackButtonAvailable = true,
                        navigationTitle = title,
                        backClick = { activity.finish() },
                        settingClick = { activity.viewModel.settingBoxState = true }
                    )
                }
                // Scrollable column
                val scrollState = rememberScrollState()
                // The scroll state is created with rememberScrollState, so the scroll offset is
                // kept across recompositions instead of resetting to the top each time the tree is
                // rebuilt.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                ) {
                    // Stats section
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(20.dp)
                    ) {
                        // Header section
                        Text(
                            text = "欧皇度分析",
                            modifier = Modifier.padding(start = 10.dp, top = 0.dp, bottom = 10.dp),
                            color = YSComposeTheme.colors.textPrimary,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                        WishAnalyzeLine()
                        val text_result: String
                        // This value drives the rating label below and is shown again further down
                        // as the per-up average of the character pool.
                        val i: Int = activity.viewModel.averagegem_activity_Limit

                        // Rating by average gems per limited 5-star; 0 means no data
                        if (i == 0) {
                            // Zero produces an empty label, so the centred Text below draws
                            // nothing visible while the heading line above it is still shown.
                            text_result = ""
                        } else if (i.toFloat() >= 1.0f && i.toFloat() < 41.0f) {
                            // Each band is half-open on the float value: 75 fails the first two
                            // tests, passes 61 <= 75 < 81 and gets the third label, while 40 is
                            // the last value of this first band and 41 starts the next.
                            text_result = "超级无敌大欧皇"
                        } else if (i.toFloat() >= 41.0f && i.toFloat() < 61.0f) {
                            text_result = "大欧皇"
                        } else if (i.toFloat() >= 61.0f && i.toFloat() < 81.0f) {
                            text_result = "欧皇"
                        } else if (i.toFloat() >= 81.0f && i.toFloat() < 121.0f) {
                            text_result = "平平无奇"
                        } else if (i.toFloat() >= 121.0f && i.toFloat() < 141.0f) {
                            text_result = "非酋"
                        } else if (i.toFloat() >= 141.0f && i.toFloat() < 161.0f) {
                            text_result = "大非酋"
                        } else if (i.toFloat() >= 161.0f && i.toFloat() < 1801.0f) {
                            text_result = "超级无敌大非酋"
                        } else {
                            // Negative values and anything from 1801 upward land here; because i
                            // is an Int, the float tests act like the integer ranges 1..40,
                            // 41..60, 61..80, 81..120, 121..140, 141..160 and 161..1800.
                            text_result = "您的抽卡数据错了"
                        }

                        // With empty string2 and string3, this call prints only its prefix, which
                        // introduces the rating shown in the centred box below.
                        WishNormal(
                            string = "经仔细鉴定，您的抽卡欧皇度为：",
                            string2Color = Color.Green,
                            string2 = "",
                            string3 = ""
                        )
                        // The label is centred across the full width at 28sp, separate from the
                        // WishNormal lines, so it stands out from the figures around it.
                        Box(modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp), contentAlignment = Alignment.Center) {
                            Text(
                                text = text_result,
                                color = YSComposeTheme.colors.textPrimary,
                                fontSize = 28.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        // These two colours are the only highlight colours picked by the threshold
                        // tests below, and the direction differs by field: waiRatesOpp takes
                        // color648OK below 70, while the averages take it above 70.
                        val color648OK = Color(255, 121, 74)
                        val color648Warn = Color(49, 209, 84)
                        // The average is checked through its text form, so only a value that
                        // prints as NaN sends all three character lines to the placeholder branch.
                        if ((activity.viewModel.average_activity.toString() != "NaN")){
                            WishNormal(
                                string = "小保底不歪的概率为：",
                                string2Color = if (activity.viewModel.waiRatesOpp.toFloat() < 70) color648OK else color648Warn,
                                string2 = activity.viewModel.waiRatesOpp,
                                string3 = " %"
                            )
                            // Unlike WishNormal, the fourth argument here is the chou_char_648
                            // value from the view model rather than a fixed suffix; the up line
                            // below passes chou_up_648 the same way.
                            WishNormal_648(
                                string = "角色池每金：",
                                string2Color = if (activity.viewModel.average_activity > 70) color648OK else color648Warn,
                                string2 = activity.viewModel.average_activity.toString(),
                                string3 = activity.viewModel.chou_char_648
                            )
                            WishNormal_648(
                                string = "角色池每up：",
                                string2Color = if (activity.viewModel.averagegem_activity_Limit > 70) color648OK else color648Warn,
                                string2 = activity.viewModel.averagegem_activity_Limit.toString(),
                                string3 = activity.viewModel.chou_up_648
                            )
                        }else {
                            // The placeholder lines keep the same prefixes but replace the value
                            // with a fixed message, and the colour tests still read the same
                            // fields even though only that message is shown.
                            WishNormal(
                                string = "小保底不歪的概率为：",
                                string2Color = if (activity.viewModel.waiRatesOpp.toFloat() < 70) color648OK else color648Warn,
                                string2 = "您角色池还未出金",
                                string3 = ""
                            )
                            WishNormal(
                                string = "角色池平均每金：",
                                string2Color = if (activity.viewModel.average_activity > 70) color648OK else color648Warn,
                                string2 = "您角色池还未出金",
                                string3 = ""
                            )
                            WishNormal(
                                string = "角色池平均每up：",
                                string2Color = if (activity.viewModel.average_activity > 70) color648OK else color648Warn,
                                string2 = "您角色池还未出金",
                                string3 = ""
                            )
                        }
                        // The weapon pool uses the same NaN test on its own average, and only its
                        // placeholder branch compares against 60 instead of 70.
                        if ((activity.viewModel.average_Weapon.toString() != "NaN")){
                            WishNormal_648(
                                string = "武器池每金：",
                                string2Color = if (activity.viewModel.average_Weapon > 70) color648OK else color648Warn,
                                string2 = activity.viewModel.average_Weapon.toString(),
                                string3 = activity.viewModel.chou_weapon_648
                            )
                        }else {
                            // The placeholder prefix adds a word that the figure line above lacks,
                            // so the label text differs between the two branches.
                            WishNormal(
                                string = "武器池平均每金：",
                                string2Color = if (activity.viewModel.average_Weapon > 60) color648OK else color648Warn,
                                string2 = "您武器池还未出金",
                                string3 = ""
                            )
                        }
                        // The resident pool repeats the pattern with average_resident, passing
                        // chou_re_648 as the extra value when the average is a number.
                        if (activity.viewModel.average_resident.toString() != "NaN"){
                            WishNormal_648(
                                string = "常驻池每金：",
                                string2Color = if (activity.viewModel.average_resident > 70) color648OK else color648Warn,
                                string2 = activity.viewModel.average_resident.toString(),
                                string3 = activity.viewModel.chou_re_648
                            )
                        }else {
                            WishNormal(
                                string = "常驻池平均每金：",
                                string2Color = if (activity.viewModel.average_resident > 70) color648OK else color648Warn,
                                string2 = "您常驻池还未出金",
                                string3 = ""
                            )
                        }
                        // The name is concatenated into the prefix; the colour follows smallTimes,
                        // which is also shown as the data part.
                        WishNormal(
                            string = "最欧抽卡：" + activity.viewModel.smallName + " ",
                            string2Color = if ((activity.viewModel.smallTimes.toIntOrNull() ?: 0) < 70) color648OK else color648Warn,
                            string2 = activity.viewModel.smallTimes,
                            string3 = " 抽就抽中了！"
                        )
                        // The Row keeps the gem total, the connecting word, the chou_648 count and
                        // the unit on one line; summarygem is turned into text with toString,
                        // while chou_648 is used as text directly.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            WishNormal(
                                string = "总计消耗原石：",
                                string2Color = color648OK,
                                string2 = activity.viewModel.summarygem.toString(),
                                string3 = ""
                            )
                            // These plain Text calls use the primary text colour, and only the
                            // count between them takes color648OK, so the number is what stands
                            // out.
                            Text(
                                text = " 合计",
                                color = YSComposeTheme.colors.textPrimary,
                                fontSize = 15.sp
                            )
                            Text(
                                text = activity.viewModel.chou_648,
                                color = color648OK,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Text(
                                text = "个648",
                                color = YSComposeTheme.colors.textPrimary,
                                fontSize = 15.sp
                            )
                        }
                        // Spacer
                        Spacer(modifier = Modifier.height(5.dp))
                        WishAnalyzeLine()
                    }
                    // Stats details section
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp)
                            .padding(horizontal = 20.dp)
                    ) {
                        // Header section
                        Text(
                            text = "抽卡分析",
                            modifier = Modifier.padding(start = 10.dp, top = 0.dp, bottom = 10.dp),
                            color = YSComposeTheme.colors.textPrimary,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                        WishAnalyzeLine()
                        // Character wish
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The title and the paymented_activity count sit side by side,
                            // vertically centred, above the list of character entries.
                            WishTitle(string = "角色抽卡")
                            paymentText(
                                paymentedTimes = activity.viewModel.paymented_activity.toString()
                            )
                        }
                        // Each key is looked up in the shared TIMES, name and gacha_type maps; a
                        // key absent from a map yields "12345", which for times still parses with
                        // toInt, so one row is drawn per key in array order.
                        val keyList = activity.viewModel.getWish_5rank_activity_Array
                        for (key_activity in keyList) {
                            val times = activity.viewModel.getWish_5rank_TIMES_map[key_activity] ?: "12345"
                            val name = activity.viewModel.getWish_5rank_name_map[key_activity] ?: "12345"
                            val gacha_type = activity.viewModel.getWish_5rank_gacha_type_map[key_activity] ?: "12345"
                            // Character rows pass 90 and then true; weapon rows pass 80, resident
                            // rows 90 and beginner rows 20, each followed by false, and every row
                            // in all four pools passes false as its last argument.
                            Item5starProgress(activity.viewModel, times.toInt(), 90, name, gacha_type, true,false)
                        }
                        // Spacer
                        Spacer(modifier = Modifier.height(10.dp))
                        // A Spacer and a divider close each pool block, and the next pool repeats
                        // the same title, payment and row pattern.
                        WishAnalyzeLine()

                        // Weapon wish
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            WishTitle(string = "武器抽卡")
                            paymentText(
                                paymentedTimes = activity.viewModel.paymented_weapon.toString()
                            )
                        }
                        // Weapon keys index the same three maps as character keys, so a key shared
                        // between pools would read the same times, name and gacha_type in both
                        // lists.
                        val keyList2 = activity.viewModel.getWish_5rank_weapon_Array

                        for (key_weapon in keyList2) {
                            val times = activity.viewModel.getWish_5rank_TIMES_map[key_weapon] ?: "12345"
                            val name = activity.viewModel.getWish_5rank_name_map[key_weapon] ?: "12345"
                            val gacha_type = activity.viewModel.getWish_5rank_gacha_type_map[key_weapon] ?: "12345"
                            // times.toInt() parses the looked-up string on every composition, and
                            // the parsed count is passed on as an Int.
                            Item5starProgress(activity.viewModel, times.toInt(), 80, name, gacha_type, false,false)
                        }
                        // Spacer
                        Spacer(modifier = Modifier.height(10.dp))
                        WishAnalyzeLine()

                        // Normal wish
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            WishTitle(string = "常驻抽卡")
                            paymentText(
                                paymentedTimes = activity.viewModel.paymented_resident.toString()
                            )
                        }
                        // Resident keys come from their own array but resolve through the same
                        // shared maps, giving one row per key in array order.
                        val keyList3 = activity.viewModel.getWish_5rank_resident_Array
                        for (key_resident in keyList3) {
                            val times = activity.viewModel.getWish_5rank_TIMES_map[key_resident] ?: "12345"
                            val name = activity.viewModel.getWish_5rank_name_map[key_resident] ?: "12345"
                            val gacha_type = activity.viewModel.getWish_5rank_gacha_type_map[key_resident] ?: "12345"
                            Item5starProgress(activity.viewModel, times.toInt(), 90, name, gacha_type, false,false)
                        }
                        // Spacer
                        Spacer(modifier = Modifier.height(10.dp))
                        WishAnalyzeLine()

                        // Beginner wish
                        WishTitle(string = "新手抽卡")
                        // The beginner block has a title but no payment text, so only the entries
                        // from getWish_5rank_beginner_Array follow it.
                        val keyList4 = activity.viewModel.getWish_5rank_beginner_Array
                        for (key_beginner in keyList4) {
                            val times = activity.viewModel.getWish_5rank_TIMES_map[key_beginner] ?: "12345"
                            val name = activity.viewModel.getWish_5rank_name_map[key_beginner] ?: "12345"
                            val gacha_type = activity.viewModel.getWish_5rank_gacha_type_map[key_beginner] ?: "12345"
                            Item5starProgress(activity.viewModel, times.toInt(), 20, name, gacha_type, false,false)
                        }
                    }
                    // Spacer
                    Spacer(modifier = Modifier.padding(bottom = 20.dp))

                    // Footer with app version
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The version string comes from systemInformation.getVersion with the
                        // activity's application and is appended after the fixed caption in
                        // italic.
                        Text(
                            text = "图片来自《原神口袋工具》 v" + systemInformation.getVersion(activity.application),
                            color = YSComposeTheme.colors.textPrimary,
                            fontSize = 15.sp,
                            fontStyle = FontStyle.Italic
                        )
                    }

                    // A Spacer given only padding takes the padding as its size, so this adds
                    // 100dp of blank space after the footer at the end of the scrolling column.
                    Spacer(Modifier.padding(bottom = 100.dp))
                }
            }
        }
    }

}
