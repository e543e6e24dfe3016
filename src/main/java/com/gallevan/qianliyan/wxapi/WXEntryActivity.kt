/*
 * Handles callbacks from the WeChat open SDK. initView gives the launching intent to the SDK, and
 * onNewIntent does the same when the activity is reused. onResp routes each result by type:
 * mini-program results become EventBus string events, share results become a toast, and login
 * codes go to the shared AppViewModel. The activity finishes after any response.
 */
package com.gallevan.qianliyan.wxapi

import android.content.Intent
import android.util.Log
import com.gallevan.xh.lib_basic.AppViewModel
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.hjq.toast.Toaster
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : BaseVmActivity<AppViewModel>(0), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun createObserver() {}

    override fun initData() {}

    override fun initView() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // handleIntent sends the result to onReq or onResp with this activity as handler. api is
        // assigned here, and onNewIntent relies on it already being set.
        api.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        Log.i("分享成功===", "onResp: " + baseReq + ".errCode")
    }

    override fun onResp(resp: BaseResp) {
        when (resp.type){
            ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM->{
                val launchMiniProResp = resp as WXLaunchMiniProgram.Resp
                // Only these three extMsg values post an event. Any other value, including null,
                // posts nothing, but control still reaches finish.
                when(launchMiniProResp.extMsg){
                    "success"->{
                        EventBus.getDefault().post("weChatSuccess")
                    }
                    "error"->{
                        EventBus.getDefault().post("weChatError")
                    }
                    "seeOrder"->{
                        EventBus.getDefault().post("weChatSeeOrder")
                    }
                }
            }
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                Log.i("分享成功===", "onResp: " + resp + ".errCode")
                // An errCode of 0 means success and any other value means failure, so a cancelled
                // share also shows the failure toast.
                Toaster.show(if (resp.errCode == 0) "分享成功" else "分享失败")
            }
            ConstantsAPI.COMMAND_SENDAUTH -> {
                // A failed or denied authorization leaves wxLoginCode unchanged. On success the
                // code is written there, so any other code that reads it gets the code.
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    val sendResp = resp as SendAuth.Resp
                    mAppModel.wxLoginCode.value = sendResp.code
                }
            }
        }
        // This runs for every response type, unmatched ones too, so the activity only passes
        // through and never stays visible.
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        api.handleIntent(intent, this)
    }
}
