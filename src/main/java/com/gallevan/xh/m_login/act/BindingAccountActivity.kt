/*
 * Runs the screen where a user enters a phone number, a text code and a password to bind the
 * account data received in the "wxData" extra. initData reads that extra, and initView wires two
 * buttons. The code button checks the phone, starts a countdown on itself and calls getMsgCode.
 * The submit button checks the phone and code, then calls wxNewBindLogin with the form fields and
 * the extra's headimgurl, openid and nickname. createObserver handles the replies: on bind success
 * it stores the token, mobile, roles and level, returns RESULT_OK and closes.
 */
package com.gallevan.xh.m_login.act

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.ext.isNotPhone
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.lib_basic.utils.TimeCountRegisterUtil
import com.gallevan.xh.lib_net.setToken
import com.gallevan.xh.m_login.R
import com.gallevan.xh.m_login.data.WxUserInfoData
import com.gallevan.xh.m_login.vm.LoginOrRegisterModel
import com.hjq.toast.Toaster
import org.greenrobot.eventbus.EventBus

class BindingAccountActivity :
    BaseVmActivity<LoginOrRegisterModel>(R.layout.activity_binding_account) {

    /**
     * Filled in initData, which runs before any click, and read with !! on submit, so the extra
     * must be present.
     */
    var wxUserInfoData: WxUserInfoData? = null

    override fun initView() {
        setTitleName("微信绑定手机号")
        findViewById<TextView>(R.id.bd_acc_tv).setOnClickListener {
            // The phone is checked before the code, so only the first failing field gets a toast.
            if (isNotPhone(findViewById<EditText>(R.id.et_phone_bind).text.toString())) {
                Toaster.show("手机号不能为空")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_code_bind).text.toString())) {
                Toaster.show("验证码不能为空")
                return@setOnClickListener
            }
            with(mViewModel) {
                wxNewBindLogin(findViewById<EditText>(R.id.et_code_bind).toText(),
                    wxUserInfoData!!.headimgurl,
                    findViewById<EditText>(R.id.et_phone_bind).toText(),
                    wxUserInfoData!!.openid,
                    wxUserInfoData!!.nickname,
                    findViewById<EditText>(R.id.et_password_bind).toText()
                    )
            }
        }
        findViewById<TextView>(R.id.tv_getCode).setOnClickListener {
            if (isNotPhone(findViewById<EditText>(R.id.et_phone_bind).text.toString())) {
                Toaster.show("手机号不能为空")
                return@setOnClickListener
            }
            // The countdown uses 60000 and 1000 on the tv_getCode view that was clicked, and
            // starts before the code request is sent.
            TimeCountRegisterUtil(
                this,
                60000, 1000, findViewById<TextView>(R.id.tv_getCode)
            ).start()
            mViewModel.getMsgCode(findViewById<EditText>(R.id.et_phone_bind).text.toString())
        }
    }

    override fun initData() {
        // The nullable cast lets a missing extra become null, but an extra of another type throws
        // ClassCastException.
        wxUserInfoData = intent.getSerializableExtra("wxData") as WxUserInfoData?
    }

    override fun createObserver() {
        with(mViewModel) {
            toMsgCode.observe(this@BindingAccountActivity, Observer {
                // The success branch is empty; only code-request errors show a toast.
                parseState(it, {

                }, {
                    Toaster.show(it.errorMsg)
                })
            })
            toNewBindLogin.observe(this@BindingAccountActivity, Observer {
                parseState(it, {
                    mAppModel.let {
                        it.isLoginSuccess.postValue(true)
                    }
                    // The token is stored before the "token" event is posted.
                    setToken(it.token)
                    ToolCache.login = it.mobile
                    ToolCache.account = it.mobile
                    EventBus.getDefault().post("token")
                    // stored as "no" followed by each role id and a comma
                    var roles: String = "no"
                    // With roleList [3, 7] the loop builds "no3,7,"; a null list leaves just "no".
                    if (it.roleList != null) {
                        for (role in it.roleList!!) {
                            roles += role.toString() + ","
                        }
                    }
                    ToolCache.roleList = roles
                    ToolCache.levelId = it.level
                    // Returns RESULT_OK with an empty Intent so the launching screen learns the
                    // bind succeeded.
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                },
                    {
                        Toaster.show(it.errorMsg)
                    })
            })
        }

    }
}
