package com.fenvovik.YSPocketTools.utils

import java.io.File

/**
 * 文件操作工具
 */
object FileUtils {

    /**
     * 判断文件夹是否存在/不存在则创建文件夹
     *
     * @param fileName 文件夹路径
     * @return 是否存在此文件夹
     */
    fun fileIsExist(fileName: String): Boolean {
        val file = File(fileName)
        // Also returns true when the path is an existing regular file.
        return if (file.exists()) {
            true
        } else file.mkdirs()
    }
}
