/*
 * Shows a list of three service rows. The first row launches the release build of a WeChat mini
 * program, passing the myRecommendCode extra from the launching intent as a query parameter. The
 * other two rows only show a toast.
 */
package com.gallevan.xh.m_my.act

import android.widget.ImageView
import android.widget.LinearLayout
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.vm.MyViewModel
import com.hjq.toast.Toaster
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class CarsListActivity : BaseVmActivity<MyViewModel>(R.layout.activity_cars_list) {
    override fun initView() {
        findViewById<ImageView>(R.id.iv_back_cars).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.cars_ll_1).setOnClickListener {
            //刚传过来的myRecommendCode
            var myRecommendCode = intent.getStringExtra("myRecommendCode")
            val iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
            val req = WXLaunchMiniProgram.Req()
            // Without WeChat installed the request object is never filled or sent, and the user
            // only gets a toast.
            if (!iwxapi.isWXAppInstalled()) {
                Toaster.show("您还没有安装微信")
            } else {
                req.userName = "YOUR_MINI_PROGRAM_ID"
                // If the extra is absent, Kotlin string concatenation puts the literal text null
                // after the equals sign.
                req.path = "pageThree/carShen/carShen?myRecommendCode=" + myRecommendCode
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                iwxapi.sendReq(req)
            }
        }
        findViewById<LinearLayout>(R.id.cars_ll_2).setOnClickListener {
            Toaster.show("暂无开通")
        }
        findViewById<LinearLayout>(R.id.cars_ll_3).setOnClickListener {
            Toaster.show("暂无开通")
        }
    }

    override fun createObserver() {
    }

    override fun initData() {
    }
}
