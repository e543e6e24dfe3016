/*
 * Shows a web page in a WebView. The URL and title come from the "url" and "title" extras of the
 * launching Intent, and a back button closes the screen. Zoom and wide-viewport settings are
 * turned on and caching is off. Link navigation stays inside the same view, and each page load
 * shows and then hides the loading bar.
 */
package com.gallevan.qianliyan.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;

/**
 * Generic web page screen built on the activity_register_argement layout.
 */
public class WebviewActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_argement);

        initView();
        initData();
        initListener();
    }

    private void initView() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        // A missing title extra gives null, which setText shows as empty text.
        tv_topTitle.setText(getIntent().getStringExtra("title"));
        webview = (WebView) findViewById(R.id.webview);
    }

    private void initData() {
        WebSettings settings = webview.getSettings();
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // Pages are always fetched from the network, and the application cache is off as well.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(false);
        webview.loadUrl(getIntent().getStringExtra("url"));
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start shows the bar and the matching finish below hides it.
                showCustomLoadBar("");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideCustomLoadBar();
            }
        });
    }

    private void initListener() {
        iv_goBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            default:
                break;
        }
    }
}
