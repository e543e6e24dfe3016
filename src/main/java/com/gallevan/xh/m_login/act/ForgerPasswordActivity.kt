/*
 * Runs the screen that resets a login password with a text code. initData fills the first field
 * from the cached account. One button starts a countdown on itself and requests a code for that
 * field. The other button sends four fields to postForgetPassword. The observers toast errors, and
 * the screen closes only when the reset result is true.
 */
package com.gallevan.xh.m_login.act

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.lib_basic.utils.TimeCountRegisterUtil
import com.gallevan.xh.m_login.R
import com.gallevan.xh.m_login.vm.LoginOrRegisterModel
import com.hjq.toast.Toaster

class ForgerPasswordActivity :
    BaseVmActivity<LoginOrRegisterModel>(R.layout.activity_forger_password) {
    override fun initView() {
        findViewById<TextView>(R.id.tv_title_1).text = "找回登录密码"
        findViewById<ImageView>(R.id.iv_back_1).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.fpa_tv_3).setOnClickListener {
            TimeCountRegisterUtil(
                this@ForgerPasswordActivity,
                60000, 1000, findViewById(R.id.fpa_tv_3)
            ).start()
            with(mViewModel) {

                getMsgCode(findViewById<EditText>(R.id.fpa_tv_1).toText())
            }
        }
        findViewById<TextView>(R.id.fpa_tv_6).setOnClickListener {
            with(mViewModel){
                // Arguments go in the order fpa_tv_2, fpa_tv_1, fpa_tv_4, fpa_tv_5, not the field
                // numbering, so this must stay matched to postForgetPassword's parameters.
                postForgetPassword(findViewById<EditText>(R.id.fpa_tv_2).toText(),findViewById<EditText>(R.id.fpa_tv_1).toText(),findViewById<EditText>(R.id.fpa_tv_4).toText(),findViewById<EditText>(R.id.fpa_tv_5).toText())

            }
        }
    }

    override fun initData() {
        // The ?: "" covers a null ToolCache.account, which the bind screen sets to the mobile
        // after a successful login.
        findViewById<EditText>(R.id.fpa_tv_1).setText(ToolCache.account?:"")
    }

    override fun createObserver() {
        with(mViewModel){
            toMsgCode.observe(this@ForgerPasswordActivity, Observer {
                parseState(it, {
                }, {
                    Toaster.show(it.errorMsg)
                })
            })
            toForgetPassword.observe(this@ForgerPasswordActivity) {
                parseState(it, {
                    // A false result leaves the screen open with no message.
                    if (it){
                        finish()
                        Toaster.show("提交成功")
                    }
                }, {
                    Toaster.show(it.errorMsg)

                })
            }
        }
    }
}
