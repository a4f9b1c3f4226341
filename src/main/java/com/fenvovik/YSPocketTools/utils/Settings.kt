package com.fenvovik.YSPocketTools.utils

import android.content.Context
import android.content.SharedPreferences
import java.io.File

/**
 * The saved settings: one SharedPreferences file for the whole app. "123456789" stands for an
 * unset UID, cookie or string.
 */
internal val settings: SharedPreferences
    get() = application.getSharedPreferences("settings", Context.MODE_PRIVATE)

fun saveString(key: String, value: String) = settings.edit().putString(key, value).apply()
fun loadString(key: String, default: String = "123456789"): String = settings.getString(key, default) ?: default

fun saveInt(key: String, value: Int) = settings.edit().putInt(key, value).apply()
fun loadInt(key: String, default: Int = 0): Int = settings.getInt(key, default)

fun saveBoolean(key: String, value: Boolean) = settings.edit().putBoolean(key, value).apply()
fun loadBoolean(key: String, default: Boolean = false): Boolean = settings.getBoolean(key, default)

fun saveFloat(key: String, value: Float) = settings.edit().putFloat(key, value).apply()
fun loadFloat(key: String, default: Float = 0f): Float = settings.getFloat(key, default)

fun saveMainUID(uid: String) = saveString("MainUID", uid)
fun loadMainUID(): String = loadString("MainUID", "123456789")

// The main account's cookie is the one that logins save as "LoginCookie".
fun saveMainCookie(cookie: String) = saveString("LoginCookie", cookie)
fun loadMainCookie(): String = loadString("LoginCookie", "123456789")

/**
 * Files kept in the app's private folder; loadFile gives "" for a file never saved.
 */
fun saveFile(content: String, name: String) = File(application.filesDir, name).writeText(content)
fun loadFile(name: String): String = File(application.filesDir, name).let { if (it.exists()) it.readText() else "" }
