/*
 * Applies the text typed into the pool fix dialog by appending made-up records to the view model's
 * parallel wish lists and maps, choosing a step from fixwishType2. Step 0 reads a target count and
 * fills the gap above the pool's stored count with 3-star records; step 1 checks a name against
 * itemImageMap's keys and moves to step 2; step 2 adds one 5-star record under that name plus
 * enough 3-star records to reach the entered count. A successful fill saves through
 * wishFuns.outputWishFile and then recounts with wishFuns.getWishtotal on a new thread, while the
 * input and dialog state reset at once.
 */
package com.fenvovik.YSPocketTools.ui

import android.util.Log
import androidx.compose.runtime.Composable
import com.fenvovik.YSPocketTools.AndroidTools.wishFuns
import com.fenvovik.YSPocketTools.ui.wishUI.FixboxStateInputDialog
import com.fenvovik.YSPocketTools.utils.toast

/**
 * Holds only the activity and the dismiss callback; every value it reads or writes lives in
 * activity.viewModel, so each call picks up whichever step is current.
 */
internal class FixboxFillDialog(
    private val activity: wishAnalyzeActivity,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The lambda runs once per submitted input; a fixwishType2 other than 0, 1 or 2 makes it
        // do nothing.
        FixboxStateInputDialog(activity.viewModel, onDismiss, { input ->
            if (activity.viewModel.fixwishType2 == 0) {
                try {
                    // Stays 0 when no pool in getWish_5rank_TIMES_map maps to fixwishType, so any
                    // count from 1 to the cap is then accepted.
                    var nowUp = 0;
                    // Scans every pool instead of looking one up; if several map to the same type,
                    // the one visited last sets nowUp.
                    for (mapData in activity.viewModel.getWish_5rank_TIMES_map.entries) {
                        val wishtype = mapData.key
                        val wishNumber = mapData.value
                        // A pool missing from the type map falls back to "12345", which matches
                        // only if fixwishType itself is 12345.
                        val wishType_5rank = activity.viewModel.getWish_5rank_uigf_gacha_type_map.get(wishtype) 
                            ?: "12345"
                        if (wishType_5rank == activity.viewModel.fixwishType.toString()) {
                            nowUp = wishNumber.toInt()
                        }
                    }
                    // Throws NumberFormatException on empty, non-digit or out-of-Int-range text,
                    // which the catch below turns into the digits-only message.
                    val destinationNumber = input.toInt()
                    // The cap is 80 when fixwishType is 302 and 90 otherwise; step 2 applies the
                    // same rule.
                    val up = if (activity.viewModel.fixwishType == 302) {
                        80
                    } else {
                        90
                    }
                    if (destinationNumber > up) {
                        toast("你真的抽了大于" + up + "抽了么")
                        activity.viewModel.inputBoxContent = ""
                    } else if (destinationNumber <= nowUp) {
                        toast("输入抽卡数只能比原有的大")
                        activity.viewModel.inputBoxContent = ""
                    } else {
                        // Worked example: nowUp 10, input 25 and cap 90 give upNum 15, so fifteen
                        // records are appended.
                        val upNum = destinationNumber - nowUp
                        // Counts down from the ID at index 0 of getWishIDArray; since the
                        // decrement comes first, the first new record gets that ID minus one.
                        var lastID = activity.viewModel.getWishIDArray[0].toLong()
                        // Fill the gap with placeholder 3-star records, each with an ID one below the previous
                        for (i in 1 .. upNum) {
                            // The key is the list's size before this append, so consecutive passes
                            // get consecutive numbers such as "40", "41".
                            val wishNum = activity.viewModel.getWishArray.size.toString()
                            Log.i("lastID", lastID.toString())
                            lastID--
                            val lastIDString = if (lastID.toString().length == 19) {
                                lastID.toString()
                            } else {
                                "0" + lastID
                            }
                            // The same key goes into all nine collections in the same pass, so
                            // they stay in step with each other.
                            activity.viewModel.getWishArray += (wishNum)
                            activity.viewModel.getWishIDArray += (lastIDString)
                            activity.viewModel.getWish_gacha_type_map += (wishNum to "999")
                            activity.viewModel.getWish_time_map += (wishNum to "YSPT")
                            activity.viewModel.getWish_name_map += (wishNum to "YSPT")
                            activity.viewModel.getWish_item_type_map += (wishNum to "YSPT")
                            activity.viewModel.getWish_rank_type_map += (wishNum to "3")
                            activity.viewModel.getWish_id_map += (wishNum to lastIDString)
                            // The uigf type comes from fixwishType, unlike the fixed "999" put in
                            // the gacha type map.
                            activity.viewModel.getWish_uigf_gacha_type_map += (wishNum to activity.viewModel.fixwishType.toString())
                        }
                        // The file is written and the totals recomputed off the main thread; the
                        // view follows the view model's state as they change.
                        Thread {
                            try {
                                wishFuns.outputWishFile(
                                    activity.viewModel
                                )
                            } catch (e: Exception) {
                                // The totals below are read back from the saved file, so the
                                // records that could not be saved leave the view too.
                                toast("补充失败：" + e.message)
                            }
                            wishFuns.getWishtotal(
                                activity.viewModel, false
                            )
                        }.start()
                        // Runs right after start(), so the dialog state resets without waiting for
                        // the save or the recount.
                        activity.viewModel.fixboxState = false
                        activity.viewModel.inputBoxContent = ""
                    }
                } catch (e: NumberFormatException) {
                    // Also reached if the stored ID at index 0 is not a number, since toLong
                    // throws the same exception.
                    toast("请输入纯数字")
                    activity.viewModel.inputBoxContent = ""
                } catch (e: Exception) {
                    // For example no stored record to count down from.
                    toast("补充失败：" + e.message)
                    activity.viewModel.inputBoxContent = ""
                }
            } else if (activity.viewModel.fixwishType2 == 1) {
                var check = false
                // Exact, case-sensitive match against the keys of itemImageMap; the loop stops at
                // the first hit.
                for (mapData in activity.viewModel.itemImageMap.entries) {
                    val item = mapData.key
                    val image = mapData.value
                    if (item == input) {
                        check = true
                        break
                    }
                }
                // On a hit the name is kept in fixAdd5Star and the dialog moves to step 2 with a
                // new title; on a miss the step and the typed text stay as they are.
                if (check) {
                    activity.viewModel.fixwishTitle = "请输入新增5星抽卡数量"
                    activity.viewModel.fixwishType2 = 2
                    activity.viewModel.fixAdd5Star = input
                    activity.viewModel.inputBoxContent = ""
                } else {
                    toast("请输入角色的正确名字")
                }
            } else if (activity.viewModel.fixwishType2 == 2) {
                try {
                    var destinationNumber = input.toInt()
                    val up = if (activity.viewModel.fixwishType == 302) {
                        80
                    } else {
                        90
                    }
                    if (destinationNumber > up) {
                        toast("你真的抽了大于" + up + "抽了么")
                        activity.viewModel.inputBoxContent = ""
                    } else if (destinationNumber <= 0) {
                        toast("输入抽卡数只能比原有的大")
                        activity.viewModel.inputBoxContent = ""
                    } else {
                        // The 5-star record counts as one: input 30 gives one 5-star and 29 3-star
                        // records, 30 in all.
                        destinationNumber -= 1
                        // Unlike step 0, the ID is lowered before the 5-star record, which gets
                        // index 0's ID minus one; the 3-star records that follow get minus two,
                        // minus three and so on.
                        var lastID = activity.viewModel.getWishIDArray[0].toLong() - 1
                        var lastIDString = if (lastID.toString().length == 19) {
                        lastID.toString()
                        } else {
                            "0" + lastID
                        }

                        // Appended first, so the 5-star record has the highest ID and the lowest
                        // key of this batch.
                        val wishNum = activity.viewModel.getWishArray.size.toString()
                        activity.viewModel.getWishArray += (wishNum)
                        activity.viewModel.getWishIDArray += (lastIDString)
                        activity.viewModel.getWish_gacha_type_map += (wishNum to "999")
                        activity.viewModel.getWish_time_map += (wishNum to "YSPT")
                        // Only this record carries a name, the one checked in step 1; the 3-star
                        // records get the placeholder text.
                        activity.viewModel.getWish_name_map += (wishNum to activity.viewModel.fixAdd5Star)
                        activity.viewModel.getWish_item_type_map += (wishNum to "YSPT")
                        activity.viewModel.getWish_rank_type_map += (wishNum to "5")
                        activity.viewModel.getWish_id_map += (wishNum to lastIDString)
                        activity.viewModel.getWish_uigf_gacha_type_map += (wishNum to activity.viewModel.fixwishType.toString())

                        // Runs zero times when the input was 1.
                        for (i in 1 .. destinationNumber) {
                            val wishNum = activity.viewModel.getWishArray.size.toString()
                            Log.i("lastID", lastID.toString())
                            lastID--
                            lastIDString = if (lastID.toString().length == 19) {
                                lastID.toString()
                            } else {
                                "0" + lastID
                            }
                            activity.viewModel.getWishArray += (wishNum)
                            activity.viewModel.getWishIDArray += (lastIDString)
                            activity.viewModel.getWish_gacha_type_map += (wishNum to "999")
                            activity.viewModel.getWish_time_map += (wishNum to "YSPT")
                            activity.viewModel.getWish_name_map += (wishNum to "YSPT")
                            activity.viewModel.getWish_item_type_map += (wishNum to "YSPT")
                            activity.viewModel.getWish_rank_type_map += (wishNum to "3")
                            activity.viewModel.getWish_id_map += (wishNum to lastIDString)
                            activity.viewModel.getWish_uigf_gacha_type_map += (wishNum to activity.viewModel.fixwishType.toString())
                        }
                        // Same save-then-recount order as step 0; the recount runs even when the
                        // save threw.
                        Thread {
                            try {
                                wishFuns.outputWishFile(
                                    activity.viewModel
                                )
                            } catch (e: Exception) {
                                // The totals below are read back from the saved file, so the
                                // records that could not be saved leave the view too.
                                toast("补充失败：" + e.message)
                            }
                            wishFuns.getWishtotal(
                                activity.viewModel, false
                            )
                        }.start()
                        // fixwishType2 is left at 2 here, so the next submit is again read as a
                        // count.
                        activity.viewModel.fixboxState = false
                        activity.viewModel.inputBoxContent = ""
                    }
                } catch (e: NumberFormatException) {
                    toast("请输入纯数字")
                    // Covers input.toInt() and the stored ID's toLong(); both clear the box.
                    activity.viewModel.inputBoxContent = ""
                } catch (e: Exception) {
                    // For example no stored record to count down from.
                    toast("补充失败：" + e.message)
                    activity.viewModel.inputBoxContent = ""
                }
            }
        })
    }
}

/** The fix dialog for the pool chosen in fixboxSelectContent. */
@Composable
internal fun fixboxContent(activity: wishAnalyzeActivity, onDismiss: () -> Unit) =
    FixboxFillDialog(activity, onDismiss)()
