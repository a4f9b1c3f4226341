/*
 * Checks the app's HTTP helpers against a StandInServer from stubs/data, whose url is saved as
 * SERVER_OVERRIDE, with main UID 100000001 saved before each test. getAutherKey stores its result
 * under AuthKey, getNoticeHTTP returns the notice text, and serverUrl shows how an address is
 * rewritten when an override is set.
 */
package com.fenvovik.YSPocketTools.http

import android.net.Uri
import com.fenvovik.YSPocketTools.AndroidTools.getAutherKey
import com.fenvovik.YSPocketTools.http.HTTPs.SERVER_OVERRIDE
import com.fenvovik.YSPocketTools.http.HTTPs.getNoticeHTTP
import com.fenvovik.YSPocketTools.http.HTTPs.serverUrl
import com.fenvovik.YSPocketTools.utils.application
import com.fenvovik.YSPocketTools.utils.loadString
import com.fenvovik.YSPocketTools.utils.saveMainCookie
import com.fenvovik.YSPocketTools.utils.saveMainUID
import com.fenvovik.YSPocketTools.utils.saveString
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/** The app's requests, sent by the serverOverride setting to the stand-ins serving stubs/data. */
@RunWith(RobolectricTestRunner::class)
class StandInHttpTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        application = RuntimeEnvironment.getApplication()
        server = StandInServer.start(File("stubs/data"), 0)
        saveString(SERVER_OVERRIDE, server.url())
        saveMainUID("100000001")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun authKeyComesForTheAccountsCookieOnly() {
        saveMainCookie("account_id=200000001; cookie_token=ct-aether-7f3a")
        // getAutherKey saves the key under AuthKey in URI-encoded form.
        getAutherKey()
        assertEquals(Uri.encode("ak-aether/e8+b4=="), loadString("AuthKey"))

        saveMainCookie("account_id=200000001; cookie_token=ct-someone-else")
        // The same account with another token gets no key.
        getAutherKey()
        // The key from the first call is gone, and AuthKey now reads 123456789.
        assertEquals("123456789", loadString("AuthKey"))
    }

    @Test
    fun noticeComesFromTheAppServer() {
        assertEquals("公告：服务器维护于周三完成", getNoticeHTTP().notice)
    }

    @Test
    fun unsetSettingKeepsTheCodesAddress() {
        val url = "https://enka.network/u/100000001/__data.json"
        // An empty override returns the address unchanged.
        assertEquals(url, serverUrl(url, ""))
        // With an override, the scheme is dropped and host plus path are appended to it: the enka
        // address becomes the override followed by the enka host and path.
        assertEquals("http://127.0.0.1:8080/enka.network/u/100000001/__data.json", serverUrl(url, "http://127.0.0.1:8080/"))
    }
}
