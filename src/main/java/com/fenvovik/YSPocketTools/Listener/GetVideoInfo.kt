package com.fenvovik.YSPocketTools.Listener

import com.qq.e.comm.pi.AdData

/** The ad video's state, length and position for the log, or null without a player. */
fun getVideoInfo(videoPlayer: AdData.VideoPlayer?): String? = videoPlayer?.let {
    "{state:${it.videoState}, duration:${it.duration}, position:${it.currentPosition}}"
}
