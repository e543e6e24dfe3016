/*
 * Picks the first screen from ToolCache.firstLogin. Returning users wait about two seconds and
 * then go to MainActivity. Other users see a privacy popup that cannot be dismissed: they can view
 * the policy in WebViewActivity, agree, or decline. Agreeing also sets up the AMap SDK. Both agree
 * and decline lead to GuideActivity.
 */
package com.gallevan.qianliyan.act

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.MapsInitializer
import com.gallevan.qianliyan.R
import com.gallevan.xh.lib_basic.act.WebViewActivity
import com.gallevan.xh.lib_basic.base.BaseActivity
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class StartPageActivity : BaseActivity(R.layout.activity_start_page) {
    override fun initData() {}

    override fun initView() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            init()
        }
        if (ToolCache.firstLogin) {
            // lifecycleScope cancels this coroutine if the activity is destroyed during the wait,
            // so no navigation fires afterwards. Two 1000 ms delays give about 2000 ms in total.
            lifecycleScope.launch(Dispatchers.Main) {
                repeat(2) {
                    delay(1000)
                }
                startActivity(Intent(this@StartPageActivity, MainActivity::class.java))
                this@StartPageActivity.finish()
            }
        } else {
            // Back press and outside taps are turned off, so the user must choose a button. The
            // boolean passed to each withClick sets whether that click closes the popup: the
            // policy link keeps the popup open, while agree and cancel close it.
            QuickPopupBuilder.with(this).contentView(R.layout.home_ys_pop_layout).config(
                QuickPopupConfig().gravity(Gravity.CENTER).backpressEnable(false).outSideDismiss(false).backgroundColor(Color.parseColor("#55000000")).withClick(R.id.xieyi_yinsi, {
                    startActivity(
                        Intent(this@StartPageActivity, WebViewActivity::class.java).putExtra("title", "隐私政策")
                            .putExtra("url", "https://app.example/privacy.html")
                    )
                }, false).withClick(R.id.xieyi_ok, {
                    // The privacy show and agree states are reported to MapsInitializer before
                    // initialize is called, because the AMap SDK needs that consent recorded
                    // before it starts.
                    ToolCache.privacy = true
                    //更新高德隐私权限
                    MapsInitializer.updatePrivacyShow(applicationContext, true, true);
                    MapsInitializer.updatePrivacyAgree(applicationContext, true);
                    //初始化高德SDK
                    MapsInitializer.initialize(applicationContext);

                    startActivity(Intent(this@StartPageActivity, GuideActivity::class.java))
                    this@StartPageActivity.finish()
                }, true)
                    .withClick(R.id.xieyi_cancle, {
                        // Declining still moves on to the guide, but privacy stays false and the
                        // map SDK is not set up on this path.
                        ToolCache.privacy = false
                        startActivity(Intent(this@StartPageActivity, GuideActivity::class.java))
                        this@StartPageActivity.finish()
                    }, true)
            ).show()
        }
    }
}
