/*
 * Automates one account's daily forum tasks. It signs in to each game forum, fetches one post per
 * forum, reads three posts, upvotes five and shares one, then reads the coin tally back.
 * getmiyoubi and getmiyoubiWithNotice drive the same sequence on a background thread: the first
 * writes progress into MainViewModel, the second builds a text passed to sign_notice. Callers
 * treat the string "failed" from the HTTP helpers as a transport failure and skip parsing then.
 * State is shared across calls through postCount, which keys the post maps, and through signtime
 * and posttime, which cap the recursive retries at five requests.
 */
package com.fenvovik.YSPocketTools.AndroidTools

import android.util.Log

import com.google.gson.Gson
import com.fenvovik.YSPocketTools.MainViewModel
import com.fenvovik.YSPocketTools.R
import com.fenvovik.YSPocketTools.entity.getMissionState
import com.fenvovik.YSPocketTools.entity.getPostContent
import com.fenvovik.YSPocketTools.entity.getPostList
import com.fenvovik.YSPocketTools.entity.getStoken
import com.fenvovik.YSPocketTools.entity.getmiyoubiSign
import com.fenvovik.YSPocketTools.entity.miyousheGameList
import com.fenvovik.YSPocketTools.http.HTTPs.SignHttp
import com.fenvovik.YSPocketTools.http.HTTPs.getHTTPs
import com.fenvovik.YSPocketTools.utils.getString
import com.fenvovik.YSPocketTools.utils.toast
import com.fenvovik.YSPocketTools.utils.loadMainCookie
import com.fenvovik.YSPocketTools.utils.saveMainCookie
import com.fenvovik.YSPocketTools.utils.loadString
import com.fenvovik.YSPocketTools.utils.saveString
import com.fenvovik.YSPocketTools.utils.loadMainUID

object miyoubi {

    /**
     * postCount is the shared key for the post maps. Each post fetched raises it by one, and each
     * run sets it back to 0 before listing, so seven forums fill keys "1" to "7".
     */
    var postCount = 0  // 全局計數器
    /**
     * Counts sign-in attempts for the recursive miyoubiSign. It lives on the object, so it
     * persists between calls until a call resets it.
     */
    var signtime = 0  // 全局計數器
    /**
     * Plays the same role for readPost: it counts attempts for the current post and is set back to
     * 0 on success or after the fifth failure.
     */
    var posttime = 0  // 全局計數器

    // id 為遊戲編號
    fun miyoubiSign(id: Int): String {
        // Retries by recursion while the reply's message is empty. With signtime starting at 0,
        // attempts run at counts 0 to 4; the fifth empty reply raises it to 5, and the next call
        // falls through to the error text below. So at most five requests go out per game.
        if (signtime < 5) { //signtime 用于計算函数嘗試了幾次
            val signResult =
                SignHttp.postSignMoyousheHTTP(
                    "https://bbs-api.mihoyo.com/apihub/app/api/signIn",
                    loadMainCookie(),
                    id
                )
            if (signResult != "failed") {
                val signStatus: getmiyoubiSign = Gson().fromJson(signResult, getmiyoubiSign::class.java)
                val message = signStatus.message ?: ""
                // A null message is treated like an empty one, and either counts as a failed
                // attempt that triggers another request with the same game id. Any non-empty
                // message, whether success or refusal, ends the retries and becomes the text shown
                // next to the game name.
                if (message == ""){
                    signtime = signtime + 1
                    return miyoubiSign(id)
                }
                else{
                    Log.i("miyoubiTestsign", signResult)
                    signtime = 0
                    return message
                }
            } else {
                // A transport failure returns at once with no retry, showing a toast as well as
                // returning the error text.
                toast(getString(R.string.miyoubiSignError))
                return getString(R.string.miyoubiSignError)
            }
        }
        // Reached once signtime is 5; the next call starts counting its attempts again.
        signtime = 0
        return getString(R.string.miyoubiSignError)
    }


    //獲取登錄stoken
    fun getStoken(login_ticket: String, loginUid: String) {
        //stoken獲取
        Thread {
            // Runs on a new thread, so getStoken returns before any cookie is saved. The login
            // ticket and uid go into the query string along with token_types=3.
            val gamelist: String =
                "https://api-takumi.mihoyo.com/auth/api/getMultiTokenByLoginTicket?login_ticket=$login_ticket&token_types=3&uid=$loginUid"
            val getloginticketresultrequest =
                getHTTPs.getStokenRequest(gamelist)
            // 返回內容含有登錄憑證，只記錄長度
            Log.i("getloginTicketresult", getloginticketresultrequest.length.toString())
            if (getloginticketresultrequest != "failed") {
                val getloginticketresult: getStoken =
                    Gson().fromJson(getloginticketresultrequest, getStoken::class.java)
                // Only retcode "0" is accepted. Each returned token named "stoken" is put in front
                // of the current main cookie together with stuid set to the login uid, so the
                // cookie then passes the contains("stoken") check in both task runners.
                if (getloginticketresult.retcode == "0") {
                    getloginticketresult.data?.list!!.forEach {list ->
                        if (list.name == "stoken"){
                            saveMainCookie( "stuid=${loginUid};stoken=${list.token};${loadMainCookie()}")
                            // Copies the updated cookie into the first of the ten saved slots,
                            // uid0 to uid9, whose stored uid equals the main UID. If none matches,
                            // only the main cookie changes.
                            for (i in 0..9) {
                                if (loadString("uid${i}") == loadMainUID()){
                                    saveString("cookie${i}", loadMainCookie())
                                    break
                                }
                            }

                        }
                    }
                }else{
                    toast(getString(R.string.getLoginTokenError))
                }
            } else {
                toast(getString(R.string.getLoginTokenError))
            }
        }.start()
    }

    data class PostReturnDate(val year: String, val month: String, val day: String)


    //獲取帖子列表(post_id,post_subject,message)
    fun miyoubiFirstPost(forumId: String?): Triple<String, String, String> {
        //id based on post.forum_id
        val gamelist: String =
            // 26：原神 30：崩壞2 1：崩壞3 34：大別野 37：未定事件簿 52：崩鐵 57：絕區零
            "https://bbs-api.mihoyo.com/post/api/getForumPostList?is_good=false&is_hot=false&page_size=1&sort_type=1&forum_id=${forumId}"
        /**
         * page_size=1 in the URL asks for a single post. The Triple holds post id, subject and the
         * success text; callers compare the third element with miyoubiPostList to tell success
         * from failure.
         */
        val getpostListrequest =
            getHTTPs.getPostListRequest(gamelist)
        Log.i("miyoubiTestgetlist", getpostListrequest)
        if (getpostListrequest != "failed") {
            val getpostList: getPostList =
                Gson().fromJson(getpostListrequest, getPostList::class.java)
            if (getpostList.retcode == "0") {
                // The return inside forEach leaves the whole function at the first entry, so
                // postCount rises by exactly one per successful forum. An empty list falls through
                // to the error Triple below.
                getpostList.data?.list!!.forEach { data ->
                    postCount++  // 每次調用全局計數器
                    return Triple(
                        data.post?.post_id.toString(),
                        data.post?.subject.toString(),
                        getString(R.string.miyoubiPostList)
                    )
                }
            } else {
                toast(getString(R.string.miyoubiviewError))
            }
        } else {
            toast(getString(R.string.miyoubiviewError))
        }
        /**
         * On any failure, the first element holds the error text and the other two are empty, so
         * the caller's success test on the third element fails.
         */
        return Triple(getString(R.string.miyoubiviewError),"","")
    }

    //獲取帖子列表，post_id和subject存入viewModel
    fun miyoubiPostList(viewModel: MainViewModel, forumId: String?): String {
        //id based on post.forum_id
        val gamelist: String =
            // 26：原神 30：崩壞2 1：崩壞3 34：大別野 37：未定事件簿 52：崩鐵 57：絕區零
            "https://bbs-api.mihoyo.com/post/api/getForumPostList?is_good=false&is_hot=false&page_size=1&sort_type=1&forum_id=${forumId}"
        // Sends the same request as miyoubiFirstPost, but stores every returned entry in the view
        // model under the next postCount key instead of returning it.
        val getpostListrequest =
            getHTTPs.getPostListRequest(gamelist)
        Log.i("miyoubiTestgetlist", getpostListrequest)
        if (getpostListrequest != "failed") {
            val getpostList: getPostList =
                Gson().fromJson(getpostListrequest, getPostList::class.java)
            if (getpostList.retcode == "0") {
                // With page_size=1, each forum normally adds one key; for example, after postCount
                // is reset to 0, the third successful forum writes key "3". A null post is stored
                // as the text "null", because toString on a null gives that.
                getpostList.data?.list!!.forEach { data ->
                    postCount++  // 每次調用全局計數器
                    viewModel.posidtMap[postCount.toString()] = data.post?.post_id.toString()
                    viewModel.possujecttMap[postCount.toString()] = data.post?.subject.toString()
                }
                // The success text is returned even when the list was empty and nothing was
                // stored; getmiyoubi then counts that forum as a success.
                return getString(R.string.miyoubiPostList)
            } else {
                toast(getString(R.string.miyoubiviewError))
            }
        } else {
            toast(getString(R.string.miyoubiviewError))
        }
        return getString(R.string.miyoubiviewError)
    }

    //帖子閱讀
    fun readPost(id: String): String {
        // Retries by recursion up to five requests for the same post id, like miyoubiSign. An
        // empty return means the read succeeded and adds no line to the caller's log; the fixed
        // text below is returned once all five attempts fail.
        if (posttime < 5) { //posttime 用于計算函数嘗試了幾次
            val viewResult =
                SignHttp.getPostViewHTTP(
                    "https://bbs-api.mihoyo.com/post/api/getPostFull?post_id=${id}",
                    loadMainCookie()
                )
            // A "failed" transport result is no JSON: it counts as a failed attempt.
            val viewStatus: getPostContent? =
                if (viewResult == "failed") null else Gson().fromJson(viewResult, getPostContent::class.java)
            // A transport failure gives a null status, whose retcode is not "0", so that case and
            // any nonzero retcode both take the retry branch.
            if (viewStatus?.retcode != "0") {

                posttime+=1
                Log.i("miyoubiT", posttime.toString())
                return readPost(id)
            } else {
                posttime=0
                Log.i("miyoubiTestid", id)
                return ""
            }
        }
        // The next call starts counting its attempts again.
        posttime = 0
        return "预览帖子遇到验证码，请去米游社手动签到。"
    }


    //帖子點贊
    fun vote(id: String): String {
        // Sends one upvote for the post id with the main cookie, with no retry.
        val voteResult =
            SignHttp.postvoteMoyousheHTTP(
                "https://bbs-api.mihoyo.com/apihub/sapi/upvotePost",
                loadMainCookie(),
                id
            )
        val result: getPostContent? =
            if (voteResult == "failed") null else Gson().fromJson(voteResult, getPostContent::class.java)
        Log.i("miyoubiTestid", id)
        Log.i("miyoubiTest", voteResult)
        // Returns the reply's message only when retcode is "0", and "" otherwise. Callers show
        // success only when that message equals "OK", so a retcode of "0" with any other message
        // still reads as failed.
        if (result?.retcode == "0") {
            return result.message.toString()
        }
        return ""
    }

    //帖子分享
    fun Share(id: String): String {
        // Follows the same result rule as vote: the message on retcode "0", empty text otherwise,
        // with the request asking for entity_type=1 and the post id.
        val ShareResult =
            SignHttp.getShareViewHTTP(
                "https://bbs-api.mihoyo.com/apihub/api/getShareConf?entity_type=1&entity_id=${id}",
                loadMainCookie()
            )
        val result: getPostContent? =
            if (ShareResult == "failed") null else Gson().fromJson(ShareResult, getPostContent::class.java)
        Log.i("miyoubiTestid", id)
        Log.i("miyoubiTestShare", ShareResult)
        if (result?.retcode == "0") {
            return result.message.toString()

        }
        return ""
    }

    // 主函數，完成米游社任務
    fun getmiyoubi(viewModel: MainViewModel) {
        // Clears the previous run's log first; the local result variables below hold only the
        // latest step's text.
        viewModel.miyoubiMessage = ""
        var resultTextSign = ""
        var resultTextIsots = ""
        var resultTextViewid = ""
        var resultTextVote = ""
        var resultTextShare = ""

        // Without a stoken in the main cookie, the tasks are not started; the user is prompted
        // instead, and getStoken is what adds that token.
        if (!loadMainCookie().contains("stoken")) {
            viewModel.messageContentText = getString(R.string.getLoginToken)
            toast(getString(R.string.getLoginToken))
            Log.i("getMissionState", "没有stoken")
        } else {
            viewModel.miyoubiMessage = getString(R.string.miyoubiStart)
            // All requests and pauses run on a new thread, so this function returns at once and
            // progress reaches the view model step by step. The JSON fixes the seven forums in
            // order: id is the game number sent to sign-in and forumId selects the post list, and
            // the two differ for most entries, e.g. id 2 pairs with forumId 26.
            Thread {
                // 使用 JSON 字符串創建對象
                val jsonGameList: miyousheGameList =
                    Gson().fromJson("""
            {
  "gameList": [
    {
      "id": "1",
      "forumId": "1",
      "name": "崩坏3",
      "url": "https://bbs.mihoyo.com/bh3/"
    },
    {
      "id": "2",
      "forumId": "26",
      "name": "原神",
      "url": "https://bbs.mihoyo.com/ys/"
    },
    {
      "id": "3",
      "forumId": "30",
      "name": "崩坏2",
      "url": "https://bbs.mihoyo.com/bh2/"
    },
    {
      "id": "4",
      "forumId": "37",
      "name": "未定事件簿",
      "url": "https://bbs.mihoyo.com/wd/"
    },
    {
      "id": "5",
      "forumId": "34",
      "name": "大别野",
      "url": "https://bbs.mihoyo.com/dby/"
    },
    {
      "id": "6",
      "forumId": "52",
      "name": "崩坏：星穹铁道",
      "url": "https://bbs.mihoyo.com/sr/"
    },
    {
      "id": "8",
      "forumId": "57",
      "name": "绝区零",
      "url": "https://bbs.mihoyo.com/zzz/"
    }
  ]

}
        """, miyousheGameList::class.java)
                // If this fetch fails, can_get_points keeps whatever value the view model already
                // had. Any value other than "0", including "null" when the reply has no data, lets
                // the tasks run.
                getMissionState(viewModel)  //更新任務完成情況及米游幣總量
                viewModel.messageExpendState = true
                if (viewModel.can_get_points!="0") {            //判斷今天是否已經完成簽到，這裏簡單根據能否獲得的米游幣來判斷
                    viewModel.miyoubiMessage = "\n" + getString(R.string.miyoubiSign)
                    // sign
                    jsonGameList.gameList!!.forEach { games ->
                        //從返回的json中獲取響應的數據
                        val gameName = games.name
                        // games.id is parsed with toInt, and a missing id falls back to 1. Each
                        // call may itself send up to five requests before it returns.
                        val signMsg =
                            miyoubiSign(
                                games.id?.toInt() ?: 1
                            )    //執行簽到并獲取返回信息，參數為遊戲id（1：崩壞3 2：原神 3：崩壞2 4：未定事件簿 5：大別野 6：星穹鐵道 8：絕區零）
                        resultTextSign = "$gameName\t$signMsg"
                        viewModel.miyoubiMessage += "\n" + resultTextSign
                        viewModel.messageContentText = viewModel.miyoubiMessage   //添加進Log日志
                        viewModel.messageExpendState = true
                        // Pauses between games for a time that random picks from the 2000 to 2500
                        // range; Thread.sleep takes it as milliseconds.
                        Thread.sleep(
                            random(
                                IntRange(
                                    2000,
                                    2500
                                )
                            )
                        )
                    }
                    // 帖子列表及ID
                    viewModel.miyoubiMessage += "\n" + getString(R.string.miyoubiPostListing)
                    viewModel.messageContentText = viewModel.miyoubiMessage   //添加進Log日志
                    viewModel.messageExpendState = true
                    // Snapshot of the log before listing. Each forum below rebuilds the message
                    // from this snapshot, so only the latest list line is kept rather than one
                    // line per forum.
                    resultTextIsots = viewModel.miyoubiMessage
                    // Must be reset before listing so that keys start at "1"; the read, vote and
                    // share steps below look up keys "1" to "5".
                    postCount = 0
                    var viewcount = 0  // 本地計數器
                    jsonGameList.gameList!!.forEach { games ->
                        //從返回的json中獲取響應的數據
                        val postListMsg =
                            miyoubiPostList(viewModel, games.forumId)
                        if (postListMsg == getString(R.string.miyoubiPostList)) {
                            // Adds 20 per forum that returns the success text; for example, after
                            // three such forums the line reads the success text followed by 60. A
                            // failed forum shows only its error text.
                            viewcount += 20
                        }
                        viewModel.miyoubiMessage = "$resultTextIsots\n$postListMsg${
                            if (postListMsg == getString(R.string.miyoubiPostList))
                                viewcount.toString()
                            else
                                ""
                        }"   //獲取帖子并ID存入Map
                        viewModel.messageContentText = viewModel.miyoubiMessage  //添加進Log日志
                        viewModel.messageExpendState = true
                        Thread.sleep(
                            random(
                                IntRange(
                                    2000,
                                    2500
                                )
                            )
                        )
                    }

                    // 瀏覽帖子
                    viewModel.miyoubiMessage += "\n" + getString(R.string.miyoubiViewPosting)
                    viewModel.messageContentText = viewModel.miyoubiMessage
                    viewModel.messageExpendState = true

                    // Reads the posts under keys "1" to "3", with a missing key falling back to
                    // post id "1". readPost returns "" on success, so only its failure text is
                    // appended before the subject line.
                    for (id in 1..3) {
                        val postid = viewModel.posidtMap[id.toString()] ?: "1"
                        Log.i("getMissionState33", postid)
                        resultTextViewid =
                            readPost(viewModel.posidtMap[id.toString()] ?: "1")  //瀏覽上一步獲取的帖子
                        if (resultTextViewid != "") {
                            viewModel.miyoubiMessage =
                                viewModel.miyoubiMessage + "\n" + resultTextViewid
                        }
                        val subject= viewModel.possujecttMap[id.toString()] ?: "1"
                        viewModel.miyoubiMessage =
                            "${viewModel.miyoubiMessage}\n${getString(R.string.miyoubiViewPost)}$subject"  //添加進Log日志
                        viewModel.messageContentText = viewModel.miyoubiMessage
                        viewModel.messageExpendState = true
                        Thread.sleep(
                            random(
                                IntRange(
                                    2000,
                                    2500
                                )
                            )
                        )
                    }

                    // 點贊帖子
                    viewModel.miyoubiMessage += "\n" + getString(R.string.miyoubiVotePosting)
                    // Upvotes the posts under keys "1" to "5". With fewer than five listed posts,
                    // the later votes go to post id "1" and their subject shows as "1".
                    for (id in 1..5) {
                        resultTextVote = vote(viewModel.posidtMap[id.toString()] ?: "1")   //點贊上一步獲取的帖子
                        val voteStatus: String = if (resultTextVote == "OK") {
                            "成功"
                        } else {
                            "失败"
                        }
                        viewModel.miyoubiMessage =
                            "${viewModel.miyoubiMessage}\n点赞：\t${viewModel.possujecttMap[id.toString()] ?: "1"}\t$voteStatus"   //添加進Log日志
                        viewModel.messageContentText = viewModel.miyoubiMessage
                        viewModel.messageExpendState = true
                        Thread.sleep(
                            random(
                                IntRange(
                                    2000,
                                    2500
                                )
                            )
                        )
                    }

                    // 分享任務
                    viewModel.miyoubiMessage += "\n" + getString(R.string.miyoubiSharePosting)
                    // Only the post under key "1" is shared.
                    resultTextShare =
                        Share(viewModel.posidtMap["1"] ?: "1")     //分享上一步獲取的第一個帖子
                    val shareStatus: String = if (resultTextShare == "OK") {
                        "成功"
                    } else {
                        "失败"
                    }
                    viewModel.miyoubiMessage =
                        "${viewModel.miyoubiMessage}\n分享：\t${
                            viewModel.possujecttMap["1"] ?: "1"
                        }\t$shareStatus"
                    viewModel.messageContentText = viewModel.miyoubiMessage
                    viewModel.messageExpendState = true

                    // A second mission-state fetch after all tasks refreshes miyoubiReward, which
                    // is appended with the day's and total coin counts.
                    getMissionState(viewModel)   //更新任務完成情況及米游幣總量
                    viewModel.miyoubiMessage += "\n" + viewModel.miyoubiReward
                    viewModel.messageContentText = viewModel.miyoubiMessage
                    viewModel.messageExpendState = true
                } else {
                    // When can_get_points is "0", the tasks are skipped and only the already-done
                    // text and the reward from the first fetch are shown.
                    viewModel.miyoubiMessage =
                        getString(R.string.miyoubiAlready) + "\n" + viewModel.miyoubiReward
                    viewModel.messageContentText = viewModel.miyoubiMessage
                    viewModel.messageExpendState = true
                }
                // The already-done text marks a skipped run, so only runs that went through the
                // tasks are passed to sign_notice.
                if (!viewModel.miyoubiMessage.contains(getString(R.string.miyoubiAlready))) {
                    sign_notice(viewModel.miyoubiMessage)   //執行成功才記錄本次執行
                }
                Log.i("getMissionState", viewModel.messageContentText)
            }.start()
        }
    }

    /**
     * Runs the same task sequence as getmiyoubi without a view model. Progress goes into a local
     * text that is passed to sign_notice once at the end, and a missing stoken or an already-done
     * day is reported only by toast.
     */
    fun getmiyoubiWithNotice() {
        var resultTextSign = ""
        var resultTextViewid : String
        var resultTextVote = ""
        var resultTextShare : String
        if (!loadMainCookie().contains("stoken")) {
            toast(getString(R.string.getLoginToken))
        } else {
            Thread {
                // 使用 JSON 字符串創建對象
                val jsonGameList: miyousheGameList =
                    Gson().fromJson(
                        """
            {
  "gameList": [
    {
      "id": "1",
      "forumId": "1",
      "name": "崩坏3",
      "url": "https://bbs.mihoyo.com/bh3/"
    },
    {
      "id": "2",
      "forumId": "26",
      "name": "原神",
      "url": "https://bbs.mihoyo.com/ys/"
    },
    {
      "id": "3",
      "forumId": "30",
      "name": "崩坏2",
      "url": "https://bbs.mihoyo.com/bh2/"
    },
    {
      "id": "4",
      "forumId": "37",
      "name": "未定事件簿",
      "url": "https://bbs.mihoyo.com/wd/"
    },
    {
      "id": "5",
      "forumId": "34",
      "name": "大别野",
      "url": "https://bbs.mihoyo.com/dby/"
    },
    {
      "id": "6",
      "forumId": "52",
      "name": "崩坏：星穹铁道",
      "url": "https://bbs.mihoyo.com/sr/"
    },
    {
      "id": "8",
      "forumId": "57",
      "name": "绝区零",
      "url": "https://bbs.mihoyo.com/zzz/"
    }
  ]

}
        """, miyousheGameList::class.java
                    )
                // Collects the whole run's log; nothing is shown until sign_notice receives it.
                var sign_message = ""
                // getCanGetPoints returns "" on any failure. Since "" is not "0", the tasks still
                // run when the state is unknown.
                var canget = getCanGetPoints()   //更新任務完成情況及米游幣總量
                if (canget != "0") {            //判斷今天是否已經完成簽到，這裏簡單根據能否獲得的米游幣來判斷
                    sign_message += "\n" + getString(R.string.miyoubiSign)
                    // sign
                    jsonGameList.gameList!!.forEach { games ->
                        //從返回的json中獲取響應的數據
                        val gameName = games.name
                        val signMsg =
                            miyoubiSign(
                                games.id?.toInt() ?: 1
                            )    //執行簽到并獲取返回信息，參數為遊戲id（1：崩壞3 2：原神 3：崩壞2 4：未定事件簿 5：大別野 6：星穹鐵道 8：絕區零）
                        resultTextSign = "$gameName\t$signMsg"
                        sign_message += "\n" + resultTextSign
                        Thread.sleep(
                            random(
                                IntRange(
                                    2000,
                                    2500
                                )
                            )
                        )
                    }
                    // 帖子列表及ID
                    sign_message += "\n" + getString(R.string.miyoubiPostListing)
                    postCount = 0
                    // Local maps take the place of the view model maps, so this run leaves what
                    // getmiyoubi stored untouched.
                    val posidt: MutableMap<String, String> = mutableMapOf()
                    val possuject: MutableMap<String, String> = mutableMapOf()
                    jsonGameList.gameList!!.forEach { games ->
                        //從返回的json中獲取響應的數據
                        val getmiyoubiPostListArray = miyoubiFirstPost(
                            games.forumId
                        )
                        val postid = getmiyoubiPostListArray.first
                        val postsubject = getmiyoubiPostListArray.second
                        val pstmsg = getmiyoubiPostListArray.third
                        // Keys come from the shared postCount. A failed forum leaves it unchanged
                        // and stores nothing, so its error text never becomes a post id.
                        if (pstmsg == getString(R.string.miyoubiPostList)) {
                            posidt[postCount.toString()] = postid
                            possuject[postCount.toString()] = postsubject
                        }
                        sign_message += "\n$pstmsg"   //獲取帖子并ID存入Map
                        Thread.sleep(
                            random(
                                IntRange(
                                    2000,
                                    2500
                                )
                            )
                        )
                    }

                    // 瀏覽帖子
                    sign_message += "\n" + getString(R.string.miyoubiViewPosting)
                    // Unlike in getmiyoubi, readPost's result stays out of the log here. Each of
                    // keys "1" to "3" gets its subject line either way, with "1" for a missing
                    // key.
                    for (id in 1..3) {
                        val postid = posidt[id.toString()] ?: "1"
                        Log.i("getMissionState33", postid)
                        resultTextViewid =
                            readPost(posidt[id.toString()] ?: "1")   //瀏覽上一步獲取的帖子
                        sign_message += "\n${getString(R.string.miyoubiViewPost)}${
                            possuject[id.toString()] ?: "1"
                        }"   //添加進Log日志
                        Thread.sleep(
                            random(
                                IntRange(
                                    2000,
                                    2500
                                )
                            )
                        )
                    }

                    // 點贊帖子
                    sign_message += "\n" + getString(R.string.miyoubiVotePosting)
                    // Uses the same five keys and the same "OK" test as getmiyoubi; missing keys
                    // fall back to post id "1".
                    for (id in 1..5) {
                        resultTextVote =
                            vote(posidt[id.toString()] ?: "1")   //點贊上一步獲取的帖子
                        val voteStatus: String = if (resultTextVote == "OK") {
                            "成功"
                        } else {
                            "失败"
                        }
                        sign_message += "\n点赞：\t${possuject[id.toString()] ?: "1"}\t$voteStatus"   //添加進Log日志
                        Thread.sleep(
                            random(
                                IntRange(
                                    2000,
                                    2500
                                )
                            )
                        )
                    }

                    // 分享任務
                    sign_message += "\n" + getString(R.string.miyoubiSharePosting)
                    resultTextShare =
                        Share(posidt["1"] ?: "1")     //分享上一步獲取的第一個帖子
                    val shareStatus: String = if (resultTextShare == "OK") {
                        "成功"
                    } else {
                        "失败"
                    }
                    sign_message += "\n分享：\t${possuject["1"] ?: "1"}\t$shareStatus"
                    // Reached only when the tasks ran; the already-done branch shows a toast and
                    // sends nothing to sign_notice.
                    sign_notice(sign_message)
                } else {
                    toast(getString(R.string.miyoubiAlready))
                }
            }.start()
        }
    }

    // 米游社 API 的 URL
    private const val baseUrl = "https://api-takumi.mihoyo.com"
    /**
     * Mission-state endpoint with point_sn=myb. Both getMissionState and getCanGetPoints read it
     * with the main cookie.
     */
    private const val url_getmissionstate =
        "$baseUrl/apihub/wapi/getUserMissionsState?point_sn=myb"

    // 檢查任務是否完成
    fun getMissionState(viewModel: MainViewModel) {
        val all_result = getHTTPs.getRequest(url_getmissionstate, loadMainCookie())
        Log.i("getMissionState", all_result)
        // On "failed" or a nonzero retcode nothing is updated, so the view model keeps its earlier
        // values. Here retcode is compared as a number, unlike the other replies in this object,
        // which compare it with the string "0".
        if (all_result != "failed") {
            val all_result_obj = Gson().fromJson(all_result, getMissionState::class.java)
            if (all_result_obj.retcode == 0) {         //判斷數據的retcode是否爲0
                val states = all_result_obj.data?.states
                // Maps mission ids 58 to 61 onto miyousheSign, miyousheView, miyoushePost and
                // miyousheShare, in that order. A null is_get_award reads as false, and other ids
                // are ignored.
                states!!.forEach {states ->
                    when (states.mission_id) {
                        58 -> viewModel.miyousheSign = states.is_get_award ?: false
                        59 -> viewModel.miyousheView = states.is_get_award ?: false
                        60 -> viewModel.miyoushePost = states.is_get_award ?: false
                        61 -> viewModel.miyousheShare = states.is_get_award ?: false
                    }
                }

                // String templates turn null into "null". So if data is absent, can_get_points
                // becomes "null", which is not "0", and getmiyoubi would still run the tasks.
                viewModel.can_get_points = "${all_result_obj.data?.can_get_points}"
                viewModel.already_received_points =
                    "${all_result_obj.data?.already_received_points}"
                viewModel.total_points = "${all_result_obj.data?.total_points}"
                // Built after the two counts are stored, so it shows already_received_points and
                // total_points from this same reply.
                viewModel.miyoubiReward =
                    getString(R.string.miyoubiToday) + viewModel.already_received_points +"\n"+ getString(R.string.miyoubiTotal)+ viewModel.total_points
            }
        }
    }
    /**
     * Reads the same reply as getMissionState but stores nothing and returns only can_get_points
     * as text. A transport failure or a nonzero retcode gives "", which the caller treats as not
     * "0".
     */
    fun getCanGetPoints() : String{
        val all_result = getHTTPs.getRequest(url_getmissionstate, loadMainCookie())
        Log.i("getMissionState", all_result)
        if (all_result != "failed") {
            val all_result_obj = Gson().fromJson(all_result, getMissionState::class.java)
            if (all_result_obj.retcode == 0) {         //判斷數據的retcode是否爲0
                val states = all_result_obj.data?.states
                states!!.forEach {states ->
                    when (states.mission_id) {
                    }
                }
                return "${all_result_obj.data?.can_get_points}"
            }
        }
        return ""
    }
}
