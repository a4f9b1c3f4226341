/*
 * Base screen for web pages: onCreate makes a WebView the whole content, and a subclass calls
 * initView when it is ready to load, overriding onLoadUrl for the address and
 * onWebViewPageFinished to react to each loaded page.
 */
package com.fenvovik.YSPocketTools.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * A screen that is one WebView: initView loads the page onLoadUrl gives, and each finished page is
 * handed to onWebViewPageFinished.
 */
abstract class WebViewActivity : AppCompatActivity() {
    /**
     * Set in onCreate; initView must run after that, or this lateinit read throws.
     */
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initView() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                onWebViewPageFinished(view, url)
            }
        }
        // The client is attached before loading, so the first page's finish also reaches the hook.
        webView.loadUrl(onLoadUrl(intent))
    }

    open fun onWebViewPageFinished(view: WebView?, url: String?) {}

    open fun onLoadUrl(intent: Intent?): String = ""
}
