/*
 * Shows a full-screen WebView that loads the address in Config.Api.withdrasals, with no client or
 * settings changed here.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.utils.Config;

/** The withdrawal agreement page. */
public class WithdrawalsAgreementActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(Config.Api.withdrasals);
    }
}
