/*
 * Shows a role-specific user guide in a WebView. initData reads the saved User through
 * UserSaveUtil and loads one of three guide pages for role "2", "3" or "4"; any other role loads
 * no page. The WebView is set to fit the page to the screen, allow zooming and skip caching. Its
 * client keeps link clicks inside the same view and shows a loading bar from page start to page
 * finish.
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
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.utils.UserSaveUtil;

/**
 * @Title: NewCourseActivity.java
 * @Package com.gallevan.qianliyan.activity
 * @Description: 入门篇   新手指南
 */
public class NewCourseActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private WebView webview;
    /**
     * Starts empty and is overwritten from the saved user in initData; the comparisons use
     * "2".equals(role), so a null role loads nothing instead of throwing.
     */
    private String role="";
    private User user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_course);

        initView();
        initData();
        initListener();
    }

    private void initView() {
        iv_goBack=findViewById(R.id.iv_goBack);
        tv_topTitle=findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("使用手册");
        webview=findViewById(R.id.webview);
    }

    private void initData() {
        // This class declares its own user field and fills it from storage here.
        user=(User) UserSaveUtil.readUser(this);
        role=user.getRole();
        // 使用宽视口
        webview.getSettings().setUseWideViewPort(true);
        // 打开可缩放按钮
        webview.getSettings().setBuiltInZoomControls(true);
        // Zoom support is switched on together with the built-in controls so that pinch and button
        // zoom both take effect.
        webview.getSettings().setSupportZoom(true);
        // 设置适应的布局类型
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置缩放至浏览器程度
        webview.getSettings().setLoadWithOverviewMode(true);
        //不使用缓存
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Turning off the app cache as well as using LOAD_NO_CACHE makes each guide page load from
        // the network, so server-side edits show up at once.
        webview.getSettings().setAppCacheEnabled(false);

        // Role "2" cannot also match "3" or "4", so at most one URL is loaded even though this
        // check is a separate if.
        if("2".equals(role)){
            webview.loadUrl("http://www.app-server.example/index.php/Home/Daohang/jiancedaohang.html");
        }
        if("3".equals(role)){
            webview.loadUrl("http://www.app-server.example/index.php/Home/Daohang/shigongdaohang.html");
        }else if("4".equals(role)){
            webview.loadUrl("http://www.app-server.example/index.php/Home/Daohang/qiangtidaohang.html");
        }

        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,String url){
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Fires for every navigation, including redirects and clicked links, and
                // onPageFinished below hides the bar again.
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
        switch (v.getId()){
            case R.id.iv_goBack:
                finish();
                break;
        }
    }
}
