/*
 * Shows an agreement page in a WebView with caching turned off, scaled to fit the screen and
 * zoomable. A loading bar is shown while each page loads, and the back icon closes the screen.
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

public class RegisterWallPowerAgreementActivity extends BaseActivity implements View.OnClickListener{

    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_wall_power_agreement);
        initView();
        initData();
        initListener();
    }

    private void initView() {

        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("墙体主权利与义务");
        webview = (WebView) this.findViewById(R.id.webview);

    }

    private void initData() {
        // Wide viewport together with overview mode lays the page out at full width and then zooms
        // it out to fit the view.
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        WebSettings settings = webview.getSettings();
        //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(false);
        webview.loadUrl("https://www.registry.example/xieyi/zhuce.html");

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Loading the link in this WebView and returning true keeps every followed link
                // inside the screen instead of handing it to another app.
                view.loadUrl(url);

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Runs for each page start, including followed links, and is matched by the hide
                // in onPageFinished.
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
    public void onClick(View v) {

        if (v.getId() == R.id.iv_goBack) {
            finish();
        }

    }
}
