/*
 * Opens the page given in the url extra in an in-app WebView with JavaScript turned on.
 */
package com.gallevan.xh.lib_basic.act

import android.webkit.WebView
import android.webkit.WebViewClient
import com.gallevan.xh.lib_basic.R
import com.gallevan.xh.lib_basic.base.BaseActivity

/**
 * A web page: extras "title" (the bar's title) and "url".
 */
class WebViewActivity : BaseActivity(R.layout.activity_web_view) {
    override fun initView() {
        setTitleName(intent.getStringExtra("title") ?: "")
    }

    override fun initData() {
        findViewById<WebView>(R.id.web_view).apply {
            settings.javaScriptEnabled = true
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an outside browser.
            webViewClient = WebViewClient()
            loadUrl(intent.getStringExtra("url") ?: "")
        }
    }
}
