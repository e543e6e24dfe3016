package com.gallevan.qianliyan.act

import androidx.lifecycle.Observer
import com.gallevan.qianliyan.R
import com.gallevan.stubs.OneClickLogin
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_net.setToken
import com.gallevan.xh.m_login.vm.LoginOrRegisterModel
import com.hjq.toast.Toaster
import org.greenrobot.eventbus.EventBus

/**
 * 一键登录 (/yjdl/LOGIN_AUTH_ACTIVITY): the carrier's sign-in service hands a token for this phone's number, the app
 * logs in with it and stores what a login stores, then the "token" event reloads the tabs.
 */
class LoginAuthActivity : BaseVmActivity<LoginOrRegisterModel>(R.layout.activity_login_auth_layout) {
    override fun initView() {}

    override fun initData() {
        mViewModel.postQuickLogin(OneClickLogin.token())
    }

    override fun createObserver() {
        mViewModel.toQuickLogin.observe(this, Observer {
            parseState(it, {
                setToken(it.token)
                ToolCache.login = it.mobile
                ToolCache.account = it.mobile
                ToolCache.roleList = it.roleList.orEmpty().joinToString("", "no") { role -> "$role," }
                ToolCache.levelId = it.level
                ToolCache.showMobileStatus = it.showMobileStatus
                ToolCache.userAuthCompanyStatus = it.userAuthCompanyStatus
                EventBus.getDefault().post("token")
                finish()
            }, {
                Toaster.show(it.errorMsg)
                finish()
            })
        })
    }
}
