/*
 * Lets WeChat Pay report back to the app. initView builds the WeChat API handle and passes it the
 * launching intent, and the SDK then calls onResp. onResp records the payment outcome in the
 * shared AppViewModel and closes the screen.
 */
package com.gallevan.qianliyan.wxapi

import android.content.Intent
import com.gallevan.xh.lib_basic.AppViewModel
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Receives WeChat Pay's answer and puts it in AppViewModel.isOrderPay: true only for ERR_OK, so a
 * cancelled or failed payment leaves the order unpaid.
 */
class WXPayEntryActivity : BaseVmActivity<AppViewModel>(0), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun createObserver() {}

    override fun initData() {}

    override fun initView() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // If the SDK does not handle the intent, no callback will come, so the screen closes at
        // once instead of staying open and empty.
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(baseReq: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            mAppModel.isOrderPay.value = resp.errCode == BaseResp.ErrCode.ERR_OK
        }
        // finish runs for every response type, so an answer that is not a payment still closes the
        // screen and leaves isOrderPay unchanged.
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A relaunch while this screen is alive reuses the api set in initView, and the new intent
        // reaches the same onResp.
        api.handleIntent(intent, this)
    }
}
