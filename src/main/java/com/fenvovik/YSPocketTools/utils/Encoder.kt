/*
 * Hashes the string's UTF-8 bytes with MD5 and returns 32 lowercase hex digits, or an empty string
 * if MD5 is unavailable.
 */
package com.fenvovik.YSPocketTools.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * 计算md5摘要
 *
 * @param text 待计算文本
 * @return md5字符串
 */
fun MD5(text: String): String {
    try {
        val md = MessageDigest.getInstance("MD5")
        val b = md.digest(text.toByteArray())
        val buf = StringBuffer()
        for (i in b.indices) {
            var tmp = Integer.toHexString(0xFF and b[i].toInt())
            // Pads bytes below 0x10 so that each byte gives two hex digits; for example, 0x0a
            // becomes 0a.
            if (tmp.length < 2) tmp = "0$tmp"
            buf.append(tmp)
        }
        return buf.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }
    return ""
}
